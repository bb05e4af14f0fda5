package app.storage

import android.os.Environment

import java.io.File

object StorageConstants {
    const val NO_VALUE = 0

    /**
     * Runs on the first access to the object; reading the const NO_VALUE is inlined and never
     * triggers it.
     */
    init {
        // Values are computed but not kept.
        Environment.getExternalStorageDirectory().toString()
        File.separator
    }
}
