/*
 * Shared by the tool tests. It builds MainActivity with no intent, switches to the Tools tab and
 * finds that tab's fragment by tag "tab3". It then clicks the view the caller picks from the
 * fragment's binding and returns the intent that click recorded.
 */
package com.yx.wifimaster

import android.content.Intent
import android.os.Looper
import android.view.View
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.fragments.TabFragmentTools
import databinding.FragmentToolsBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens MainActivity's Tools tab, clicks the entry [pick] names and returns the intent it started. */
fun openFromToolsTab(pick: (FragmentToolsBinding) -> View): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabTools.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val tools = main.supportFragmentManager.findFragmentByTag("tab3") as TabFragmentTools
    pick(tools.getBinding()).performClick()
    return shadowOf(main).nextStartedActivity
}
