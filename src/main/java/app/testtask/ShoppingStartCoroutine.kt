/*
 * Measures one TestEntry's delay with NetTools.measureDelay(3, 3000, url) on the caller's
 * dispatcher and stores it in the entry. It then switches to the main thread to refresh the
 * activity's adapter.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetTools

class ShoppingStartCoroutine(private val activity: ShoppingTestActivity) {

    suspend operator fun invoke(it: TestEntry) {
        it.delay = NetTools.measureDelay(3, 3000, it.url).toLong()
        withContext(Dispatchers.Main) {
            activity.mAdapter.notifyDataSetChanged()
        }
    }
}
