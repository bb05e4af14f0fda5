package click

import alert.PermissionDialog
import android.view.View
import permission.PermissionRequestAction

/**
 * The rationale dialog's accept button: closes the dialog, then runs the permission request.
 */
class AuthorizeClickListener(
    private val action: PermissionRequestAction,
    private val dialog: PermissionDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.onClick(v)
    }
}
