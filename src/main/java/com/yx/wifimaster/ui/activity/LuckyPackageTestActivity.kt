/*
 * Same flow as the other delay screens: six payment sites, back listener ViewClickListener kind 4,
 * and a native ad, since adCallback here is never null, so the base onCreate always calls
 * loadNativeExpressAd with LuckyPackageAdListener before the test starts.
 */
package com.yx.wifimaster.ui.activity

import app.ads.CsjAdManager
import app.netinfo.TestEntry
import app.testtask.LuckyPackageAdListener
import app.testtask.LuckyPackageErrorAction
import app.testtask.LuckyPackageStartAction
import app.testtask.LuckyPackageStartFlow
import app.ui.listener.ViewClickListener
import com.yx.wifimaster.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of the sites that hand out lucky packages (red packets).
 */
class LuckyPackageTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "红包测试"

    override val sites = listOf(
        TestEntry("微信支付", R.mipmap.ic_site_lucky, "https://pay.weixin.qq.com"),
        TestEntry("支付宝", R.mipmap.ic_site_lucky, "https://www.alipay.com"),
        TestEntry("QQ钱包", R.mipmap.ic_site_lucky, "https://qpay.qq.com"),
        TestEntry("云闪付", R.mipmap.ic_site_lucky, "https://yunshanfu.unionpay.com"),
        TestEntry("京东金融", R.mipmap.ic_site_lucky, "https://jr.jd.com"),
        TestEntry("抖音", R.mipmap.ic_site_lucky, "https://www.douyin.com")
    )

    override val backListener
        get() = ViewClickListener(4, this)

    /**
     * Non-null override of an optional hook; each read returns a fresh LuckyPackageAdListener.
     */
    override val adCallback: CsjAdManager.NativeAdCallback
        get() = LuckyPackageAdListener(this)

    /**
     * The flow runs in the activity's scope; catch hands the collector and the throwable from
     * onStart or onEach to LuckyPackageErrorAction and stops the remaining pings, and onCompletion
     * still dismisses the loading dialog.
     */
    override fun startTest(entries: List<TestEntry>) {
        // One LuckyPackageStartFlow instance serves all entries.
        val start = LuckyPackageStartFlow(this)
        // Each entry's ping is launched on IO by LuckyPackageStartFlow; its row refreshes when done.
        entries.asFlow()
            .onStart { LuckyPackageStartAction(this@LuckyPackageTestActivity)() }
            .onEach { start(it) }
            .catch { LuckyPackageErrorAction(this@LuckyPackageTestActivity)(this, it) }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }
}
