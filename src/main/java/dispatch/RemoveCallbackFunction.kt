/*
 * Removes the stored runnable from the owner's handler whenever invoked, ignoring the cause
 * argument.
 */
package dispatch

import kotlin.jvm.internal.Lambda

internal class RemoveCallbackFunction(
    private val owner: HandlerDispatcher,
    private val callback: DispatchRunnable
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.handler.removeCallbacks(callback)
    }
}
