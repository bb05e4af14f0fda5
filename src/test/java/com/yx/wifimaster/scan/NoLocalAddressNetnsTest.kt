package com.yx.wifimaster.scan

import com.yx.wifimaster.ui.activity.HackingTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Run only by the scan-netns profile inside namespace wm-bare, which has no address but loopback. */
@RunWith(RobolectricTestRunner::class)
class NoLocalAddressNetnsTest {

    @Test
    fun scanWithoutLocalAddressStopsBeforeProbing() {
        // Anywhere but wm-bare this fails here, before the click could start a scan.
        assertEquals(mapOf("lo" to listOf("127.0.0.1")), ipv4ByInterface())
        val activity = Robolectric.buildActivity(HackingTestActivity::class.java).setup().get()
        activity.binding.scanButton.performClick()
        assertEquals("无法获取本机IP地址", ShadowToast.getTextOfLatestToast())
        assertEquals("重新扫描", activity.binding.scanButton.text.toString())
        assertEquals("0", activity.binding.countView.text.toString())
    }
}
