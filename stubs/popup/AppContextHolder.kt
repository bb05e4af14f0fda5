/*
 * Stand-in for BasePopup's application-context holder (razerdp.basepopup.BasePopupSDK, not
 * available here), under the name the project uses.
 */
package popup

import android.content.Context
import android.content.ContextWrapper

/**
 * The application context, wrapped. It is remembered from the latest popup built with a context,
 * else taken from the running application.
 */
object AppContextHolder {
    private var app: ContextWrapper? = null

    val context: ContextWrapper
        get() = app ?: ContextWrapper(currentApplication()).also { app = it }

    /** Keeps the application context of [context]. */
    @JvmStatic
    fun remember(context: Context) {
        app = ContextWrapper(context.applicationContext ?: context)
    }

    private fun currentApplication(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
