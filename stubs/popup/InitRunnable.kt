/*
 * Stand-in for BasePopup's init runnable (razerdp.basepopup, not available here), under the name
 * the project uses: hands the inflated layout to the popup as its content view.
 */
package popup

import android.view.View
import razerdp.basepopup.BasePopupWindow

/** Sets [contentView] (which may be null) as the content view of [popup]. */
class InitRunnable(
    private val popup: BasePopupWindow,
    private val contentView: View?
) : Runnable {
    override fun run() {
        popup.setContentView(contentView)
    }
}
