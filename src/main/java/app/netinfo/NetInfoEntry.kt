/*
 * A plain data holder for an ip, dns and operator string, all of them reassignable.
 */
package app.netinfo

data class NetInfoEntry(
    var ip: String,
    var dns: String,
    var operator: String
)
