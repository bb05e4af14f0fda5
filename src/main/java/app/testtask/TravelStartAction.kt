/*
 * Shows the travel activity's loading dialog; TravelErrorAction dismisses it on failure.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.TravelTestActivity
import ui.BaseActivity

internal class TravelStartAction(
    private val activity: TravelTestActivity
) {
    operator fun invoke() {
        activity.showLoadingDialog()
    }
}
