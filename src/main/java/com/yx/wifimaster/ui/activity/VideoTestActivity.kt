/*
 * Supplies seven video sites, a back listener and a native-ad callback to the shared delay-test
 * screen, and runs the test as a flow on the activity's scope. The prepare action runs before the
 * first entry, and each entry is handed in order to the start action. An error reaches the error
 * action with the collector and the throwable, and the loading dialog is dismissed at the end.
 */
package com.yx.wifimaster.ui.activity

import app.ads.CsjAdManager
import app.netinfo.TestEntry
import app.testtask.ActionClickListener
import app.testtask.VideoAdListener
import app.testtask.VideoErrorAction
import app.testtask.VideoPrepareAction
import app.testtask.VideoStartAction
import com.yx.wifimaster.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of video sites.
 */
class VideoTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "视频测试"

    override val sites = listOf(
        TestEntry("腾讯视频", R.mipmap.ic_site_video, "https://v.qq.com"),
        TestEntry("爱奇艺", R.mipmap.ic_site_video, "https://www.iqiyi.com"),
        TestEntry("优酷", R.mipmap.ic_site_video, "https://www.youku.com"),
        TestEntry("哔哩哔哩", R.mipmap.ic_site_video, "https://www.bilibili.com"),
        TestEntry("芒果TV", R.mipmap.ic_site_video, "https://www.mgtv.com"),
        TestEntry("西瓜视频", R.mipmap.ic_site_video, "https://www.ixigua.com"),
        TestEntry("快手", R.mipmap.ic_site_video, "https://www.kuaishou.com")
    )

    /**
     * A getter, so each read yields a new listener.
     */
    override val backListener
        get() = ActionClickListener(this, 7)

    /**
     * Also a getter: the base class gets a fresh ad callback each time it reads this.
     */
    override val adCallback: CsjAdManager.NativeAdCallback
        get() = VideoAdListener(this)

    /**
     * No flowOn, so the start calls run on the scope's dispatcher. An exception from the prepare
     * action or any start call ends the flow, and the remaining entries are not started.
     */
    override fun startTest(entries: List<TestEntry>) {
        val start = VideoStartAction(this)
        // Each entry's ping is launched on IO by VideoStartAction; its row refreshes when done.
        entries.asFlow()
            .onStart { VideoPrepareAction(this@VideoTestActivity)() }
            .onEach { start(it) }
            .catch { VideoErrorAction(this@VideoTestActivity)(this, it) }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }
}
