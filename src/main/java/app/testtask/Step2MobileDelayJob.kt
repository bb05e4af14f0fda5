/*
 * Paces one step-2 progress value. It waits 100ms, then updates the bar on the main thread.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun step2MobileDelayJob(activity: RadiationTestActivity, progress: Int) {
    // This pause spaces the 30 to 80 progress values 100ms apart.
    delay(100L)
    withContext(Dispatchers.Main) {
        step2MobileProgressUpdate(activity, progress)
    }
}
