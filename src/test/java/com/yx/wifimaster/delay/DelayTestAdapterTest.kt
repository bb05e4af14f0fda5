/*
 * Drives DelayTestAdapter with a live MoreTestActivity as its context. Three rows are bound by
 * hand, each from its own view holder, so their texts and unit labels can be read without a
 * RecyclerView layout pass.
 */
package com.yx.wifimaster.delay

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.netinfo.TestEntry
import app.wifi.adapter.DelayTestAdapter
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.MoreTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** DelayTestAdapter's rows: a delay in ms, "——" while untested, "连接超时" without the unit. */
@RunWith(RobolectricTestRunner::class)
class DelayTestAdapterTest {

    @Test
    fun rowShowsDelayPendingOrTimeout() {
        val activity = Robolectric.buildActivity(MoreTestActivity::class.java).setup().get()
        val adapter = DelayTestAdapter(activity)
        // The last TestEntry argument is the delay. Traced row by row: -1 gives the timeout text
        // with the unit hidden, -2 gives the placeholder and 42 gives "42", both with the unit
        // shown.
        adapter.setList(listOf(-1L, -2L, 42L).map { TestEntry("site", R.mipmap.ic_site_game, "https://example.com", it) })
        val rows = (0 until 3).map { i ->
            adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        assertEquals(listOf("连接超时", "——", "42"), rows.map { it.findViewById<TextView>(R.id.tv_delay).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tv_delay_cap).visibility })
        assertEquals("site", rows[2].findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
