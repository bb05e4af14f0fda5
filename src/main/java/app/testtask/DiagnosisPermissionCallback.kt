package app.testtask

import app.ads.CsjAdManager
import com.yx.wifimaster.ui.activity.DiagnosisActivity

/**
 * Reward-ad gate of a diagnosis rerun: the diagnosis starts when the ad closes or fails.
 */
class DiagnosisPermissionCallback(private val activity: DiagnosisActivity) :
    CsjAdManager.RewardAdCallback {

    override fun onRewardVerify() {
    }

    override fun onAdClose() {
        activity.startDiagnosis()
    }

    override fun onVideoError() {
        activity.startDiagnosis()
    }
}
