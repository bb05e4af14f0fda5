/*
 * Click handler that sends the denied permission names, as an array, to the requester's onDenied
 * callback.
 */
package permission

import android.view.View

class DeniedPermissionClickListener(val requester: PermissionRequester, val grantedList: List<String>, val deniedList: List<String>) :  View.OnClickListener  {
    override fun onClick(view: View?) {
        requester.onDenied?.invoke(deniedList.toTypedArray())
    }
}
