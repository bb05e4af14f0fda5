package app.progress

import android.os.SystemClock

class Progress {
    var currentByteCount = 0L
    var totalByteCount = 0L

    /**
     * Counters start at zero and finish at false until set.
     */
    var finish = false

    init {
        val currentTimeMillis = SystemClock.elapsedRealtime()
    }

    override fun toString(): String {
        return "Progress(currentByteCount=$currentByteCount, totalByteCount=$totalByteCount, finish=$finish)"
    }
}
