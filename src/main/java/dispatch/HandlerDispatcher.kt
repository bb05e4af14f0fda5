/*
 * Runs coroutine blocks by posting them to a Handler's queue, so they execute on that handler's
 * thread. The immediate twin shares the handler and name, and it skips posting when the caller is
 * already on the handler's looper. Delays use postDelayed.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Main dispatcher over handler. The immediate variant runs blocks in place when already on the
 * handler's thread.
 */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerDispatcher private constructor(
    val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : BaseDispatcher() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * The twin's own immediate is itself, because invokeImmediately is true there, so the chain
     * stops at one extra instance.
     */
    override val immediate: HandlerDispatcher =
        if (invokeImmediately) this else HandlerDispatcher(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * Resumes continuation after timeMillis; cancelling it removes the pending callback.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = DispatchRunnable(continuation, this)
        // Clamping to Long.MAX_VALUE / 2 keeps the current uptime plus the delay from overflowing.
        // When postDelayed returns false, no cancellation handler is registered.
        if (handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))) {
            continuation.invokeOnCancellation(RemoveCallbackFunction(this, block))
        }
    }

    override fun toString(): String =
        (name ?: handler.toString()).let { if (invokeImmediately) "$it.immediate" else it }
}
