/*
 * Provides a fragment base that builds its view once and reuses it, runs a main-thread coroutine
 * scope and reports analytics. onAttach must run first, because it stores the context and activity
 * that onCreateView and the analytics calls read. On the first onCreateView a permission requester
 * and the root view are created and initViews runs. On every call the cached view is detached from
 * any old parent and initData runs. The scope is cancelled in onDestroy.
 */
package ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import netinfo.NetInfoEvent
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester

abstract class BaseFragment : Fragment(), CoroutineScope {

    /**
     * Assigned in onAttach, so reading context_ or currentContext() before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    val context_: Context
        get() = context

    private lateinit var activity: Activity
    val rootActivity: Activity
        get() = activity

    fun currentContext(): Context = context

    fun currentActivity(): Activity = activity

    lateinit var mPermissionManager: PermissionRequester
    private val coroutineScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    lateinit var mInflater: LayoutInflater
    var rootView: View? = null


    /**
     * Taken from the runtime subclass, so each subclass reports its own class name as the
     * analytics page.
     */
    private val tag: String = this::class.java.simpleName

    @CallSuper
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        this.activity = requireActivity()
    }

    @CallSuper
    final override fun onStop() {
        super.onStop()
    }

    open override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mInflater = inflater
        if (rootView == null) {
            mPermissionManager = PermissionRequester().apply {
                this.attachFragment(context_, this@BaseFragment)
            }
            rootView = createView(inflater, container)
            initViews(inflater)
        }
        (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        initData(inflater)
        return rootView
    }

    final override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(rootActivity)
        MobclickAgent.onPageStart(tag)
    }

    final override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(rootActivity)
        MobclickAgent.onPageEnd(tag)
    }

    @CallSuper
    open override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in childFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    abstract fun initData(inflater: LayoutInflater)
    /**
     * Runs only while rootView is null and must return non-null, since onCreateView then reads
     * rootView!!.
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout?
    abstract fun initViews(inflater: LayoutInflater)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orgEvent(event: NetInfoEvent) {
    }
}
