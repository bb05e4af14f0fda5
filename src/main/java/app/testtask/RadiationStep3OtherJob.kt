/*
 * Waits 100 ms off the main thread, then sets the bar on the main thread. A flow of values
 * therefore advances the bar about one step per 100 ms.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RadiationStep3OtherJob(private val activity: RadiationTestActivity) {
    suspend operator fun invoke(progress: Int) {
        withContext(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
                activity.binding.progressBar.setProgress(progress)
            }
        }
    }
}
