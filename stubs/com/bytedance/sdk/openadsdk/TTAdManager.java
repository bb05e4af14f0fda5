/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (Pangle/CSJ ad SDK): hands out loaders
 * that never have an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    /** Error code of the real SDK for "no ad to fill". */
    static final int NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    /** Answers each request with onError(NO_AD, "no ad"), posted on the main thread like the SDK. */
    private static final class NoAdNative implements TTAdNative {
        private static void noAd(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            noAd(() -> listener.onError(NO_AD, "no ad"));
        }
    }
}
