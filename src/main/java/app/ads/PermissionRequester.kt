package app.ads

import android.content.Context

/**
 * Reward-ad gate in front of repeated tests.
 */
object PermissionRequester {
    /**
     * Asks CsjAdManager for a reward video. True when a request was made; false while the ad SDK
     * is not initialised, so the caller runs its action itself.
     */
    fun request(context: Context, callback: CsjAdManager.RewardAdCallback): Boolean =
        CsjAdManager().showRewardVideo(context, callback)
}
