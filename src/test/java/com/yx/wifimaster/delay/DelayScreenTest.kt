package com.yx.wifimaster.delay

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.CsjAdManager
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DelayTestBaseActivity
import com.yx.wifimaster.ui.activity.GameTestActivity
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import com.yx.wifimaster.ui.activity.SocialTestActivity
import com.yx.wifimaster.ui.activity.TravelTestActivity
import com.yx.wifimaster.ui.activity.VideoTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * One run per screen: every site is pinged (unresolvable here, so "连接超时" unless a
 * number comes back), the loading dialog was shown and is gone, the native ad's no-fill hides
 * nothing, and the back icon closes the screen.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DelayScreenTest(private val screen: Class<out DelayTestBaseActivity>) {

    @After
    fun resetAdSdk() {
        CsjAdManager.initialized = false
    }

    @Test
    fun everySiteEndsWithDelayOrTimeout() {
        // As after the splash's SDK init, so the screens that have an ad listener ask for an ad.
        CsjAdManager.initialized = true
        val a = Robolectric.buildActivity(screen).setup().get()
        val rows = a.binding.rvContent
        val result = Regex("\\d+|连接超时")
        fun delays() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_delay).text.toString() }
        fun done() = rows.childCount == a.sites.size && delays().all { result.matches(it) }
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(delays().toString(), done())
        assertNotNull(a.loadingDialog)
        assertFalse(a.loadingDialog!!.isShowing)
        assertEquals(View.VISIBLE, a.binding.adContainer.visibility)
        // An ad load that comes back with no ad places nothing.
        a.adCallback?.onLoad(emptyList())
        assertEquals(0, a.binding.adContainer.childCount)

        a.findViewById<View>(R.id.iv_lb1).performClick()
        assertTrue(a.isFinishing)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            GameTestActivity::class.java, ShoppingTestActivity::class.java, SocialTestActivity::class.java,
            VideoTestActivity::class.java, TravelTestActivity::class.java, LuckyPackageTestActivity::class.java
        ).map { arrayOf<Any>(it) }
    }
}
