package permission

import alert.PermissionDialog
import android.view.View

/**
 * Click actions of the rationale dialog. Kind 0: target is a PermissionRequester and payload the
 * denied permissions, which are requested from the system. Kind 1: target is a
 * DeniedPermissionClickListener and payload the dialog, which is closed before the listener runs.
 */
class PermissionRequestAction(val kind: Int, val target: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val requester = target as PermissionRequester
                @Suppress("UNCHECKED_CAST")
                val denied = payload as List<String>
                requester.requestPermissions(denied)
            }
            1 -> {
                (payload as PermissionDialog?)?.dismiss()
                (target as DeniedPermissionClickListener).onClick(view)
            }
        }
    }
}
