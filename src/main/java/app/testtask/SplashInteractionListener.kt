/*
 * Sends the splash activity to the main screen when the ad is skipped or its display time runs
 * out; clicks and shows are ignored.
 */
package app.testtask

import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.yx.wifimaster.ui.activity.SplashActivity

class SplashInteractionListener(private val activity: SplashActivity) : TTSplashAd.AdInteractionListener {
    
    override fun onAdClicked(view: View, type: Int) {
    }
    
    override fun onAdShow(view: View, type: Int) {
    }
    
    override fun onAdSkip() {
        activity.jumpToMain()
    }
    
    override fun onAdTimeOver() {
        activity.jumpToMain()
    }
}
