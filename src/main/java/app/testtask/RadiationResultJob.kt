/*
 * Shows the radiation summary from the average strength and station count stored earlier on the
 * activity. It then animates the progress bar from 80 to 100 as the third step. Each value goes to
 * RadiationStep3OtherJob, which waits before updating the bar. When the flow ends, normally or
 * not, RadiationStep3Coroutine receives the collector and the cause. Collection runs in the
 * activity's lifecycle scope, so it stops when that scope is cancelled.
 */
package app.testtask

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class RadiationResultJob(private val activity: RadiationTestActivity) {
    suspend operator fun invoke(cause: Throwable?) {
        activity.binding.apply {
            resultLayout.visibility = View.VISIBLE
            averageText.text = "平均强度：${activity.averageStrength}dBm"
            stationText.text = "基站信号：${activity.stationCount}个"
        }
        // levelBackgrounds and levelTexts are read at the same index, so they must stay parallel
        // in length and order.
        val level = RadiationTestActivity.levelIndex(activity.averageStrength)
        activity.binding.levelText.setBackgroundResource(
            activity.levelBackgrounds[level]
        )
        activity.binding.levelText.text = activity.levelTexts[level]
        activity.binding.progressBar.setCenterText("其他辐射源")
        // Step 3 walks the progress from 80 to 100
        (80..100).asFlow()
            .flowOn(Dispatchers.IO)
            .onEach { RadiationStep3OtherJob(activity)(it) }
            .onCompletion { RadiationStep3Coroutine(activity)(this, it) }
            .launchIn(activity.lifecycleScope)
    }
}
