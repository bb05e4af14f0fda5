package ui

import android.os.Bundle
import com.umeng.analytics.MobclickAgent

/**
 * A [BaseActivity] whose pages are not reported through analytics page start and end events.
 * It only reports the session resume and pause calls itself.
 */
open class UntrackedActivity : BaseActivity() {

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState The saved instance state Bundle from any previous invocation
     *                           of this method, or ``null`` if this is a first-time creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds nothing beyond BaseActivity.onCreate, which still sets up the permission manager.
        super.onCreate(savedInstanceState)
    }

    /**
     * Called when the activity comes into the foreground; reports the resume to analytics.
     */
    final override fun onResume() {
        // Final, so subclasses cannot change analytics reporting; BaseActivity.onResume skips page
        // start for this type.
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * Called when the activity loses focus; reports the pause to analytics.
     */
    final override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
