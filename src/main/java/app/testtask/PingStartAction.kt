/*
 * Reads the host, count and timeout from the ping activity and normalises the host into a URL
 * before resolving it. It then builds a ping command and runs it. Each output string is appended
 * to the log through a main-thread coroutine.
 */
package app.testtask

import android.text.TextUtils
import com.yx.wifimaster.ui.activity.PingTestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools
import java.util.Locale

internal class PingStartAction(
    private val scope: CoroutineScope,
    private val activity: PingTestActivity
) {
    operator fun invoke() {
        val host = activity.address
        val countText = activity.count
        // A blank, null or non-numeric count falls back to -1, so "abc" gives -1.
        var count = if (!TextUtils.isEmpty(countText) && countText != null) {
            try {
                countText.toInt()
            } catch (ignored: Exception) {
                -1
            }
        } else {
            -1
        }
        val timeoutText = activity.timeout
        // The timeout is parsed the same way, with -3000 as the fallback.
        var timeout = if (!TextUtils.isEmpty(timeoutText) && timeoutText != null) {
            try {
                timeoutText.toInt()
            } catch (ignored: Exception) {
                -3000
            }
        } else {
            -3000
        }
        // This is passed to runCommand. Each result string is appended by a coroutine launched in
        // scope on Dispatchers.Main, because views are changed there.
        val listener = { result: String ->
            scope.launch(Dispatchers.Main) { PingLogAppendAction(activity, result)() }
            Unit
        }
        if (!host.isEmpty()) {
            val normalizedHost = host.lowercase(Locale.ROOT).let { url ->
                if (!url.startsWith("http")) {
                    "https://$host"
                } else {
                    host
                }
            }.let(NetTools::resolveHost)

            // When resolveHost returns null, no command is built or run.
            if (normalizedHost != null) {
                val command = NetTools.buildPingCommand(count, timeout, normalizedHost)
                NetTools.runCommand(command, listener)
            }
        }
    }
}
