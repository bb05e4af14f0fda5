package dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passes coroutine exceptions to the thread's uncaught exception pre-handler on API 26 and 27.
 */
internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holds this as a not-yet-looked-up marker; afterwards it holds the Method or null, so a
     * failed lookup is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only API 26 and 27 are handled; on other versions the exception is not passed on here.
        if (Build.VERSION.SDK_INT in 26 until 28) {
            (preHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * Looks up the public static getUncaughtExceptionPreHandler method once and caches the result,
     * which may be null.
     */
    private fun preHandler(): Method? {
        val current = _preHandler
        if (current !== this) return current as Method?
        val method = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
            }
        } catch (ignore: Throwable) {
            null
        }
        _preHandler = method
        return method
    }
}
