/*
 * Shows a native express ad on the social test screen. When the ad manager delivers ads, the first
 * one gets an interaction listener and a dislike callback and is then rendered. When rendering
 * succeeds, its view replaces whatever the ad container held. Choosing any dislike option hides
 * the container. Load errors, clicks, shows, render failures and dislike show or cancel events are
 * all ignored.
 */
package app.testtask

import android.view.View
import android.widget.FrameLayout
import app.ads.CsjAdManager
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.yx.wifimaster.ui.activity.SocialTestActivity

class SocialAdLoadListener(private val activity: SocialTestActivity) : CsjAdManager.NativeAdCallback {

    override fun onError() {
    }

    override fun onLoad(ttNativeExpressAds: List<TTNativeExpressAd>?) {
        // Only the first ad is used. A null or empty list skips everything.
        val ttNativeExpressAd = ttNativeExpressAds?.firstOrNull()
        ttNativeExpressAd?.setExpressInteractionListener(SocialExpressAdListener(activity))
        ttNativeExpressAd?.setDislikeCallback(activity.activity, SocialDislikeListener(activity))
        // Both listeners are attached before rendering so that the render outcome and dislike
        // choices reach them.
        ttNativeExpressAd?.render()
    }

    /**
     * Only a successful render does anything: it places the rendered view in the activity's ad
     * container.
     */
    class SocialExpressAdListener(private val activity: SocialTestActivity) :
        TTNativeExpressAd.ExpressAdInteractionListener {

        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
        }

        /**
         * Clearing first means a repeated successful render leaves only the newest ad view in the
         * container.
         */
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            (activity.binding.adContainer as FrameLayout).removeAllViews()
            (activity.binding.adContainer as FrameLayout).addView(view)
        }
    }

    class SocialDislikeListener(private val activity: SocialTestActivity) :
        TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {
        }

        /**
         * The container is hidden rather than emptied, so the ad view stays inside it.
         */
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            (activity.binding.adContainer as FrameLayout).visibility = View.GONE
        }

        override fun onCancel() {
        }
    }
}
