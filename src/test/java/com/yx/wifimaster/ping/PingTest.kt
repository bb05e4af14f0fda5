/*
 * Drives PingTestActivity as reached from the Tools tab. The address, count and timeout fields are
 * filled and start is clicked. The helper then waits until the log holds the "packet loss"
 * summary. Pings go to the loopback address, so they need no outside network, and the log must
 * hold the full output from the header to the summary.
 */
package com.yx.wifimaster.ping

import android.os.Looper
import android.widget.ImageView
import com.yx.wifimaster.R
import com.yx.wifimaster.diagnosis.awaitMain
import com.yx.wifimaster.openFromToolsTab
import com.yx.wifimaster.ui.activity.PingTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Tools tab opens the ping tool, whose output streams into the log. */
@RunWith(RobolectricTestRunner::class)
class PingTest {

    private fun pingScreen(): PingTestActivity {
        val intent = openFromToolsTab { it.llPing }
        return Robolectric.buildActivity(PingTestActivity::class.java, intent).setup().get()
    }

    private fun ping(screen: PingTestActivity, address: String, count: String, timeout: String): String {
        screen.binding.etAddr.setText(address)
        screen.binding.etCount.setText(count)
        screen.binding.etTimeout.setText(timeout)
        screen.binding.btnStart.performClick()
        // The summary line comes last in ping output, so once it is present the whole run has been
        // written to the log.
        awaitMain { "packet loss" in screen.binding.logText.text }
        return screen.binding.logText.text.toString()
    }

    @Test
    fun pingsTheAddressAndStreamsItsOutput() {
        val screen = pingScreen()
        // The log header must name the bare address, so the spaces around it are trimmed; an empty
        // timeout field is accepted.
        val log = ping(screen, " 127.0.0.1 ", "2", "")
        assertTrue(log, log.startsWith("PING 127.0.0.1"))
        assertEquals(log, 2, Regex("bytes from 127.0.0.1").findAll(log).count())
        assertTrue(log, "2 packets transmitted, 2 received, 0% packet loss" in log)

        screen.findViewById<ImageView>(R.id.iv_lb1).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emptyAddressOnlyToasts() {
        val screen = pingScreen()
        screen.binding.etCount.setText("2")
        screen.binding.btnStart.performClick()
        // The real sleep gives any background work time to start before the looper is drained; the
        // log must still be empty afterwards.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先输入有效的地址", ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.binding.logText.text.toString())
    }

    @Test
    fun unreadableCountAndTimeoutFallBackToFourPackets() {
        val log = ping(pingScreen(), "127.0.0.1", "x", "y")
        assertTrue(log, "4 packets transmitted, 4 received" in log)
    }
}
