/*
 * A timer task that cancels the presenter's calls tagged with the given context, then sets the
 * presenter's running flag to false.
 */
package app.netspeed

import android.content.Context
import java.util.TimerTask

class CancelRequestsTask(
    private val presenter: NetspeedPresenter,
    private val tag: Context
) : TimerTask() {
    override fun run() {
        presenter.cancelAll(tag)
        presenter.running = false
    }
}
