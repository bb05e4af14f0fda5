/*
 * Follows the route from MainActivity's Tools tab into MoreTestActivity through openFromToolsTab,
 * then builds the menu from that intent. Each of the six entry views is clicked in turn and must
 * record a start of its own delay-test screen. The back icon iv_lb1 then has to finish the menu.
 */
package com.yx.wifimaster.delay

import android.view.View
import com.yx.wifimaster.R
import com.yx.wifimaster.openFromToolsTab
import com.yx.wifimaster.ui.activity.GameTestActivity
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import com.yx.wifimaster.ui.activity.MoreTestActivity
import com.yx.wifimaster.ui.activity.ShoppingTestActivity
import com.yx.wifimaster.ui.activity.SocialTestActivity
import com.yx.wifimaster.ui.activity.TravelTestActivity
import com.yx.wifimaster.ui.activity.VideoTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tools tab -> more-tests menu, whose entries open the six delay tests; back closes it. */
@RunWith(RobolectricTestRunner::class)
class MoreTestMenuTest {

    @Test
    fun toolsTabOpensMenuWhoseEntriesOpenEachDelayTest() {
        val toMenu = openFromToolsTab { it.llMoreTest }
        assertEquals(MoreTestActivity::class.java.name, toMenu.component!!.className)

        val menu = Robolectric.buildActivity(MoreTestActivity::class.java, toMenu).setup().get()
        // mapOf keeps insertion order, so the entries are clicked in the order listed.
        val entries = mapOf(
            R.id.tv_game_test to GameTestActivity::class.java,
            R.id.tv_shopping_test to ShoppingTestActivity::class.java,
            R.id.tv_social_test to SocialTestActivity::class.java,
            R.id.tv_video_test to VideoTestActivity::class.java,
            R.id.tv_travel_test to TravelTestActivity::class.java,
            R.id.tv_lucky_package_test to LuckyPackageTestActivity::class.java
        )
        // nextStartedActivity removes the intent it returns, so each pass sees only the start its
        // own click caused. A click that starts nothing leaves null, and the component access
        // throws.
        for ((id, screen) in entries) {
            menu.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        menu.findViewById<View>(R.id.iv_lb1).performClick()
        assertTrue(menu.isFinishing)
    }
}
