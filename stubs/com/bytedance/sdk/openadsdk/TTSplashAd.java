/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTSplashAd (Pangle/CSJ ad SDK). The stand-in SDK never
 * loads one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    /** 4 means the ad leads to an app download. */
    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
