/*
 * Appends one line of ping output to the activity's log view and scrolls so the newest line stays
 * in view.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.PingTestActivity

internal class PingLogAppendAction(
    private val activity: PingTestActivity,
    private val message: String
) {
    operator fun invoke() {
        activity.binding.logText.append(message + "\n")
        val logView = activity.binding.logText
        val lineCount = logView.lineCount
        // This is an estimate of the content height: 20 lines at 40px gives 800, and in a 600px
        // view it scrolls to y=200.
        val top = logView.lineHeight * lineCount
        if (top > logView.height) {
            logView.scrollTo(0, top - logView.height)
        }
    }
}
