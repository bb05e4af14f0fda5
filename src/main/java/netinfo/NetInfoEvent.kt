package netinfo

/**
 * EventBus event announcing a change of network information.
 */
class NetInfoEvent
