/*
 * Shows the shopping test activity's loading dialog when invoked; the flow collector argument is
 * not used.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import kotlinx.coroutines.flow.FlowCollector

class ShoppingEffectCoroutine(private val activity: ShoppingTestActivity) {

    suspend operator fun invoke(flow: FlowCollector<*>) {
        activity.showLoadingDialog()
    }
}
