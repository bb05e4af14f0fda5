package ui

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.app.AppCompatActivity
import netinfo.NetInfoEvent
import com.umeng.analytics.MobclickAgent
import com.yx.wifimaster.R
import dialog.DialogKeyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester

/**
 * Base activity providing a loading dialog, permission handling, analytics tracking
 * and a main-thread coroutine scope that is cancelled when the activity is destroyed.
 */
open class BaseActivity : AppCompatActivity(), CoroutineScope {

    var tag: String
    var loadingDialog: Dialog? = null

    /**
     * Set to this in init, so callers can reach the activity through a plain property instead of a
     * qualified this.
     */
    lateinit var activity: BaseActivity
    var eventBusRegistered: Boolean = false

    /**
     * MainScope uses the main dispatcher with a SupervisorJob; onDestroy cancels it, so coroutines
     * launched here stop with the activity.
     */
    private val coroutineScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * The permission manager for requesting permissions from the user.
     */
    lateinit var permissionManager: PermissionRequester

    init {
        activity = this
        tag = this.javaClass.simpleName
    }

    /**
     * Shows the loading dialog, creating it on first use, unless the activity is finishing.
     */
    fun showLoadingDialog() {
        // The dialog is built once and reused; later calls only show the existing instance.
        if (loadingDialog == null) {
            val dialog = Dialog(this, R.style.dialog)
            // Not cancelable, so back presses and outside taps do not close it; key events go to
            // DialogKeyListener instead.
            dialog.setCancelable(false)
            dialog.setOnKeyListener(DialogKeyListener(this, dialog))
            dialog.setContentView(R.layout.loading_dialog)
            val imageView = dialog.findViewById<ImageView>(R.id.main)
            dialog.findViewById<TextView>(R.id.textviewmain).setText(R.string.loading)
            imageView.setBackgroundResource(R.drawable.anim_loading)
            (imageView.background as AnimationDrawable).start()
            loadingDialog = dialog
        }
        // Showing a dialog for a finishing activity can fail with a bad window token, so the show
        // is skipped then.
        if (!isFinishing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Dismisses the loading dialog if it is showing and the activity is not finishing.
     */
    fun dismissLoadingDialog() {
        val dialog = loadingDialog
        if (!isFinishing && dialog != null && !isFinishing) {
            dialog.dismiss()
        }
    }

    /**
     * Sets the title bar's text and shows its back icon with the given click listener.
     */
    fun initTitleBar(title: String, backListener: View.OnClickListener) {
        findViewById<View>(R.id.rl_title_root).run {
            findViewById<AppCompatTextView>(R.id.actv_title).text = title
            val backIcon = findViewById<ImageView>(R.id.iv_lb1)
            backIcon.visibility = View.VISIBLE
            backIcon.setImageResource(R.mipmap.icon_back)
            backIcon.setOnClickListener(backListener)
        }
    }

    /**
     * Called when the activity is created.
     * Initializes the permission manager with the activity context and host.
     */
    @CallSuper
    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created only after super.onCreate; reading it earlier throws, since it is lateinit.
        permissionManager = PermissionRequester()
        permissionManager.apply {
            this.mContext = this@BaseActivity.activity
            host = this@BaseActivity.activity
            // This activity's hash code is used as the request code.
            requestCode = this@BaseActivity.activity.hashCode()
        }
    }

    /**
     * Called when the activity is resumed.
     * Starts tracking the current page for analytics unless this is an [UntrackedActivity].
     */
    @CallSuper
    open override fun onResume() {
        super.onResume()
        // Subclasses of UntrackedActivity skip page start and end events but still report session
        // resume and pause.
        if (this !is UntrackedActivity) {
            MobclickAgent.onPageStart(this::class.java.simpleName)
        }
        MobclickAgent.onResume(this)
    }

    /**
     * Called when the activity is paused.
     * Ends tracking of the current page for analytics unless this is an [UntrackedActivity].
     */
    @CallSuper
    open override fun onPause() {
        super.onPause()
        if (this !is UntrackedActivity) {
            MobclickAgent.onPageEnd(this::class.java.simpleName)
        }
        MobclickAgent.onPause(this)
    }

    /**
     * Final, so subclasses cannot override it; each result also goes to every fragment currently
     * attached.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // A dialog left open while finishing (dismissLoadingDialog skips then) is closed here.
        loadingDialog?.dismiss()
        // Cancels this activity's coroutine scope, through CoroutineScope.cancel.
        cancel()
        // Registration does not happen here; whoever registers must set eventBusRegistered so
        // unregister runs on destroy.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceive(event: NetInfoEvent) {
        throw NullPointerException()
    }
}
