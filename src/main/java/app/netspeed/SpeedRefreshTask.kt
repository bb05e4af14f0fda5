/*
 * A timer task that ends the download phase. It marks every unfinished, uncancelled task as
 * cancelled and stopped, then clears the presenter's running flag.
 */
package app.netspeed

import java.util.TimerTask

class SpeedRefreshTask(private val presenter: NetspeedPresenter) : TimerTask() {
    override fun run() {
        for(task in presenter.tasks) {
            val state = task.state
            // Tasks that are already finished or cancelled keep their state unchanged.
            if(!state.canceled && !state.finished) {
                state.canceled = true
                state.stopped = true
            }
        }
        presenter.running = false
    }
}
