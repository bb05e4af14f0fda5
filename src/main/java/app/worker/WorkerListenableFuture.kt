/*
 * Presents a Job as a ListenableFuture. Every query, listener and cancel call is forwarded to an
 * internal SettableFuture, which FutureCompletionCallback settles once the job completes.
 */
package app.worker

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

internal class WorkerListenableFuture<R>(

    private val job: Job): ListenableFuture<R> {

    /**
     * Returns a reference to the underlying future, to which [job] is attached.
     */
    val future: SettableFuture<R> = SettableFuture.create()

    init {
        // The cast is unchecked because of type erasure, which lets one callback type serve any R.
        // Registering in init ties the future to the job from construction onward.
        job.invokeOnCompletion(FutureCompletionCallback(this as WorkerListenableFuture<Any?>))
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun get(): R {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return future.get(timeout, unit)
    }

    override fun isDone(): Boolean {
        return future.isDone
    }
}
