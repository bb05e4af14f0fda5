/*
 * Passes each successful scan's results straight to the callback; scan failures are dropped and
 * the callback is not called.
 */
package app.testtask

import android.net.wifi.ScanResult
import wifi.WifiScanListener

/**
 * 把扫描结果转交给回调的监听器适配器。
 */
internal class WifiScanListenerAdapter(
    private val callback: (List<ScanResult>) -> Unit
) : WifiScanListener {
    override fun onWifiScanFailed() {
    }

    override fun onWifiScanResult(scanResults: MutableList<ScanResult>) {
        callback.invoke(scanResults)
    }
}
