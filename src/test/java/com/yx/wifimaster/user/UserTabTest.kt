/*
 * Opens MainActivity, switches to the User fragment (tag "tab4") and clicks one entry, then checks
 * the activity or dialog that the click produced. Robolectric does not launch started activities,
 * so started() takes the recorded intent, checks its target class and builds that activity from
 * it. Dialogs are reached through ShadowDialog. The back-key test relies on the Signal tab's
 * permission rationale having been shown behind the contact dialog.
 */
package com.yx.wifimaster.user

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.testtask.ArticleWebViewClient
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.AboutActivity
import com.yx.wifimaster.ui.activity.ArticleBrowserActivity
import com.yx.wifimaster.ui.fragments.TabFragmentUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The User tab's about, privacy/agreement and feedback entries. */
@RunWith(RobolectricTestRunner::class)
class UserTabTest {

    /**
     * Set by clickUserEntry; started() reads this activity's next started intent, so
     * clickUserEntry has to run first.
     */
    private lateinit var main: MainActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts MainActivity, switches to the User tab and clicks the entry [id]. */
    private fun clickUserEntry(id: Int) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabUser.performClick()
        idle()
        val user = main.supportFragmentManager.findFragmentByTag("tab4") as TabFragmentUser
        // requireView throws if the fragment has no view yet, which is why the tab click is idled
        // first.
        user.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Builds the activity MainActivity started last, as the system would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call uses up one start. If
        // nothing was started, the component check below fails.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.title() = findViewById<TextView>(R.id.actv_title).text.toString()
    /**
     * The lookup is limited to the title bar, so the back arrow inside it is the one clicked.
     */
    private fun Activity.back() = findViewById<View>(R.id.rl_title_root).findViewById<View>(R.id.iv_lb1).performClick()

    @Test
    fun aboutShowsVersionAndBackCloses() {
        clickUserEntry(R.id.ll_about)
        val about = started(AboutActivity::class.java)
        assertEquals("1.0.1", about.findViewById<TextView>(R.id.tv_version_name).text.toString())
        about.back()
        // The back arrow only has to finish the activity; isFinishing checks this without
        // destroying it.
        assertTrue(about.isFinishing)
    }

    @Test
    fun privacyOpensBrowserWithItsUrl() {
        clickUserEntry(R.id.ll_privacy)
        val page = started(ArticleBrowserActivity::class.java)
        assertEquals("隐私政策", page.title())
        val web = page.findViewById<WebView>(R.id.jiSuWebView)
        // lastLoadedUrl is the argument of the last loadUrl call.
        assertEquals("https://www.company.example/wifi/privacy.html", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient is ArticleWebViewClient)
        page.back()
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedbackDialogCopiesAddress() {
        clickUserEntry(R.id.ll_feedback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A positive width means the background layout was given an explicit pixel width, because
        // WRAP_CONTENT and MATCH_PARENT are negative.
        assertTrue(dialog.findViewById<View>(R.id.lLayout_bg_com).layoutParams.width > 0)
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Item 0 of the primary clip holds the copied address.
        assertEquals("contact@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    private fun Dialog.pressBack() {
        // Both down and up are sent, because a Dialog acts on back when the key is released after
        // a tracked press.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** Back closes the contact dialog but not the permission rationale, which is not cancelable. */
    @Test
    fun backKeyClosesContactDialogOnly() {
        // With permissions denied the Signal tab has put up the rationale dialog.
        clickUserEntry(R.id.ll_feedback)
        val dialogs = ShadowDialog.getShownDialogs()
        // The second-to-last shown dialog is the rationale that the Signal tab put up at start,
        // and the last one is the contact dialog on top of it.
        val (rationale, contact) = dialogs[dialogs.size - 2] to dialogs.last()
        contact.pressBack()
        assertFalse(contact.isShowing)
        rationale.pressBack()
        // A dialog that is not cancelable ignores back and stays shown.
        assertTrue(rationale.isShowing)
    }
}
