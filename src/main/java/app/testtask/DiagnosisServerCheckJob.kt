/*
 * Pings a resolved host on the calling coroutine and pulls the packet-loss percentage out of the
 * ping summary. It then launches a main-thread job that shows the verdict on the diagnosis screen.
 * The value -1 passes from the parser to that job to mark a failed resolve, command or parse. The
 * result job writes its outcome into the activity's result bundle, marks the run complete and
 * returns the bundle through setResult.
 */
package app.testtask

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.activity.DiagnosisActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools

class DiagnosisServerCheckJob(private val activity: DiagnosisActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = NetTools.resolveHost("https://www.baidu.com")
        // If the host does not resolve, no command runs, and the loss stays at -1, which is shown
        // as a connection failure.
        val output = if (target != null) NetTools.runCommand(NetTools.buildPingCommand(5, 2000, target), null) else null

        var packetLoss = -1f
        output?.let {
            try {
                // The ping summary reads "... received, N% packet loss ..."
                val packetLostStr = output.substring(output.indexOf("received,"))
                // For "5 received, 20% packet loss" the slice is " 20% ", which becomes 20.0 once
                // "%" is removed and it is parsed.
                val packetLossStr = packetLostStr.substring(
                    "received,".length,
                    packetLostStr.indexOf("packet")
                )
                packetLoss = packetLossStr.replace("%", "").toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Views must be touched on the main thread. The job is launched, not awaited, so invoke
        // returns before the screen updates.
        scope.launch(Dispatchers.Main) {
            ServerCheckResultJob(activity, packetLoss).invoke()
        }
    }

    class ServerCheckResultJob(
        private val activity: DiagnosisActivity,
        private val packetLoss: Float
    ) {
        suspend operator fun invoke() {
            activity.binding.serverLoading.visibility = View.GONE
            activity.binding.serverIcon.visibility = View.VISIBLE

            // An exact -1 is the failure marker, so a real loss figure is never shown for a failed
            // run.
            if (packetLoss == -1f) {
                activity.binding.serverText.text = "连接失败"
            } else {
                activity.binding.serverText.text = "丢包率：${packetLoss}%"
            }

            when {
                // Only a loss from 0 up to, but not including, 20 passes. For example, 20% or a
                // failure both give the warning icon and false.
                packetLoss < 20f && packetLoss > -1f -> {
                    activity.binding.serverIcon.setImageResource(R.mipmap.ic_test_ok)
                    activity.result.putBoolean("serverResult", true)
                }
                else -> {
                    activity.binding.serverIcon.setImageResource(R.mipmap.ic_test_warming)
                    activity.result.putBoolean("serverResult", false)
                }
            }

            // Stores the label as displayed, which is either the loss text or the failure text.
            activity.result.putString("server", activity.binding.serverText.text.toString())
            activity.hasCompleted = true
            Glide.with(activity)
                .load(R.mipmap.img_diagnosis_complete)
                .into(activity.binding.diagnosisImage)
            activity.binding.retryButton.text = "重新诊断"
            activity.binding.retryButton.visibility = View.VISIBLE
            // The whole result bundle is attached to the activity's own intent under
            // "checkResult", and that intent becomes the result.
            val intent: Intent = activity.intent
            intent.putExtra("checkResult", activity.result)
            activity.setResult(Activity.RESULT_OK, activity.intent)
        }
    }
}
