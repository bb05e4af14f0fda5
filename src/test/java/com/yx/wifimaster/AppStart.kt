/*
 * Launches the app under Robolectric with native graphics. It builds SplashActivity, drains the
 * main looper so the splash can start its successor, then builds that successor from the same
 * intent the splash sent. A recursive walk over the successor's window collects its shown texts,
 * which are printed. The drawn decor view is then saved as a PNG under target.
 */
package com.yx.wifimaster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yx.wifimaster.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would: the launcher SplashActivity, then the activity it hands over to.
 * Prints the visible texts of that screen and writes a PNG of it. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // setup() runs create, start, postCreate, resume and visible, so work the splash posts
        // during those callbacks is queued but has not run yet.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns; if the splash started nothing by now
        // it is null, and the next line throws.
        val next = shadowOf(splash).nextStartedActivity
        // The class is resolved by name, so whichever screen the splash picked is built; passing
        // next gives it the extras the splash set.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        collect(root, texts)
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero width or height when the decor
        // view has no size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen-main.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.path}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped along with their texts.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
