/*
 * Runs one step-1 progress update inside the IO dispatcher. The delay job moves back to the main
 * thread itself.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun step1WifiProgressJob(activity: RadiationTestActivity, progress: Int) {
    withContext(Dispatchers.IO) {
        step1WifiDelayJob(activity, progress)
    }
}
