/*
 * Dismisses the travel activity's loading dialog when a test flow fails; the collector and
 * exception go unused.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.TravelTestActivity
import kotlinx.coroutines.flow.FlowCollector

internal class TravelErrorAction(
    private val activity: TravelTestActivity
) {
    operator fun invoke(collector: FlowCollector<TestEntry>, e: Throwable) {
        activity.dismissLoadingDialog()
    }
}
