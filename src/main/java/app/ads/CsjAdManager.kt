/*
 * Implements AdLoader on TTAdSdk. init configures and starts the SDK, and each load method builds
 * an AdSlot, creates a fresh TTAdNative and hands the reply to a nested listener. Most load
 * methods return false without requesting anything while the shared companion flag initialized is
 * false. They return true once the request is sent, which says nothing about whether an ad later
 * arrives. Full-screen and reward videos are shown as soon as they load or cache, banners are
 * rendered into the given layout, and native results go to the caller's NativeAdCallback.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.testtask.SplashAdListener
import app.util.DisplayUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.umeng.umzid.R
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.SplashActivity
import ui.BaseActivity

class CsjAdManager : AdLoader {
    companion object {
        @JvmField
        var initialized = false;
    }

    /**
     * Starts the SDK with a config built here, taking the app name from the app_name string
     * resource. The outcome arrives asynchronously through AdSdkInitCallback, which runs
     * successCallback or failCallback; this method does not change initialized.
     */
    override fun init(context: Context, successCallback: Runnable, failCallback: Runnable) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build(), AdSdkInitCallback(successCallback, failCallback)
        )
    }

    // Show full-screen video ads
    override fun showFullScreenVideo(activity: Activity): Boolean {
        // Until initialized is set, this returns false and never touches the SDK; the same gate
        // opens the other gated loaders.
        if (!initialized) {
            return false;
        }
        // A new TTAdNative is created for each request, bound to the activity that will later show
        // the video.
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // FullScreenAdListener shows the video on this same activity as soon as it loads, so a
        // successful load puts it on screen without a further call.
        adNativeLoader.loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）
                .build(), FullScreenAdListener(activity)
        )
        // True only means the request was sent; load errors reach FullScreenAdListener.onError,
        // which does nothing, so the caller hears no more.
        return true
    }

    /**
     * Requests one template ad sized width by height in dp, so 300 and 150 become 300f by 150f.
     * The reply goes through NativeAdListener to callback.onLoad or callback.onError.
     */
    override fun loadNativeExpressAd(
        activity: BaseActivity, width: Int, height: Int,
        callback: NativeAdCallback
    ): Boolean {
        if (!initialized) {
            return false;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            AdSlot.Builder()
                .setCodeId("YOUR_NATIVE_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）
                .build(), NativeAdListener(callback)
        )
        return true;
    }

    /**
     * Requests a splash ad sized to the whole screen, with width from DisplayUtil.screenWidth and
     * height from displayMetrics.heightPixels, each converted with pxToDp. The caller's
     * SplashAdListener receives the SDK callbacks directly.
     */
    override fun loadSplashAd(activity: SplashActivity, callback: SplashAdListener): Boolean {
        if (!initialized) {
            return false;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(
                    DisplayUtil.pxToDp(activity, DisplayUtil.screenWidth(activity)).toFloat(),
                    DisplayUtil.pxToDp(
                        activity,
                        activity.resources.displayMetrics.heightPixels
                    ).toFloat()
                )//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）
                .build(),
            callback, 3500 // Load timeout in ms
        )
        return true;
    }

    /**
     * Unlike the gated loaders, this one has no initialized check and no result. It asks for one
     * ad per layout, each at 400 by 200, and FeedAdListener places the rendered views.
     */
    override fun loadFeedAds(
        context: MainActivity,
        layouts: Array<FrameLayout>
    ) {
        val adNative = TTAdSdk.getAdManager().createAdNative(context)

        Log.e("loadFeed", "render onError: 我进来了")

        val slot = AdSlot.Builder()
            .setCodeId("YOUR_NATIVE_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(layouts.size)
            .setExpressViewAcceptedSize(400F, 200F)


            .build()
        adNative.loadNativeExpressAd(
            slot,
            FeedAdListener(layouts, context)
        )
    }


    /**
     * Requests one banner whose width is the screen width converted to dp and whose height is 60.
     */
    override fun loadBannerAd(context: Context, layout: FrameLayout): Boolean {
        if (!initialized) {
            return false;
        }
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        // This width is in pixels and is converted with pxToDp in the slot below, because the
        // accepted size is given in dp.
        val width = DisplayUtil.screenWidth(context)
        // BannerAdListener renders the first returned ad into layout, or clears and hides layout
        // if the load fails.
        adNative.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtil.pxToDp(context, width).toFloat(), 60f)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build(),
            BannerAdListener(layout)
        )
        return true;
    }

    /**
     * Requests a reward video that RewardVideoAdListener shows once it is cached, which needs
     * context to be an Activity. Close, error and reward events are forwarded to callback, which
     * may be null.
     */
    override fun showRewardVideo(context: Context, callback: RewardAdCallback?): Boolean {
        if (!initialized) {
            return false;
        }
        // The same user ID and media extra strings are sent with every reward request.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_CODE_ID")
                    .setExpressViewAcceptedSize(500f, 500f)
                    .setUserID("tag123")
                    .setMediaExtra("media_extra")
                    .setOrientation(1)
                    .build(), RewardVideoAdListener(context, callback)
            )
        return true
    }

    /**
     * Receives the outcome of loadNativeExpressAd through NativeAdListener; onError carries no
     * code or message, and onLoad gets the SDK's list as it came.
     */
    interface NativeAdCallback {
        fun onError()
        fun onLoad(list: List<TTNativeExpressAd>?)
    }

    /**
     * Fed by both reward interaction listeners, so a replay reports through the same three methods
     * as the first play. Load errors also arrive here as onVideoError.
     */
    interface RewardAdCallback {
        fun onRewardVerify()
        fun onAdClose()
        fun onVideoError()
    }

    /**
     * Shows the video on its activity as soon as loading finishes, without waiting for either
     * cached callback, both of which do nothing.
     */
    class FullScreenAdListener(private val activity: Activity) :
        TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String) {
        }

        override fun onFullScreenVideoAdLoad(mttFullVideoAd: TTFullScreenVideoAd) {
            mttFullVideoAd.setFullScreenVideoAdInteractionListener(
                FullScreenInteractionListener()
            )
            mttFullVideoAd.showFullScreenVideoAd(
                activity,
                TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                null
            )
        }

        override fun onFullScreenVideoCached() {
        }

        override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        }

        /**
         * Receives the video's lifecycle events and ignores all of them.
         */
        class FullScreenInteractionListener : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        }
    }

    class BannerAdListener(private val layout: FrameLayout) : TTAdNative.NativeExpressAdListener {
        /**
         * On a load failure the layout is emptied and hidden so no blank banner space stays on
         * screen.
         */
        override fun onError(code: Int, message: String) {
            Log.e("loadBanner:$code", "render onError:$message")
            layout.removeAllViews()
            layout.visibility = View.GONE
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
            // An empty result leaves layout exactly as it was.
            if (ads.isEmpty()) {
                return
            }

            // Only the first ad is used, matching the count of one requested in loadBannerAd.
            val ad = ads[0]
            // 30 * 1000 = 30000 is passed as the slide interval.
            ad.setSlideIntervalTime(30 * 1000)

            ad.setExpressInteractionListener(BannerInteractionListener(layout))

            // Rendering is asynchronous; the view reaches layout only in
            // BannerInteractionListener.onRenderSuccess.
            ad.render()
        }

        class BannerInteractionListener(private val layout: FrameLayout) :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View, type: Int) {
                Log.e("ExpressView", "render onAdShow:")
            }

            override fun onAdClicked(view: View, type: Int) {
            }

            /**
             * A render failure is only logged, so layout keeps its earlier content and visibility.
             */
            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:$msg")
            }

            /**
             * Replaces any earlier banner with the new view, so repeated renders never stack views
             * in layout.
             */
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("ExpressView", "render onRenderSuccess:")
                layout.visibility = View.VISIBLE
                layout.removeAllViews()
                layout.addView(view)
            }
        }
    }

    /**
     * Attaches interaction listeners when the ad loads and shows it once it is cached. context
     * must be an Activity, otherwise the cast in onRewardVideoCached(ad) throws
     * ClassCastException.
     */
    class RewardVideoAdListener(
        private val context: Context,
        private val callback: RewardAdCallback?
    ) : TTAdNative.RewardVideoAdListener {
        /**
         * A load error is reported as onVideoError, the same method used for playback errors, so
         * callers cannot tell the two apart.
         */
        override fun onError(code: Int, message: String) {
            Log.e("CsjAdManager", "Callback --> onError: $code, $message")
            callback?.onVideoError()
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            Log.e("CsjAdManager", "Callback --> onRewardVideoAdLoad")
            ad.setRewardAdInteractionListener(RewardInteractionListener(callback))
            // A second listener covers the play-again round, so a replay forwards its close, error
            // and verify events to the same callback.
            ad.setRewardPlayAgainInteractionListener(RewardPlayAgainListener(callback))
        }

        /**
         * The overload without an ad only logs; showing happens in the overload that receives the
         * ad.
         */
        override fun onRewardVideoCached() {
            Log.e("CsjAdManager", "Callback --> onRewardVideoCached")
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            Log.e("CsjAdManager", "Callback --> onRewardVideoCached")
            ad.showRewardVideoAd(context as Activity)
        }


        /**
         * Logs every event of the first play but forwards only close, error and reward
         * verification to callback; onRewardArrived does nothing.
         */
        class RewardInteractionListener(private val callback: RewardAdCallback?) :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Log.d("CsjAdManager", "Callback --> rewardVideoAd show")
            }

            override fun onAdVideoBarClick() {
                Log.d("CsjAdManager", "Callback --> rewardVideoAd bar click")
            }

            override fun onAdClose() {
                Log.d("CsjAdManager", "Callback --> rewardVideoAd close")
                callback?.onAdClose()
            }

            override fun onVideoComplete() {
                Log.d("CsjAdManager", "Callback --> rewardVideoAd complete")
            }

            override fun onVideoError() {
                Log.e("CsjAdManager", "Callback --> rewardVideoAd error")
                callback?.onVideoError()
            }

            /**
             * callback.onRewardVerify is called even when verified is false or errorCode is set;
             * those details appear only in the log.
             */
            override fun onRewardVerify(
                verified: Boolean,
                amount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                Log.e(
                    "CsjAdManager",
                    "Callback --> " + "verify:" + verified + " amount:" + amount +
                            " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg
                )
                callback?.onRewardVerify()
            }

            override fun onSkippedVideo() {
                Log.e("CsjAdManager", "Callback --> rewardVideoAd has onSkippedVideo")
            }

            override fun onRewardArrived(verified: Boolean, rewardType: Int, bundle: Bundle) {
            }

        }

        /**
         * Forwards the same three events as RewardInteractionListener, with log text that marks
         * them as coming from the replay.
         */
        class RewardPlayAgainListener(private val callback: RewardAdCallback?) :
            TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                Log.d("CsjAdManager", "Callback --> rewardPlayAgain show")
            }

            override fun onAdVideoBarClick() {
                Log.d("CsjAdManager", "Callback --> rewardPlayAgain bar click")
            }

            override fun onAdClose() {
                Log.d("CsjAdManager", "Callback --> rewardPlayAgain close")
                callback?.onAdClose()
            }

            override fun onVideoComplete() {
                Log.d("CsjAdManager", "Callback --> rewardPlayAgain complete")
            }

            override fun onVideoError() {
                Log.e("CsjAdManager", "Callback --> rewardPlayAgain error")
                callback?.onVideoError()
            }

            override fun onRewardVerify(
                verified: Boolean,
                amount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                val msg = "rewardPlayAgain verify:" + verified + " amount:" + amount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg
                Log.e("CsjAdManager", "Callback --> $msg")
                callback?.onRewardVerify()
            }

            override fun onSkippedVideo() {
                Log.e("CsjAdManager", "Callback --> rewardPlayAgain has onSkippedVideo")
            }

            override fun onRewardArrived(verified: Boolean, rewardType: Int, bundle: Bundle) {
            }
        }
    }
}
