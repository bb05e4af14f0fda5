package app.speed

import android.net.wifi.ScanResult
import com.yx.wifimaster.ui.fragments.TabFragmentSignal

class SignalRssiComparator(private val fragment: TabFragmentSignal) : (ScanResult, ScanResult) -> Int {
    /**
     * The connected network sorts before any other; every other pair compares equal.
     */
    override fun invoke(wifi1: ScanResult, wifi2: ScanResult): Int {
        var result = 0
        val connectedWifiSSID = fragment.ssid
        if (wifi1.SSID == connectedWifiSSID) {
            result = -1
        }
        if (wifi2.SSID == connectedWifiSSID) {
            result += 1
        }
        return result
    }
}
