/*
 * Runs a 30-step radiation test. The progress bar is reset, the receiver setup runs once before
 * any step, each value from 1 to 30 goes to the progress job, and the completion handler runs at
 * the end. Collection happens in the lifecycle scope, so cancelling that scope stops it.
 */
package app.testtask

import androidx.lifecycle.lifecycleScope
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 重置进度后启动辐射检测流程。
 */
internal class RadiationStartAction(
    private val activity: RadiationTestActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.progressBar.setProgress(0)
        activity.binding.progressBar.setCenterText("Wifi信号辐射")
        val ticker = IntRange(1, 30)
        // flowOn moves only the emission of 1..30 to IO. The onEach, onStart and onCompletion
        // blocks run in the collecting scope's context.
        val timerFlow = ticker.asFlow().flowOn(Dispatchers.IO)
        val progressFlow: suspend (Int) -> Unit = { step1WifiProgressJob(activity, it) }
        val receiverFlow: suspend FlowCollector<Int>.() -> Unit = { step1WifiReceiverSetup(activity) }
        // onCompletion runs after a normal end, a failure or a cancellation; the cause is ignored
        // here.
        val completionFlow: suspend FlowCollector<Int>.(Throwable?) -> Unit = { step1WifiCompletionHandler(activity) }
        timerFlow
            .onEach(progressFlow)
            .onStart(receiverFlow)
            .onCompletion(completionFlow)
            .launchIn(activity.activity.lifecycleScope)
    }
}
