/*
 * Passes native express ad results straight to a NativeAdCallback: errors become onError without
 * code or message, and loaded lists go to onLoad unchanged.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class NativeAdListener(private val callback: CsjAdManager.NativeAdCallback) :
    TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {
        callback.onError()
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        callback.onLoad(ads)
    }
}
