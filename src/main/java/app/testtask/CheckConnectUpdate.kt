/*
 * Turns a measured delay into the diagnosis screen's connection row. It hides the progress view,
 * shows the icon and the delay text, and writes a pass flag and the shown text into the activity's
 * result.
 */
package app.testtask

import android.view.View
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DiagnosisActivity

fun checkConnectUpdate(activity: DiagnosisActivity, delay: Int) {
    activity.binding.progressView.visibility = View.GONE
    activity.binding.connectIcon.visibility = View.VISIBLE
    // A delay of -1 marks a timeout, so the timeout text is shown instead of a number.
    if (delay == -1) {
        activity.binding.connectText.text = "超时"
    } else {
        activity.binding.connectText.text = "${delay}毫秒"
    }
    // Only 0 to 999 passes. For example, 250 gets the ok icon, while 1000 and -1 both get the
    // warning icon.
    if (delay < 1000 && delay > -1) {
        activity.binding.connectIcon.setImageResource(R.mipmap.ic_test_ok)
        activity.result.putBoolean("connectResult", true)
    } else {
        activity.binding.connectIcon.setImageResource(R.mipmap.ic_test_warming)
        activity.result.putBoolean("connectResult", false)
    }

    // Saves the text exactly as displayed, whether it is the timeout text or something like
    // "250毫秒".
    activity.result.putString("connection", activity.binding.connectText.text.toString())
}
