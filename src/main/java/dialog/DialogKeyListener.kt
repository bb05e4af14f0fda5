package dialog

import alert.PermissionDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import ui.BaseActivity

/**
 * Back key handling for the app's dialogs. The key is consumed; on release the contact dialog
 * closes, the permission dialog closes only while cancelable, and the loading dialog closes
 * unless its activity is finishing.
 */
class DialogKeyListener private constructor(
    private val builder: ContactDialogBuilder?,
    private val activity: BaseActivity?,
    private val loadingDialog: Dialog?,
    private val permissionDialog: PermissionDialog?
) : DialogInterface.OnKeyListener {

    constructor(builder: ContactDialogBuilder) : this(builder, null, null, null)

    constructor(activity: BaseActivity, dialog: Dialog) : this(null, activity, dialog, null)

    constructor(dialog: PermissionDialog) : this(null, null, null, dialog)

    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (event?.action == KeyEvent.ACTION_UP) {
            if (builder != null) {
                builder.dialog.dismiss()
            } else if (permissionDialog != null) {
                if (permissionDialog.cancelable) {
                    permissionDialog.dismiss()
                }
            } else if (activity != null && loadingDialog != null && !activity.isFinishing) {
                loadingDialog.dismiss()
            }
        }
        return true
    }
}
