/*
 * Checks the launch path end to end. Once its posted main-looper work runs, the splash must have
 * started MainActivity and be finishing. MainActivity, built from that intent, must label five
 * tabs in order and hold the first tab's fragment under tag "tab0". A click on the last tab must
 * show the fragment tagged "tab4", hide "tab0" and move the selected state from the first tab to
 * the last.
 */
package com.yx.wifimaster

import android.os.Looper
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.SplashActivity
import com.yx.wifimaster.ui.fragments.TabFragmentSignal
import com.yx.wifimaster.ui.fragments.TabFragmentUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher hands over to MainActivity, whose five tabs switch fragments. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensMainWithFiveSwitchableTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The ad stand-in answers "no ad" on the main looper, which ends the splash.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val b = main.binding
        // The order of this list matters: the labels are compared by position, and the fragment
        // tags tab0 to tab4 follow the same positions.
        val tabs = listOf(b.tabSignal, b.tabNetSpeed, b.tabDiagnosis, b.tabTools, b.tabUser)
        assertEquals(listOf("信号", "网速", "诊断", "工具", "我的"), tabs.map { it.text.toString() })
        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentByTag("tab0") is TabFragmentSignal)

        b.tabUser.performClick()
        // The fragment transaction from the click is committed asynchronously, so the looper is
        // drained before the fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        val user = fm.findFragmentByTag("tab4")
        assertTrue(user is TabFragmentUser && user.isVisible)
        assertTrue(fm.findFragmentByTag("tab0")!!.isHidden)
        assertTrue(b.tabUser.isSelected && !b.tabSignal.isSelected)
    }
}
