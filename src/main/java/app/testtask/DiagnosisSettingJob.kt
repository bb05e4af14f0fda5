/*
 * Fills the settings row from an operator code. Codes 1–3 map to named carriers, 0 to "other", and
 * anything else to unknown. Every path stores the shown name and a passing result, then swaps the
 * loading view for the OK icon.
 */
package app.testtask

import android.view.View
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DiagnosisActivity

class DiagnosisSettingJob(
    private val activity: DiagnosisActivity,
    private val operatorType: Int
) {
    suspend operator fun invoke() {
        activity.binding.settingText.text = when (operatorType) {
            1 -> "中国移动"
            2 -> "中国联通"
            3 -> "中国电信"
            0 -> "其他"
            else -> "未知运营商"
        }
        activity.result.putString("setting", activity.binding.settingText.text.toString())
        activity.result.putBoolean("settingResult", true)
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.resultIcon.visibility = View.VISIBLE
        activity.binding.resultIcon.setImageResource(R.mipmap.ic_test_ok)
    }
}
