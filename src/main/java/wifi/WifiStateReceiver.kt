/*
 * Turns Wi-Fi broadcasts into listener calls. Enable-state and network-state changes both call
 * onWifiStateChanged. A scan-results broadcast reads the scan results from WifiManager and passes
 * them to onWifiScanResult. Other actions, and every broadcast received while no listener is set,
 * produce no call.
 */
package wifi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

class WifiStateReceiver(context: Activity) : BroadcastReceiver() {
    var wifiManager: WifiManager
    var listener: WifiScanListener? = null

    init {
        // The application context is used, so the receiver keeps no reference to the activity it
        // was given.
        val appContext = context.applicationContext
        this.wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == action) {
            listener?.onWifiStateChanged()
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
            listener?.onWifiStateChanged()
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == action) {
            val resultList = wifiManager.scanResults
            listener?.onWifiScanResult(resultList)
        }
    }
}
