/*
 * Measures connection delay to a fixed URL, then reports the number on the main thread. The
 * measurement runs on the caller's thread before the coroutine starts, so only the UI update goes
 * to the main thread.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.DiagnosisActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools

fun checkConnectJob(activity: DiagnosisActivity, lifecycleScope: CoroutineScope) {

    // This runs before launch, so the caller waits for it to finish.
    val delay = NetTools.measureDelay(4, 3000, "https://www.baidu.com")

    lifecycleScope.launch(Dispatchers.Main) {
        checkConnectUpdate(activity, delay)
    }
}
