/*
 * Closes the game test activity's loading dialog whenever this handler is invoked.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.GameTestActivity

class GameTestErrorHandler(
    private val activity: GameTestActivity
) {
    operator fun invoke() {
        activity.dismissLoadingDialog()
    }
}
