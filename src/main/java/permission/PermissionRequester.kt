/*
 * Checks a set of runtime permissions, then either reports success, shows a rationale dialog, or
 * asks the system for the missing ones. A caller sets permissions, callbacks and rationale, calls
 * attachFragment to fix the context, host activity and request code, and then calls request. The
 * host's permission result must be forwarded to onRequestPermissionsResult, which drops results
 * with other request codes and ends in onGranted or onDenied. The rationale dialog is built from
 * an inflated layout and kept in the shared DialogHolder slot, so a later request dismisses the
 * earlier dialog. Its cancel button ends in onDenied with the denied names.
 */
package permission

import alert.PermissionDialog
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import click.AuthorizeClickListener
import com.yx.wifimaster.R
import dialog.DialogKeyListener
import dialog.DialogShowListener
import holder.DialogHolder

class PermissionRequester(){

    /**
     * Set by attachFragment; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * The fragment's activity, which receives the system permission request made in
     * requestPermissions.
     */
    lateinit var host: Activity
    /**
     * Matches results in onRequestPermissionsResult; attachFragment sets it to the fragment's
     * hashCode, otherwise it stays 0.
     */
    var requestCode: Int = 0

    /**
     * Null means there is nothing to check, and request calls onGranted straight away.
     */
    var permissions: Array<String>? = null
    /**
     * When true and a permission is missing, request shows the rationale dialog instead of asking
     * the system directly.
     */
    var showRationale = false
    /**
     * Dialog message; if it is null or empty, the message view stays hidden and hasMessage is
     * false.
     */
    var rationale: String? = null

    var onGranted: (() -> Unit)? = null
    var onDenied: ((Array<String>) -> Unit)? = null

    companion object {
        @JvmStatic
        fun checkPermissions(context: Context, vararg permissions: String): LinkedHashMap<String, Int> {
            val grantResults = LinkedHashMap<String, Int>()
            for (p in permissions) {
                grantResults[p] = ContextCompat.checkSelfPermission(context, p)
            }
            return grantResults
        }
    }

    fun attachFragment(context: Context, fragment: Fragment) {
        this.mContext = context
        this.host = fragment.requireActivity()
        this.requestCode = fragment.hashCode()
    }

    fun request() {
        // A null permissions array gives null results, which is treated as nothing to ask for.
        val results = this.permissions?.let { checkPermissions(this.mContext, *it) }
        if(results == null){
            onGranted?.invoke()
            return
        }
        val denied = ArrayList<String>()
        val granted = ArrayList<String>()
        for(entry in results.entries){
            if(entry.value == PackageManager.PERMISSION_GRANTED) {
                granted.add(entry.key)
            }else{
                denied.add(entry.key)
            }
        }
        // An empty permissions array also lands here, because its result map has no entries.
        if (denied.isEmpty()) {
            onGranted?.invoke()
        } else if(showRationale){
            val alertDialog: PermissionDialog?
            val context = mContext
            val content = rationale
            val acceptListener = PermissionRequestAction(0, this, denied)
            val cancelListener = DeniedPermissionClickListener(this, granted, denied)
            run {
                // The dialog that DialogHolder still holds is dismissed first, so only one
                // rationale dialog is shown at a time.
                val current = DialogHolder.dialog
                if (current != null) {
                    val dialog: Dialog? = current.dialog
                    if (dialog != null) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                            // a failure closing the previous dialog is ignored
                        }
                    }
                }
                alertDialog = PermissionDialog(context)
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.view_alertdialog, null)
                alertDialog!!.bgLayout = view.findViewById(R.id.lLayout_bg_com)
                alertDialog!!.title = view.findViewById(R.id.txt_title)

                // Every part of the layout starts hidden, and the steps below make visible only
                // the parts that are configured.
                alertDialog!!.title.visibility = View.GONE
                alertDialog!!.message = view.findViewById<View>(R.id.txt_msg) as TextView
                alertDialog!!.message.visibility = View.GONE
                alertDialog!!.negButton = view.findViewById<View>(R.id.btn_neg) as TextView
                alertDialog!!.negButton.visibility = View.GONE
                alertDialog!!.posButton = view.findViewById<View>(R.id.btn_pos) as TextView
                alertDialog!!.posButton.visibility = View.GONE
                alertDialog!!.icon = view.findViewById<View>(R.id.iv_icon) as ImageView
                alertDialog!!.icon.visibility = View.GONE
                val dialog = Dialog(context, R.style.alert_dialog)
                dialog.setContentView(view)
                alertDialog!!.dialog = dialog
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnShowListener(DialogShowListener())
                dialog.setOnKeyListener(DialogKeyListener(alertDialog))

