package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * Holds the parts of the contact dialog that TabFragmentUser builds from layout_custom_dialog.
 */
class ContactDialogBuilder(context: Context) {

    lateinit var lLayout_bg: LinearLayout
    lateinit var ll_pos: LinearLayout
    lateinit var ll_neg: LinearLayout
    lateinit var ll_btnZone: LinearLayout
    lateinit var ll_head: LinearLayout
    lateinit var ll_contain: LinearLayout
    lateinit var alert_layout: LinearLayout
    lateinit var dialog: Dialog

    /**
     * Stands for the screen: a detached view laid out to the display width, so the dialog width
     * can be taken from it before showing.
     */
    val anchorView: View = View(context).apply {
        layout(0, 0, context.resources.displayMetrics.widthPixels, 0)
    }
}
