package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    // Dispatcher for the main looper, or null if it could not be created.
    private val mainDispatcher: BaseDispatcher? = runCatching {
        // Any failure building the handler leaves mainDispatcher null instead of throwing during
        // object initialization.
        HandlerDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Prefers an asynchronous handler, falling back to a plain one when that constructor is missing.
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // API 28 and up provides the static Handler.createAsync, invoked here by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        try {
            // Below 28, the constructor's true flag makes the handler asynchronous; without it, a
            // plain Handler is returned.
            return Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(
                looper, null, true
            )
        } catch (ignore: NoSuchMethodException) {
        }
        return Handler(looper)
    }

}
