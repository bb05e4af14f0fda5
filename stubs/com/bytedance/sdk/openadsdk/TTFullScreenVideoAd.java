/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (Pangle/CSJ ad SDK). The stand-in
 * SDK never loads one.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
