/*
 * Launches, in the activity's scope on the IO dispatcher, a delay measurement for one TestEntry
 * and stores the result in the entry. The call returns without waiting.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.GameTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools

class GameStartCoroutine(private val activity: GameTestActivity) {

    operator fun invoke(it: TestEntry) {
        activity.launch(Dispatchers.IO) {
            it.delay = NetTools.measureDelay(3, 3000, it.url).toLong()
            // Adapter changes must happen on the main thread, so the refresh is launched there
            // after the value is set.
            launch(Dispatchers.Main) {
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
