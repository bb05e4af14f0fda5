/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (Pangle/CSJ ad SDK): the ad loader and its
 * result listeners. Listener parameters carry no nullness annotations (platform types), as in
 * the SDK, because callers override them both as View/String and as View?/String?.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    /** @param timeout load timeout in ms */
    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
