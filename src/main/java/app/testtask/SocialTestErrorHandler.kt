/*
 * Closes the social test activity's loading dialog when invoked.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.SocialTestActivity

class SocialTestErrorHandler(
    private val activity: SocialTestActivity
) {
    operator fun invoke() {
        activity.dismissLoadingDialog()
    }
}
