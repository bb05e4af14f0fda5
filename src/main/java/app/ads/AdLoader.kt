/*
 * Declares what an ad provider must offer: starting the SDK with success and failure callbacks,
 * and requesting full-screen, native, splash, feed, banner and reward ads. Most of these methods
 * return whether a request was issued.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.testtask.SplashAdListener
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.SplashActivity
import ui.BaseActivity

interface AdLoader {
    fun init(context: Context, successCallback: Runnable, failCallback: Runnable)
    fun showFullScreenVideo(activity: Activity): Boolean
    fun loadNativeExpressAd(
        activity: BaseActivity, width: Int, height: Int,
        callback: CsjAdManager.NativeAdCallback
    ): Boolean

    fun loadSplashAd(activity: SplashActivity, callback: SplashAdListener): Boolean
    /**
     * Returns nothing, so callers cannot tell whether a feed request was made.
     */
    fun loadFeedAds(
        context: MainActivity,
        layouts: Array<FrameLayout>
    )

    fun loadBannerAd(context: Context, layout: FrameLayout): Boolean
    fun showRewardVideo(context: Context, callback: CsjAdManager.RewardAdCallback?): Boolean
}
