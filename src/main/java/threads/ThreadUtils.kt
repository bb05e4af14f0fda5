package threads

import android.os.Handler
import android.os.Looper

/**
 * Thread helpers.
 */
object ThreadUtils {
    /**
     * Lazily created holder of the main-thread handler.
     */
    object Holder {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
