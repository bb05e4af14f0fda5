/*
 * Places a successfully rendered express ad into the activity's ad container. Click, show and
 * render-failure events do nothing, so a failed render leaves the container unchanged.
 */
package app.testtask

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity

class LuckyPackageExpressAdListener(private val activity: LuckyPackageTestActivity) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // Clearing first keeps a single ad view in the container if rendering succeeds more than
        // once.
        activity.binding.adContainer.removeAllViews()
        activity.binding.adContainer.addView(view)
    }
}
