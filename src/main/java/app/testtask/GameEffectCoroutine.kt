/*
 * Shows the game test activity's loading dialog when invoked; the flow collector is not used.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.GameTestActivity
import kotlinx.coroutines.flow.FlowCollector

class GameEffectCoroutine(private val activity: GameTestActivity) {

    suspend operator fun invoke(flow: FlowCollector<*>) {
        activity.showLoadingDialog()
    }
}
