/*
 * Shows the diagnosis result once a reward ad closes or its video fails to play; reward
 * verification does nothing.
 */
package app.testtask

import app.ads.CsjAdManager
import com.yx.wifimaster.ui.activity.DiagnosisActivity

class DiagnosisAdListener(private val activity: DiagnosisActivity) :
    CsjAdManager.RewardAdCallback {

    override fun onRewardVerify() {
    }

    override fun onVideoError() {
        activity.showResult()
    }

    override fun onAdClose() {
        activity.showResult()
    }
}