                // The box is 85% of the root view's width; for example, a width of 1080 px gives
                // 918 px, and the height wraps its content.
                val width = (alertDialog!!.rootView.width * 0.85f).toInt()
                val lp = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
                alertDialog!!.bgLayout.setLayoutParams(lp)
                if (TextUtils.isEmpty(null)) {
                    alertDialog!!.title.visibility = View.GONE
                } else {
                    alertDialog!!.hasTitle = true
                    alertDialog!!.title.text = null
                    alertDialog!!.title.visibility = View.VISIBLE
                }
                alertDialog!!.hasIcon = false
                if (TextUtils.isEmpty(content)) {
                    alertDialog!!.hasMessage = false
                } else {
                    alertDialog!!.message.text = content
                    alertDialog!!.hasMessage = true
                }
                if (TextUtils.isEmpty("授权")) {
                    alertDialog!!.hasPositive = false
                } else {
                    alertDialog!!.posButton.text = "授权"
                    alertDialog!!.hasPositive = true
                    // The positive button passes the accept action and the dialog to
                    // AuthorizeClickListener.
                    alertDialog!!.posButton.setOnClickListener(AuthorizeClickListener(acceptListener, alertDialog!!))
                }
                if (TextUtils.isEmpty("取消")) {
                    alertDialog!!.hasNegative = false
                } else {
                    alertDialog!!.negButton.text = "取消"
                    alertDialog!!.hasNegative = true
                    // The negative button wraps cancelListener, which in turn sends the denied
                    // names to onDenied.
                    alertDialog!!.negButton.setOnClickListener(PermissionRequestAction(1, cancelListener, alertDialog))
                }
                var activity: Activity
                // With an Activity context, the dialog is shown and stored only while the activity
                // is not finishing. Any other context shows it every time.
                if (context is Activity) {
                    activity = context
                    if (!activity.isFinishing) {
                        alertDialog!!.show()
                    // Once shown, the dialog becomes the shared current dialog and is made
                    // non-cancelable, so neither the back key nor an outside tap cancels it.
                    DialogHolder.dialog = alertDialog
                    dialog.setCancelable(false)
                    alertDialog!!.cancelable = false
                    }
                } else {
                    alertDialog!!.show()
                    DialogHolder.dialog = alertDialog
                    dialog.setCancelable(false)
                    alertDialog!!.cancelable = false
                }


            }

        } else {
            // Without a rationale, the missing permissions go straight to the system request.
            requestPermissions(denied)
        }

    }

    /**
     * The host must call this from its permission-result callback. A different request code
     * returns early, so several requesters can share one host.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) {
            return
        }
        val denied = ArrayList<String>()
        val granted = ArrayList<String>()
        var index = 0

        // Each name is paired with grantResults by position, and only the names reported as denied
        // are collected.
        for (p in permissions) {
            if (grantResults[index++] == PackageManager.PERMISSION_DENIED) {
                denied.add(p)
            }
        }

        // Granted holds every requested permission that was not denied, including those already
        // held before the request. For example, if CAMERA and LOCATION are requested and only
        // LOCATION is denied, granted is CAMERA. If permissions is null, granted stays empty.
        this.permissions?.let {
            for (p in it) {
                if (!denied.contains(p)) {
                    granted.add(p)
                }
            }
        }

        // Any denial goes to onDenied with just the denied names, whether or not some permissions
        // were granted.
        if (denied.size == 0) {
            this.onGranted?.invoke()
        } else if (granted.size > 0) {
            this.onDenied?.invoke(denied.toTypedArray())
        } else {
            this.onDenied?.invoke(denied.toTypedArray())
        }
    }


    fun requestPermissions(list: List<String>) {
        // On M and later the host activity's own requestPermissions is used; earlier versions go
        // through ActivityCompat. Both calls use this requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.host.requestPermissions(
                list.toTypedArray(),
                requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this.host, list.toTypedArray(),
                requestCode
            )
        }
    }
}
