package com.yx.wifimaster.speed

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.netspeed.SpeedRefreshTask
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import com.yx.wifimaster.ui.activity.VideoTestActivity
import com.yx.wifimaster.ui.activity.GameTestActivity
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed.TestScene.TYPE_GAME
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed.TestScene.TYPE_SHOPPING
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed.TestScene.TYPE_STREAM
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed.TestScene.TYPE_VIDEO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

/** The speed test and the tip popup on the NetSpeed tab. */
@RunWith(RobolectricTestRunner::class)
class NetSpeedTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, failing after [seconds]. */
    private fun waitUntil(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun openSpeedTab(): Pair<ActivityController<MainActivity>, TabFragmentNetSpeed> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.tabNetSpeed.performClick()
        idle()
        return controller to controller.get().supportFragmentManager.findFragmentByTag("tab1") as TabFragmentNetSpeed
    }

    /** The speed a phase shows: the presenter's byte and time span, as Mbps times the scale. */
    private fun shown(f: TabFragmentNetSpeed, bytes: Long, ms: Long) =
        String.format("%.2f", bytes / ms / 128f * f.scaleFactor)

    @Test
    fun speedTestShowsFedSpeedsDelayAndGradesThenRerunsThroughAdGate() {
        ShadowTrafficStats.setTotalRxBytes(1_000_000)
        ShadowTrafficStats.setTotalTxBytes(500_000)
        val (controller, f) = openSpeedTab()
        val b = f.binding
        val p = f.present

        b.btnStartTest.performClick()
        idle()
        assertEquals("测速中...", b.btnStartTest.text.toString())
        assertEquals(9, p.tasks.size)
        val startTime = p.startTime
        assertEquals(1_000_000L, p.startBytes)
        // About 15 Mbps over the 15 s phase: the bandwidth bucket holds for any phase length 15..20 s.
        ShadowTrafficStats.setTotalRxBytes(22_000_000)
        waitUntil(25) { b.tvDownload.text.toString() != "--" }
        assertEquals(21_000_000L, p.currentBytes - 1_000_000)
        assertTrue(p.currentTime - startTime in 15000..20000)
        assertEquals(shown(f, 21_000_000, p.currentTime - startTime), b.tvDownload.text.toString())
        assertEquals("您的当前网速相当于12M~20M带宽", b.tvBandwidth.text.toString())

        // The upload phase takes its baseline from the sent bytes.
        waitUntil(5) { p.startBytes == 500_000L }
        val uploadStart = p.startTime
        ShadowTrafficStats.setTotalTxBytes(7_500_000)
        waitUntil(20) { b.tvUpload.text.toString() != "--" }
        // The next run may already have taken its own baseline, so the upload's start is the one kept above.
        assertEquals(7_500_000L, p.currentBytes)
        assertTrue(p.currentTime - uploadStart in 10000..20000)
        assertEquals(shown(f, 7_000_000, p.currentTime - uploadStart), b.tvUpload.text.toString())

        // www.baidu.com does not resolve here: delay and jitter stay -1, so only speed rules grade.
        waitUntil(20) { b.tvJitter.text.toString() == "-1" }
        assertEquals("-1", b.tvDelay.text.toString())
        assertEquals(
            listOf("极好", "好", "好", "极好"),
            listOf(b.tvGame, b.tvVideo, b.tvStream, b.tvShopping).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.layoutScenes.visibility)
        assertTrue(f.running)
        // The finished run asks the reward-ad gate for the next one; with no ad it starts at once.
        assertEquals("测速中...", b.btnStartTest.text.toString())
        assertTrue(p.running)

        // A click while running goes through the gate too, resets the results and runs again.
        b.btnStartTest.performClick()
        idle()
        assertEquals("--", b.tvDownload.text.toString())
        assertEquals("测速中...", b.btnStartTest.text.toString())
        assertTrue(p.running)
        controller.destroy()
    }

    /** Grades of the four scenes (thresholds 20/50/100) for the given speeds and delay. */
    private fun grades(down: Float, up: Float, delay: Int = 0) = TabFragmentNetSpeed().run {
        downloadSpeed = down
        uploadSpeed = up
        listOf(TYPE_GAME, TYPE_VIDEO, TYPE_STREAM, TYPE_SHOPPING).map { calculateGrade(it, delay, 20, 50, 100) }
    }

    @Test
    fun gradeFollowsDelayBandsThenSceneSpeedRules() {
        // Delay bands: below basic, below good, below excellent, from excellent on.
        assertEquals(listOf(0, 1, 2, 3), listOf(19, 20, 99, 100).map { grades(100f, 50f, it)[0] })
        // Video and stream want 30 Mbps down, stream also 20 up, game and shopping 10 down and 4 up.
        assertEquals(listOf(0, 1, 1, 0), grades(20f, 10f))
        assertEquals(listOf(0, 0, 1, 0), grades(50f, 10f))
        assertEquals(listOf(1, 1, 1, 1), grades(5f, 50f))
        // Upload below 4 or download below 2 is the worst grade; one step above it stays there.
        assertEquals(listOf(3, 3, 3, 3), grades(50f, 3f))
        assertEquals(listOf(3, 3, 3, 3), grades(1.9f, 50f))
        assertEquals(listOf(3, 3, 3, 3), grades(20f, 10f, 100))
    }

    /** Bandwidth text of a download phase that receives [fedBytes], ended after its first tick. */
    private fun bandwidthText(fedBytes: Int): String {
        ShadowTrafficStats.setTotalRxBytes(50_000_000)
        val (controller, f) = openSpeedTab()
        f.binding.btnStartTest.performClick()
        idle()
        ShadowTrafficStats.setTotalRxBytes(50_000_000 + fedBytes)
        waitUntil(3) { f.present.lastTime > f.present.startTime }
        // What the 15 s timer runs, run early.
        SpeedRefreshTask(f.present).run()
        assertTrue(f.present.tasks.all { it.state.canceled || it.state.finished })
        waitUntil(5) { f.binding.tvDownload.text.toString() != "--" }
        controller.destroy()
        return f.binding.tvBandwidth.text.toString()
    }

    @Test
    fun bandwidthTextOver1000MAndForFallingCounter() {
        assertEquals("您的当前网速相当于1000M以上带宽", bandwidthText(2_000_000_000))
        assertEquals("您的当前网速小于1M带宽", bandwidthText(-1_000_000))
    }

    @Test
    fun dialPointerRestsAtItsEndAboveTheLastGroup() {
        val (controller, f) = openSpeedTab()
        val pointer = f.binding.speedMeter.findViewById<View>(R.id.img_pointer)
        val angles = listOf(500f, 600f).map {
            f.binding.speedMeter.setValue(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            pointer.rotation
        }
        assertEquals(-85f + 8 * 32.7f, angles[0], 0.01f)
        assertEquals(angles[0], angles[1], 0.01f)
        controller.destroy()
    }

    @Test
    fun tipShowsPopupWithTitleAndText() {
        val (controller, f) = openSpeedTab()
        f.binding.ivTip.performClick()
        idle()
        val popup = shadowOf(controller.get().application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("小知识", popup.contentView.findViewById<TextView>(R.id.tv_title).text.toString())
        val text = popup.contentView.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(text.startsWith("Mbps(兆比特每秒)") && text.contains("1Mb/s = 128KB/s"))
        controller.destroy()
    }

    @Test
    fun sceneRowsOpenTheirDelayTests() {
        val (controller, f) = openSpeedTab()
        val b = f.binding
        val opened = listOf(b.llGame, b.llVideo, b.llStream, b.llShopping).map {
            it.performClick()
            shadowOf(controller.get()).nextStartedActivity.component!!.className
        }
        assertEquals(
            listOf(GameTestActivity::class.java, VideoTestActivity::class.java, VideoTestActivity::class.java,
                ShoppingTestActivity::class.java).map { it.name }, opened)
        controller.destroy()
    }
}
