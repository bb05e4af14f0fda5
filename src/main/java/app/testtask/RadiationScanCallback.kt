/*
 * Gathers the signal level of each scan result and stores their average and the number of results
 * on the activity.
 */
package app.testtask

import android.net.wifi.ScanResult
import com.yx.wifimaster.ui.activity.RadiationTestActivity

/**
 * WiFi扫描结果回调，记录平均信号强度和扫描到的数量。
 */
internal class RadiationScanCallback(
    private val activity: RadiationTestActivity
) : (List<ScanResult>) -> Unit {
    override fun invoke(resultList: List<ScanResult>) {
        val levels = ArrayList<Int>()
        for (result in resultList) {
            levels.add(result.level)
        }
        // An empty scan sets wifiCount to 0, and the average is whatever calculateAverage returns
        // for an empty list.
        activity.averageStrength = RadiationTestActivity.calculateAverage(levels)
        activity.wifiCount = resultList.size
    }
}
