/*
 * Measures the delay to the entry's URL and stores it on the entry, then switches to the main
 * thread to refresh the list.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools

class LuckyPackageLoadFlow(
    private val scope: CoroutineScope,
    private val entry: TestEntry,
    private val activity: LuckyPackageTestActivity
) {
    fun run() {
        // A plain synchronous call inside a non-suspend function, which is why the start flow runs
        // it on Dispatchers.IO.
        val result = NetTools.measureDelay(3, 3000, entry.url).toLong()
        entry.delay = result
        scope.launch(Dispatchers.Main) {
            LuckyPackageRefreshFlow(activity).run()
        }
    }
}
