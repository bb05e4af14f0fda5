/*
 * Runs the worker's doWork and stores its result, or any Throwable it throws, in the worker's
 * future, so failures go to the future instead of the caller.
 */
package app.worker

import androidx.work.CoroutineWorker

/**
 * @see androidx.work.CoroutineWorker
 */
internal class WorkerStartWork (private val worker: CoroutineWorker){

    suspend operator fun invoke() {
        try {
            val output = worker.doWork()
            worker.future.set(output)
        } catch (throwable: Throwable) {
            worker.future.setException(throwable)
        }
    }
}
