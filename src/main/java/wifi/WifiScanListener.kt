package wifi

import android.net.wifi.ScanResult

/**
 * Receives what WifiStateReceiver picks up: scan results, scan failures and Wi-Fi state changes.
 */
interface WifiScanListener {
    fun onWifiScanResult(scanResults: MutableList<ScanResult>)

    fun onWifiScanFailed()

    /**
     * Called for Wi-Fi and network state broadcasts; listeners that only want results keep this default.
     */
    fun onWifiStateChanged() {}
}
