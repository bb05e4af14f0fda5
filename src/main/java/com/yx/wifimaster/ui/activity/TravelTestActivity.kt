/*
 * Supplies seven travel sites and a back listener to the shared delay-test screen and runs the
 * test as a flow on the activity's scope. The start action runs before the first entry, and each
 * entry goes in order to TravelStartFlow. A thrown error reaches the error action together with
 * the collector and the throwable, and the loading dialog is dismissed however the flow ends.
 */
package com.yx.wifimaster.ui.activity

import app.netinfo.TestEntry
import app.testtask.TravelErrorAction
import app.testtask.TravelStartAction
import app.testtask.TravelStartFlow
import app.ui.listener.ViewClickListener
import com.yx.wifimaster.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of travel sites.
 */
class TravelTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "出行测试"

    override val sites = listOf(
        TestEntry("携程", R.mipmap.ic_site_travel, "https://www.ctrip.com"),
        TestEntry("铁路12306", R.mipmap.ic_site_travel, "https://www.12306.cn"),
        TestEntry("去哪儿", R.mipmap.ic_site_travel, "https://www.qunar.com"),
        TestEntry("飞猪", R.mipmap.ic_site_travel, "https://www.fliggy.com"),
        TestEntry("同程旅行", R.mipmap.ic_site_travel, "https://www.ly.com"),
        TestEntry("高德地图", R.mipmap.ic_site_travel, "https://www.amap.com"),
        TestEntry("滴滴出行", R.mipmap.ic_site_travel, "https://www.didiglobal.com")
    )

    /**
     * A getter, so a new listener is built on every read.
     */
    override val backListener
        get() = ViewClickListener(8, this)

    /**
     * Without flowOn the per-entry calls run on the scope's dispatcher; the first exception stops
     * the entries after it.
     */
    override fun startTest(entries: List<TestEntry>) {
        val start = TravelStartFlow(this)
        // Each entry's ping is launched on IO by TravelStartFlow; its row refreshes when done.
        entries.asFlow()
            .onStart { TravelStartAction(this@TravelTestActivity)() }
            .onEach { start(it) }
            .catch { TravelErrorAction(this@TravelTestActivity)(this, it) }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }
}
