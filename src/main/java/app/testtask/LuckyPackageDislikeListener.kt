/*
 * Hides the ad container once the user picks a dislike option; cancel and show events are ignored.
 */
package app.testtask

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity

class LuckyPackageDislikeListener(private val activity: LuckyPackageTestActivity) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        // GONE rather than INVISIBLE, so the container also stops taking layout space.
        activity.binding.adContainer.visibility = View.GONE
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }
}
