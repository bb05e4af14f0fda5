package alert

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Permission rationale dialog. PermissionRequester fills in the views and flags; show() applies
 * the has* flags to the views' visibility before showing the dialog.
 */
class PermissionDialog(context: Context) {

    lateinit var bgLayout: LinearLayout
    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var negButton: TextView
    lateinit var posButton: TextView
    lateinit var icon: ImageView
    lateinit var dialog: Dialog

    /**
     * Stands for the screen: a detached view laid out to the display width, so its width is
     * known before the dialog is shown.
     */
    val rootView: View = View(context).apply {
        layout(0, 0, context.resources.displayMetrics.widthPixels, 0)
    }

    var hasTitle = false
    var hasIcon = false
    var hasMessage = false
    var hasPositive = false
    var hasNegative = false
    var cancelable = true

    fun show() {
        title.visibility = if (hasTitle) View.VISIBLE else View.GONE
        icon.visibility = if (hasIcon) View.VISIBLE else View.GONE
        message.visibility = if (hasMessage) View.VISIBLE else View.GONE
        posButton.visibility = if (hasPositive) View.VISIBLE else View.GONE
        negButton.visibility = if (hasNegative) View.VISIBLE else View.GONE
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
