package dialog

import android.content.DialogInterface

/**
 * Show listener of the app's dialogs. Everything is set up before show(), so nothing is left to
 * do when the dialog appears.
 */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
    }
}
