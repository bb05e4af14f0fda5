package app.testtask

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import app.ads.CsjAdManager

class LuckyPackageAdListener(private val activity: LuckyPackageTestActivity) : CsjAdManager.NativeAdCallback {
    override fun onError() {
    }

    override fun onLoad(ads: List<TTNativeExpressAd>?) {
        // Only the first ad is used; a null or empty list skips every step below.
        val ad = ads?.firstOrNull()
        ad?.setExpressInteractionListener(LuckyPackageExpressAdListener(activity))
        ad?.setDislikeCallback(activity.activity, LuckyPackageDislikeListener(activity))
        // Listeners are set before render so the render result reaches them.
        ad?.render()
    }
}
