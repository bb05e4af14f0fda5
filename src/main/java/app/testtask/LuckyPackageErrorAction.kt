/*
 * Dismisses the lucky-package activity's loading dialog when a test flow fails; the collector and
 * exception are ignored.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LuckyPackageErrorAction(
    private val activity: LuckyPackageTestActivity
) {
    operator fun invoke(collector: FlowCollector<TestEntry>, e: Throwable) {
        activity.dismissLoadingDialog()
    }
}
