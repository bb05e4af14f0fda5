/*
 * Starts a Wi‑Fi scan and listens for the outcome. It requests a scan, builds a receiver on the
 * activity, and points its listener at a RadiationScanCallback through an adapter. The receiver
 * listens for Wi‑Fi state, scan result and network state changes.
 */
package app.testtask

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import wifi.WifiStateReceiver

fun step1WifiReceiverSetup(activity: RadiationTestActivity) {
    // The WifiManager is taken from the application context, not the activity.
    val wifiManager = activity.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    wifiManager.startScan()
    val scanCallback = RadiationScanCallback(activity)
    // The receiver is registered on the activity, so it must be unregistered on that same context.
    activity.wifiStateReceiver = WifiStateReceiver(activity.activity)
    val intentFilter = IntentFilter().apply {
        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    }
    // The listener is attached before registration, so any broadcast the receiver gets already has
    // somewhere to go.
    activity.wifiStateReceiver?.listener = WifiScanListenerAdapter(scanCallback)
    activity.activity.registerReceiver(activity.wifiStateReceiver, intentFilter)
}
