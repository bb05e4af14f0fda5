/*
 * Runs when the Wi‑Fi step finishes. It shows the average strength, the Wi‑Fi count and the
 * strength level, then starts the mobile step as a flow of progress values from 30 to 80.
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
import kotlinx.coroutines.flow.onStart

suspend fun step1WifiCompletionHandler(activity: RadiationTestActivity) {
    activity.binding.resultLayout.visibility = View.VISIBLE
    activity.binding.averageText.text = "平均强度：${activity.averageStrength}dBm"
    activity.binding.wifiCountText.text = "wifi信号：${activity.wifiCount}个"
    // The same index selects from both levelBackgrounds and levelTexts, so it must be valid for
    // each of them.
    val level = RadiationTestActivity.levelIndex(activity.averageStrength)
    activity.binding.levelText.setBackgroundResource(activity.levelBackgrounds[level])
    activity.binding.levelText.text = activity.levelTexts[level]
    activity.binding.progressBar.setCenterText("基站信号辐射")
    val startProgress = 30
    val endProgress = 80
    // flowOn(IO) affects only the range emission. onEach runs in lifecycleScope, and each value
    // then goes through IO, waits 100ms, and updates the UI on the main thread. That makes 51
    // values, about 5.1s in all. onStart runs before the first value. onCompletion gets null on
    // normal completion, otherwise the failure or cancellation. launchIn returns at once, and the
    // flow is cancelled with the activity's lifecycle.
    startProgress.rangeTo(endProgress)
        .asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { progress -> step2MobileProgressJob(activity, progress) }
        .onStart { RadiationStep2MobileJob(activity)() }
        .onCompletion { cause -> RadiationResultJob(activity)(cause) }
        .launchIn(activity.activity.lifecycleScope)
}
