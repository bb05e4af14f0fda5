/*
 * Shows the shopping test activity's error state when invoked; the collector and the throwable are
 * ignored.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import kotlinx.coroutines.flow.FlowCollector

class ShoppingErrorCoroutine(private val activity: ShoppingTestActivity) {

    suspend operator fun invoke(flow: FlowCollector<*>, it: Throwable) {
        activity.showError()
    }
}
