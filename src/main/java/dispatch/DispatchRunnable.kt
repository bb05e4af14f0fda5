/*
 * Wraps a continuation as a Runnable so a handler resumes it directly on its thread.
 */
package dispatch

import kotlinx.coroutines.CancellableContinuation

internal class DispatchRunnable(
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val dispatcher: HandlerDispatcher
) : Runnable {
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
