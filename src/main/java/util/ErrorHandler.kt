package util

import android.util.Log

/**
 * Logs failures that the flows only report.
 */
object ErrorHandler {
    private const val TAG = "ErrorHandler"

    fun handle(throwable: Throwable?) {
        Log.e(TAG, throwable?.toString() ?: "unknown error", throwable)
    }
}
