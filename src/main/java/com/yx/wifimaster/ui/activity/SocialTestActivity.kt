/*
 * Supplies seven social sites, a back listener and a native-ad callback to the shared delay-test
 * screen, and runs the test as a flow on the activity's scope. The collector action runs before
 * the first entry is emitted, and each entry is then handed to the start action. An exception goes
 * to the error handler, and completion dismisses the loading dialog.
 */
package com.yx.wifimaster.ui.activity

import app.ads.CsjAdManager
import app.netinfo.TestEntry
import app.testtask.ActionClickListener
import app.testtask.SocialAdLoadListener
import app.testtask.SocialTestCollector
import app.testtask.SocialTestErrorHandler
import app.testtask.SocialTestStartFlow
import com.yx.wifimaster.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of social sites.
 */
class SocialTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "社交测试"

    override val sites = listOf(
        TestEntry("微信", R.mipmap.ic_site_social, "https://weixin.qq.com"),
        TestEntry("QQ", R.mipmap.ic_site_social, "https://im.qq.com"),
        TestEntry("微博", R.mipmap.ic_site_social, "https://weibo.com"),
        TestEntry("抖音", R.mipmap.ic_site_social, "https://www.douyin.com"),
        TestEntry("小红书", R.mipmap.ic_site_social, "https://www.xiaohongshu.com"),
        TestEntry("知乎", R.mipmap.ic_site_social, "https://www.zhihu.com"),
        TestEntry("豆瓣", R.mipmap.ic_site_social, "https://www.douban.com")
    )

    /**
     * A getter: each read builds a new listener.
     */
    override val backListener
        get() = ActionClickListener(this, 6)

    /**
     * Also a getter, so each read by the base class yields a fresh ad callback.
     */
    override val adCallback: CsjAdManager.NativeAdCallback
        get() = SocialAdLoadListener(this)

    /**
     * There is no flowOn here, so the start calls themselves run in the scope's own context, in
     * list order. An exception from the collector or from any start call skips the remaining
     * entries. The error handler is given neither the collector nor the throwable.
     */
    override fun startTest(entries: List<TestEntry>) {
        val start = SocialTestStartFlow(this)
        // Each entry's ping is launched on IO by SocialTestStartFlow; its row refreshes when done.
        entries.asFlow()
            .onStart { SocialTestCollector(this@SocialTestActivity)() }
            .onEach { start(it) }
            .catch { SocialTestErrorHandler(this@SocialTestActivity)() }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }
}
