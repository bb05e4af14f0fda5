/*
 * Handles native express ad loads for the video test activity. The first ad gets an interaction
 * listener and a dislike callback, then it is rendered. A successful render replaces the ad
 * container's contents with the ad view. Choosing a dislike option hides the container. Load
 * errors, clicks, shows, render failures and dislike cancels have no effect.
 */
package app.testtask

import android.view.View
import app.ads.CsjAdManager
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.yx.wifimaster.ui.activity.VideoTestActivity

internal class VideoAdListener(
    private val activity: VideoTestActivity
) : CsjAdManager.NativeAdCallback {
    override fun onError() {
    }

    /**
     * Only the first ad is wired up and rendered; a null or empty list or a null entry skips
     * everything.
     */
    override fun onLoad(ads: List<TTNativeExpressAd>?) {
        val expressAd = ads?.firstOrNull()
        expressAd?.setExpressInteractionListener(VideoAdInteractionListener(activity))
        expressAd?.setDislikeCallback(activity.activity, VideoAdDislikeListener(activity))
        expressAd?.render()
    }

    private class VideoAdInteractionListener(
        private val activity: VideoTestActivity
    ) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            // Clearing first means only one ad view stays in the container, even if a render
            // succeeds more than once.
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.addView(view)
        }
    }

    private class VideoAdDislikeListener(
        private val activity: VideoTestActivity
    ) : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            // GONE takes the container out of layout entirely, so its space is freed rather than
            // left blank.
            activity.binding.adContainer.visibility = View.GONE
        }

        override fun onShow() {
        }
    }
}
