/*
 * Supplies DelayTestBaseActivity with six game sites, the title and back listener kind 2, and
 * pings the sites as a flow collected with launchIn(this), so the activity itself serves as the
 * CoroutineScope.
 */
package com.yx.wifimaster.ui.activity

import app.netinfo.TestEntry
import app.testtask.ActionClickListener
import app.testtask.GameEffectCoroutine
import app.testtask.GameStartCoroutine
import app.testtask.GameTestErrorHandler
import com.yx.wifimaster.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Delay test of game sites.
 */
class GameTestActivity : DelayTestBaseActivity() {

    override val pageTitle = "游戏测试"

    override val sites = listOf(
        TestEntry("王者荣耀", R.mipmap.ic_site_game, "https://pvp.qq.com"),
        TestEntry("和平精英", R.mipmap.ic_site_game, "https://gp.qq.com"),
        TestEntry("英雄联盟", R.mipmap.ic_site_game, "https://lol.qq.com"),
        TestEntry("原神", R.mipmap.ic_site_game, "https://ys.mihoyo.com"),
        TestEntry("网易游戏", R.mipmap.ic_site_game, "https://game.163.com"),
        TestEntry("Steam", R.mipmap.ic_site_game, "https://store.steampowered.com")
    )

    /**
     * A getter, so every read builds a new listener; the base onCreate reads it once.
     */
    override val backListener
        get() = ActionClickListener(this, 2)

    /**
     * catch covers failures thrown in onStart or onEach, after which the remaining entries are
     * skipped; onCompletion sits below catch, so the loading dialog is dismissed on finish, on
     * failure or on cancellation.
     */
    override fun startTest(entries: List<TestEntry>) {
        val start = GameStartCoroutine(this)
        // Each entry's ping is launched on IO by GameStartCoroutine; its row refreshes when done.
        entries.asFlow()
            .onStart { GameEffectCoroutine(this@GameTestActivity)(this) }
            .onEach { start(it) }
            .catch { GameTestErrorHandler(this@GameTestActivity)() }
            .onCompletion { dismissLoadingDialog() }
            .launchIn(this)
    }
}
