/*
 * Drives a real LAN scan from HackingTestActivity, opened through the tools-tab intent, in a
 * network namespace that holds only this phone and one peer. The test checks the interfaces first,
 * fakes the DHCP gateway as that peer and clicks scan. It then polls the main looper until the
 * button shows the rescan label or 60 s pass. Finally it checks the count, the completion toast
 * and the two rows.
 */
package com.yx.wifimaster.scan

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.widget.TextView
import com.yx.wifimaster.R
import com.yx.wifimaster.openFromToolsTab
import com.yx.wifimaster.ui.activity.HackingTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Run only by the scan-netns profile inside namespace wm-scan (tools/scan-netns.sh):
 * the scan finds this phone (10.77.0.1) and the peer router (10.77.0.2).
 */
@RunWith(RobolectricTestRunner::class)
class LanScanNetnsTest {

    @Test
    fun scanListsThisPhoneAndTheRouter() {
        // Anywhere but wm-scan this fails here, before any packet is sent.
        assertEquals(mapOf("lo" to listOf("127.0.0.1"), "wm-scan0" to listOf("10.77.0.1")), ipv4ByInterface())
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Set before the activity starts so the peer is labelled as the router.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x02004D0A }) // 10.77.0.2, lowest byte first
        val intent = openFromToolsTab { it.llHackingTest }
        val activity = Robolectric.buildActivity(HackingTestActivity::class.java, intent).setup().get()
        val b = activity.binding

        b.scanButton.performClick()
        // The button switches to the scanning label as soon as it is clicked.
        assertEquals("扫描中...", b.scanButton.text.toString())
        val deadline = System.currentTimeMillis() + 60_000
        // The scan runs on other threads. Idling the looper on each pass runs what they post, and
        // the sleep gives them time to progress. The loop ends on the rescan label or at the
        // deadline.
        while (b.scanButton.text.toString() != "重新扫描" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One more idle drains anything posted after the label changed.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("重新扫描", b.scanButton.text.toString())
        assertEquals("2", b.countView.text.toString())
        assertEquals("扫描完成", ShadowToast.getTextOfLatestToast())
        // Sorted by address, because hosts can be found in any order.
        val rows = (0 until b.rvDevices.childCount).map { b.rvDevices.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_addr).text.toString() to it.findViewById<TextView>(R.id.tv_dev_name).text.toString() }
            .sortedBy { it.first }
        assertEquals(listOf("10.77.0.1" to Build.DEVICE, "10.77.0.2" to "路由器"), rows)
    }
}
