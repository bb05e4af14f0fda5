package device

/**
 * A host that answered during the LAN scan.
 */
class HostDevice(var ip: String) {
    override fun toString(): String = "HostDevice(ip=$ip)"
}
