/*
 * Runs one timed phase of the speed test as a flow and shows its readings in the fragment's views.
 * The flow comes from StartNetSpeedTimerContinuation on the IO dispatcher.
 * NetSpeedBaselineContinuation runs at start, NetSpeedCollector takes onUpdate for readings, and
 * NetSpeedResultContinuation takes uploadUpdate at completion. With interval 1, the final value is
 * stored as the download speed and the upload phase begins. Otherwise it is stored as the upload
 * speed and DelayTestCoroutine follows.
 */
package app.speed

import app.netspeed.NetSpeedBaselineContinuation
import app.netspeed.NetSpeedCollector
import app.netspeed.NetSpeedResultContinuation
import app.netspeed.NetspeedPresenter
import app.netspeed.StartNetSpeedTimerContinuation
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SpeedTimerCoroutine(
    private val fragment: TabFragmentNetSpeed,
    private val interval: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val present = fragment.present
        // Each callback launches on Dispatchers.Main because it may be called from the flow's
        // collection context, which need not be the main thread.
        val onUpdate: (Long) -> Unit = { avgSpeed ->
            scope.launch(Dispatchers.Main) {
                // Divides by 128 and then multiplies by scaleFactor, so 1280 with a scaleFactor of
                // 1 gives 10.0. Only the text is clamped at zero; the meter gets the raw value.
                val rawSpeed = avgSpeed.toFloat() / 128 * fragment.scaleFactor
                val displaySpeed = if (rawSpeed < 0) 0f else rawSpeed
                fragment.binding.speedMeter.setValue(rawSpeed)
                fragment.binding.tvCurrentSpeed.setText(String.format("%.2f", displaySpeed))
            }
        }

        val uploadUpdate: (Long) -> Unit = { avgSpeed ->
            scope.launch(Dispatchers.Main) {
                val rawSpeed = avgSpeed.toFloat() / 128 * fragment.scaleFactor
                // The live readout is zeroed before the final value is written to the download or
                // upload field.
                fragment.binding.speedMeter.setValue(0f)
                fragment.binding.tvCurrentSpeed.setText("0.00")
                if (interval == 1) {
                    fragment.present.running = false
                    fragment.binding.speedMeter.setValue(0f)
                    val uploadUrls = NetspeedPresenter.replaceWithRandomDigits(
                        "https://node-219-150-218-123.speedtest.cn:51090/upload?r=##"
                    )
                    fragment.present.uploadFiles(fragment.requireContext(), *uploadUrls)

                    fragment.launch {
                        fragment.runSpeedTest(0)
                    }

                    fragment.downloadSpeed = rawSpeed
                    // Pick the bandwidth range the measured speed falls into
                    val levels = fragment.speedLevels
                    val bandwidthText = if (rawSpeed < levels[0]) {
                        "\u60a8\u7684\u5f53\u524d\u7f51\u901f\u5c0f\u4e8e1M\u5e26\u5bbd"
                    } else if (rawSpeed > levels.last()) {
                        "\u60a8\u7684\u5f53\u524d\u7f51\u901f\u76f8\u5f53\u4e8e1000M\u4ee5\u4e0a\u5e26\u5bbd"
                    } else {
                        // rawSpeed is at least levels[0] here, so any match has index 1 or more
                        // and levels[index - 1] is in range. For example, levels 1, 10, 100 with a
                        // speed of 50 give index 2 and the 10M~100M range. A result of -1 means no
                        // level exceeds rawSpeed.
                        val index = levels.indexOfFirst { level -> rawSpeed < level }
                        if (index >= 0) {
                            "\u60a8\u7684\u5f53\u524d\u7f51\u901f\u76f8\u5f53\u4e8e" + levels[index - 1] + "M~" + levels[index] + "M\u5e26\u5bbd"
                        } else {
                            "\u5f53\u524d\u7f51\u7edc\u53ef\u80fd\u51fa\u73b0\u95ee\u9898\uff0c\u65e0\u6cd5\u83b7\u53d6\u6b63\u786e\u5e26\u5bbd"
                        }
                    }
                    fragment.binding.tvBandwidth.setText(bandwidthText)
                    fragment.binding.tvDownload.setText(String.format("%.2f", rawSpeed))
                } else {
                    fragment.uploadSpeed = rawSpeed
                    fragment.binding.tvUpload.setText(String.format("%.2f", rawSpeed))

                    fragment.launch(Dispatchers.IO) {
                        DelayTestCoroutine(fragment)()
                    }
                }
            }
        }
        present.running = true
        flow(StartNetSpeedTimerContinuation(present)).flowOn(Dispatchers.IO)
            .onStart(NetSpeedBaselineContinuation(present, interval))
            .onCompletion(NetSpeedResultContinuation(present, interval, uploadUpdate))
            .collect(NetSpeedCollector(present, interval, onUpdate))
    }
}
