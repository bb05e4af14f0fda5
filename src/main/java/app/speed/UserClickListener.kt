/*
 * Handles clicks on the user tab. Click types 0 and 1 both go back to the fragment's own onClick.
 * Any other type copies a fixed contact text to the clipboard and shows a success toast.
 */
package app.speed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.yx.wifimaster.ui.fragments.TabFragmentUser
import toast.ToastUtils

class UserClickListener(
    private val fragment: TabFragmentUser,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> fragment.onClick(v)
            1 -> fragment.onClick(v)
            else -> {
                // Uses the fragment's current activity both for the clipboard service and as the
                // toast context.
                val clipboardManager = fragment.currentActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", "contact@mail.example")
                clipboardManager.setPrimaryClip(clip)
                ToastUtils.show(fragment.currentActivity(), "复制成功")
            }
        }
    }
}
