package permission

import android.view.View

class DeniedPermissionClickListener(val requester: PermissionRequester, val grantedList: List<String>, val deniedList: List<String>) :  View.OnClickListener  {
    override fun onClick(view: View?) {
        val r = requester
        val g = grantedList
        val d = deniedList
        // Passes only the denied names, as an array, to onDenied. Nothing happens if onDenied is
        // null.
        r.onDenied?.invoke(d.toTypedArray())
    }
}
