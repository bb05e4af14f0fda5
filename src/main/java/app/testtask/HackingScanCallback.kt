/*
 * Receives IP scan results for the hacking test activity. Each found device is appended to the
 * activity's device list, and a refresh task is then posted to the UI thread. When the scan
 * completes, a deferred task carrying the full result list is posted.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.HackingTestActivity
import app.ui.listener.DeferredTask
import app.ui.listener.DeviceListRefreshTask
import device.HostDevice
import scanner.IpScanConfig

class HackingScanCallback(private val activity: HackingTestActivity) : IpScanConfig.ScanListener {
    override fun onDeviceFound(result: HostDevice) {
        // The device is added before the refresh task is queued, so that refresh sees it.
        activity.mDeviceList.add(result)
        activity.runOnUiThread(DeviceListRefreshTask(5, activity))
    }

    override fun onScanCompleted(data: ArrayList<HostDevice>?) {
        activity.runOnUiThread(DeferredTask(1, activity, data))
    }
}
