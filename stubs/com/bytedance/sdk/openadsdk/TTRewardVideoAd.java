/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTRewardVideoAd (Pangle/CSJ ad SDK). The stand-in SDK
 * never loads one, so no reward is ever granted.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean verified, int rewardType, Bundle extra);
    }
}
