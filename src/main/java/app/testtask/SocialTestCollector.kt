/*
 * Shows the social test activity's loading dialog when invoked.
 */
package app.testtask

import ui.BaseActivity
import com.yx.wifimaster.ui.activity.SocialTestActivity

class SocialTestCollector(
    private val activity: SocialTestActivity
) {
    operator fun invoke() {
        activity.showLoadingDialog()
    }
}
