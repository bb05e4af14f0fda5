/*
 * Listener that the diagnosis activity calls with the outcome of the operator lookup. Both paths
 * hide the loader and show the icon. Success displays and stores the entry's operator name with a
 * passing flag. Failure shows the warning icon and stores only a failing flag, leaving the label
 * and the "setting" key untouched.
 */
package app.testtask

import android.view.View
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DiagnosisActivity
import app.netinfo.NetInfoEntry

class SettingResultCallback(private val activity: DiagnosisActivity) : DiagnosisActivity.SettingResultListener {
    override fun onSuccess(entry: NetInfoEntry) {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.resultIcon.visibility = View.VISIBLE
        activity.binding.resultIcon.setImageResource(R.mipmap.ic_test_ok)
        activity.binding.settingText.text = entry.operator
        activity.result.putString("setting", entry.operator)
        activity.result.putBoolean("settingResult", true)
    }

    override fun onFailed() {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.resultIcon.visibility = View.VISIBLE
        activity.binding.resultIcon.setImageResource(R.mipmap.ic_test_warming)
        activity.result.putBoolean("settingResult", false)
    }
}
