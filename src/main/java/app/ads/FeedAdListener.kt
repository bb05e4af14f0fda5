/*
 * Handles the reply to a feed ad request by giving each loaded template ad an interaction listener
 * and rendering it. Each successful render fills the first of the first two layouts that has no
 * children. Filled layouts are never replaced, so a render that finds both full is dropped.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.yx.wifimaster.ui.MainActivity

class FeedAdListener(
    private val layouts: Array<FrameLayout>,
    private val activity: MainActivity
) : TTAdNative.NativeExpressAdListener {
    /**
     * Errors are only logged, and the layouts keep their current content and visibility.
     */
    override fun onError(code: Int, msg: String) {
        Log.e("loadFeed", "render onError:$msg")
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        Log.e("loadFeed", "render onNativeExpressAdLoad:")
        if (ads.isEmpty()) return
        Log.e("loadFeed", "render onFeedAdLoad:" + ads.size)
        for (ad in ads) {
            ad.setExpressInteractionListener(FeedInteractionListener(layouts, activity))
            ad.render() // 自动渲染模板
        }
    }

    class FeedInteractionListener(
        private val layouts: Array<FrameLayout>,
        private val activity: Activity
    ) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdShow(view: View, type: Int) {
        }

        override fun onAdClicked(view: View, type: Int) {
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
        }

        /**
         * layouts must hold at least one element, since index 0 is read unconditionally. With two
         * layouts, the first render goes to 0, the second to 1, and any further render is
         * discarded.
         */
        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            // Fill the first empty slot, then show it on the UI thread
            if (layouts[0].childCount == 0) {
                // addView runs on the calling thread; only the visibility change is posted through
                // runOnUiThread.
                layouts[0].addView(view)
                activity.runOnUiThread {
                    layouts[0].visibility = View.VISIBLE
                }
            } else if (layouts.size > 1 && layouts[1].childCount == 0) {
                layouts[1].addView(view)
                activity.runOnUiThread {
                    layouts[1].visibility = View.VISIBLE
                }
            }
        }
    }
}
