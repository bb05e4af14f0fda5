/*
 * Implements the diagnosis activity's status callback by changing its views. Both outcomes hide
 * the loading view and show the status icon. A warning sets the warning image. A result writes the
 * entry's dns field into the detail text and sets the ok image.
 */
package app.testtask

import android.view.View
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DiagnosisActivity
import app.netinfo.NetInfoEntry

class DiagnosisStatusListener(
    private val activity: DiagnosisActivity
) : DiagnosisActivity.StatusListener {

    override fun showWarning() {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.statusIcon.visibility = View.VISIBLE
        activity.binding.statusIcon.setImageResource(R.mipmap.ic_test_warming)
    }

    override fun showResult(info: NetInfoEntry) {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.statusIcon.visibility = View.VISIBLE
        activity.binding.detailText.text = info.dns
        activity.binding.statusIcon.setImageResource(R.mipmap.ic_test_ok)
    }
}
