/*
 * After a one-second pause, reads the activity's signal entries and stores their average strength
 * and count on the activity for the result step. An empty list gives a count of zero.
 */
package app.testtask

import util.NetworkUtils
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.delay

class RadiationStep2MobileJob(private val activity: RadiationTestActivity) {
    suspend operator fun invoke() {
        delay(1000)
        val signals = NetworkUtils.getSignalEntries(activity)
        val strengths = signals.map { it.signalStrength }
        activity.averageStrength = RadiationTestActivity.calculateAverage(strengths)
        activity.stationCount = strengths.size
    }
}
