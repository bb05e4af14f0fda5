/*
 * Waits two seconds, then puts the radiation test screen into its finished state. The loading view
 * is shown and the average and other-radiation texts are reset. The progress bar then reports
 * "scan complete" together with an overall level.
 */
package app.testtask

import android.view.View
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RadiationStep3Coroutine(private val activity: RadiationTestActivity) {

    suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        delay(2_000L)
        activity.binding.loading.visibility = View.VISIBLE
        activity.binding.avgText.text = "平均强度：--"
        activity.binding.otherText.text = "其他辐射：0个"
        // The level view uses the index for a fixed -200 reading, not a measured value.
        val index = RadiationTestActivity.levelIndex(-200)
        // Both lists are read with the same index, so their entries must be in matching order.
        activity.binding.levelView.setBackgroundResource(activity.levelBackgrounds.get(index))
        activity.binding.levelView.text = activity.levelTexts.get(index)
        activity.binding.progressBar.setTopText("扫描完成")
        // The overall level uses the midpoint of the maximum and minimum; for example, -40 and -80
        // give -60.
        val overallIndex = RadiationTestActivity.levelIndex((activity.maxValue + activity.minValue) / 2)
        activity.binding.progressBar.setCenterText("综合辐射水平：" + activity.levelTexts.get(overallIndex))
    }
}
