/*
 * Paces one step-1 progress value. It waits 100ms, then moves to the main thread to update the
 * bar.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun step1WifiDelayJob(activity: RadiationTestActivity, progress: Int) {
    // This pause is what spaces successive progress values apart.
    delay(100L)
    withContext(Dispatchers.Main) {
        step1ProgressUpdate(activity, progress)
    }
}
