/*
 * Shows the video activity's loading dialog; VideoErrorAction dismisses it on failure.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.VideoTestActivity
import ui.BaseActivity

internal class VideoPrepareAction(
    private val activity: VideoTestActivity
) {
    operator fun invoke() {
        activity.showLoadingDialog()
    }
}
