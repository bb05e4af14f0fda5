package dispatch

import kotlinx.coroutines.CancellableContinuation

internal class DispatchRunnable(
    @JvmField val owner: CancellableContinuation<Unit>,
    @JvmField val continuation: HandlerContinuation
) : Runnable {
    override fun run() {
        // Resumes directly on the handler's thread, without dispatching again.
        with(owner) { continuation.resumeUndispatched(Unit) }
    }
}
