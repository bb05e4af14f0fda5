/*
 * Pairs a reassignable type name with a fixed signal strength and signal level.
 */
package app.netinfo

data class SignalEntry(
    var typeName: String,
    val signalStrength: Int,
    val signalLevel: Int
)
