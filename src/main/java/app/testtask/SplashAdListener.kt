/*
 * Handles the splash ad load result. An error finishes the splash, and a timeout jumps to main. A
 * loaded ad is shown in the splash container only when both views exist and the activity is not
 * finishing; otherwise it jumps to main. A loaded ad also gets an interaction listener, plus a
 * download listener for interaction type 4.
 */
package app.testtask

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.yx.wifimaster.ui.activity.SplashActivity

class SplashAdListener(private val activity: SplashActivity) : TTAdNative.SplashAdListener {
    
    override fun onError(code: Int, message: String?) {
        activity.finishSplash()
    }
    
    override fun onTimeout() {
        activity.jumpToMain()
    }
    
    override fun onSplashAdLoad(ttSplashAd: TTSplashAd?) {
        // A null ad returns without any navigation, so the splash screen stays up.
        if (ttSplashAd == null) {
            return
        }
        
        val splashView = ttSplashAd.splashView
        val splashContainer: ViewGroup? = activity.splashContainer
        if (splashView != null && splashContainer != null && !activity.isFinishing) {
            splashContainer.visibility = View.VISIBLE
            splashContainer.removeAllViews()
            splashContainer.addView(splashView)
        } else {
            activity.jumpToMain()
        }
        
        // This is attached on both branches, including after jumping to main.
        ttSplashAd.setSplashInteractionListener(SplashInteractionListener(activity))
        
        // Interaction type 4: the ad leads to an app download
        if (ttSplashAd.interactionType == 4) {
            ttSplashAd.setDownloadListener(SplashDownloadListener())
        }
    }
}
