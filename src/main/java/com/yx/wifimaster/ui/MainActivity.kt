/*
 * Runs the main screen's tab bar: each of the five tab views calls selectTab with its index, and
 * selectTab builds one fragment transaction that adds the chosen fragment under tag "tab<index>"
 * the first time, shows it, hides the others, then restyles every tab. The order of the tabs array
 * is tied to the indexes in createTab, so the two must change together.
 */
package com.yx.wifimaster.ui

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.fragments.TabFragmentDiagnosis
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed
import com.yx.wifimaster.ui.fragments.TabFragmentSignal
import com.yx.wifimaster.ui.fragments.TabFragmentTools
import com.yx.wifimaster.ui.fragments.TabFragmentUser
import databinding.ActivityMainBinding
import ui.BaseActivity

/**
 * Main screen: five tabs (signal, speed, diagnosis, tools, user) over one fragment container.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding
    private lateinit var tabs: Array<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        tabs = arrayOf(binding.tabSignal, binding.tabNetSpeed, binding.tabDiagnosis, binding.tabTools, binding.tabUser)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        // Runs only after tabs is assigned, because selectTab iterates that lateinit array.
        selectTab(0)
    }

    /**
     * Shows the tab's fragment, adding it on first use and hiding the others, and marks its tab.
     */
    fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            // Fragments are found by tag, so ones restored after recreation are reused.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            val selected = i == index
            when {
                // Unselected tabs without a fragment stay absent; e.g. the first selectTab(0) adds
                // only tab0, and tab3 is created on its first tap.
                fragment == null -> if (selected) transaction.add(R.id.fl_container, createTab(i), "tab$i")
                selected -> transaction.show(fragment)
                else -> transaction.hide(fragment)
            }
            tab.isSelected = selected
            tab.setTextColor(ContextCompat.getColor(this, if (selected) R.color.colorPrimary else R.color.textSecondary))
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // commitNow applies the transaction before returning, so the next findFragmentByTag
        // already sees the added fragment, and a repeat tap shows it instead of adding a second
        // one.
        transaction.commitNow()
    }

    /**
     * Any index past 3 yields the user tab.
     */
    private fun createTab(index: Int): Fragment = when (index) {
        0 -> TabFragmentSignal()
        1 -> TabFragmentNetSpeed()
        2 -> TabFragmentDiagnosis()
        3 -> TabFragmentTools()
        else -> TabFragmentUser()
    }
}
