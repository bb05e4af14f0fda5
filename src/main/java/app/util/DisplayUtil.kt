package app.util

import android.content.Context

/**
 * Screen size and unit conversions.
 */
object DisplayUtil {
    /** Screen width in pixels. */
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Pixels to dp, rounded. */
    fun pxToDp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
