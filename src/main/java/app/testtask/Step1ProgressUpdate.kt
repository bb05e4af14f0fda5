/*
 * Sets the radiation test progress bar directly. Callers must be on the main thread.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity

fun step1ProgressUpdate(activity: RadiationTestActivity, progress: Int) {
    activity.binding.progressBar.progress = progress
}
