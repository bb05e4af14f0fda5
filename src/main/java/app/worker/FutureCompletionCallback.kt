/*
 * Copies a finished Job's outcome onto the wrapped SettableFuture. Normal completion requires the
 * future to be set already, cancellation cancels it, and any other failure sets the underlying
 * cause.
 */
package app.worker

import java.util.concurrent.CancellationException

internal class FutureCompletionCallback(private val resultFuture: WorkerListenableFuture<Any?>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {

        if (throwable == null) {
            require(resultFuture.future.isDone) { "Failed requirement." }
        } else if (throwable is CancellationException) {
            resultFuture.future.cancel(true)
        } else {
            resultFuture.future.setException(throwable.cause ?: throwable)
        }
    }
}
