/*
 * Shows the lucky-package activity's loading dialog; LuckyPackageErrorAction dismisses it on
 * failure.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import ui.BaseActivity

internal class LuckyPackageStartAction(
    private val activity: LuckyPackageTestActivity
) {
    operator fun invoke() {
        activity.showLoadingDialog()
    }
}
