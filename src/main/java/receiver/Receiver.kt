package receiver

/**
 * Receiver object passed as the first argument of functions.Function3.
 */
class Receiver
