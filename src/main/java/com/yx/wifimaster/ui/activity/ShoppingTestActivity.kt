/*
 * Lists six shopping sites for the shared delay-test screen and runs their test as a flow on the
 * activity's scope. Before the first entry, the effect action runs. Each entry is then passed in
 * turn to the start action on the IO dispatcher. A thrown error goes to the error action, and the
 * loading dialog is dismissed however the flow ends. showError, called separately, turns rows
 * still waiting into timed-out rows and redraws the whole list.
 */
package com.yx.wifimaster.ui.activity

import app.netinfo.TestEntry
import app.testtask.ShoppingEffectCoroutine
import app.testtask.ShoppingErrorCoroutine
import app.testtask.ShoppingStartCoroutine
import app.ui.listener.ViewClickListener
import com.yx.wifimaster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of shopping sites.
 */
class ShoppingTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "购物测试"

    /**
     * Built once per activity instance, so the delays stored in these entries start fresh each
     * time the screen is created; all six share one icon.
     */
    override val sites = listOf(
        TestEntry("淘宝", R.mipmap.ic_site_shopping, "https://www.taobao.com"),
        TestEntry("天猫", R.mipmap.ic_site_shopping, "https://www.tmall.com"),
        TestEntry("京东", R.mipmap.ic_site_shopping, "https://www.jd.com"),
        TestEntry("拼多多", R.mipmap.ic_site_shopping, "https://www.pinduoduo.com"),
        TestEntry("唯品会", R.mipmap.ic_site_shopping, "https://www.vip.com"),
        TestEntry("苏宁易购", R.mipmap.ic_site_shopping, "https://www.suning.com")
    )

    /**
     * A getter, so every read builds a new listener rather than returning a stored one.
     */
    override val backListener
        get() = ViewClickListener(7, this)

    /**
     * Entries run one after another. An exception from the effect action or from any start call
     * ends the flow, so later entries are not started. onCompletion still runs after the error
     * action, after a normal end and on cancellation.
     */
    override fun startTest(entries: List<TestEntry>) {
        val start = ShoppingStartCoroutine(this)
        // ShoppingStartCoroutine pings inline, so the entries are walked on IO; the loading
        // dialog and the error view stay on Main.
        entries.asFlow()
            .onEach { start(it) }
            .flowOn(Dispatchers.IO)
            .onStart { ShoppingEffectCoroutine(this@ShoppingTestActivity)(this) }
            .catch { ShoppingErrorCoroutine(this@ShoppingTestActivity)(this, it) }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }

    /**
     * Marks every site without a result yet as timed out.
     */
    fun showError() {
        // Walks this activity's own sites list, not the entries that were handed to startTest.
        for (entry in sites) {
            // Measured delays and -1 are left alone, so delays [35, -2, -1] become [35, -1, -1].
            if (entry.delay == -2L) {
                entry.delay = -1
            }
        }
        // A whole-list refresh, since any number of rows may have changed.
        mAdapter.notifyDataSetChanged()
    }
}
