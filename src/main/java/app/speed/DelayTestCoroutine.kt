package app.speed

import android.view.View
import app.ads.PermissionRequester
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetTools

class DelayTestCoroutine(private val speed: TabFragmentNetSpeed) {

    /**
     * Both measurements run in the caller's context; only the UI work below switches to the main
     * thread.
     */
    suspend operator fun invoke() {
        val url = "https://www.baidu.com"
        val downloadSpeed: Int =
            NetTools.measureSpeed(count = 4, deadline = 4000, testUrl = url)
        speed.minSpeed = downloadSpeed

        val host = NetTools.resolveHost(url)
        // An unresolved host skips ping entirely, so the delay stays -1.
        val ping: Int = if (host != null) {
            val command: String = NetTools.buildPingCommand(4, 4000, host)
            val pingResult = NetTools.runCommand(command, null)
            // Stays -1 when the command returns null or the summary line can't be parsed.
            var delay: Int = -1
            if (pingResult != null) {
                try {
                    // Takes the fourth value (mdev) of the ping summary line
                    delay = Math.round(pingResult.substring(pingResult.indexOf("min/avg/max/mdev") + 19)
                        .split("/").toTypedArray()[3].replace(
                            " ms", ""
                        ).toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            delay
        } else -1

        speed.minDelay = ping
        // View changes must happen on the Android main thread.
        withContext(Dispatchers.Main) {
            speed.binding.tvDelay.setText(speed.minSpeed.toString())
            speed.binding.tvJitter.setText(speed.minDelay.toString())
            speed.binding.btnStartTest.isEnabled = true
            speed.binding.layoutResult.visibility = View.VISIBLE
            speed.binding.btnStartTest.setText("重新测试")
            // levels and colors are parallel arrays, so any grade must be 0..3 to index both.
            val levels: Array<String> = arrayOf("极好", "好", "一般", "差")
            val colors: IntArray = intArrayOf(
                R.drawable.shape_status_very_good,
                R.drawable.shape_status_good,
                R.drawable.shape_status_soso,
                R.drawable.shape_status_low
            )

            // Index 0 is the best level, so maxOf keeps the worse of the speed grade and the delay
            // grade.
            val gameGrade = maxOf(
                speed.calculateGrade(
                    TabFragmentNetSpeed.TestScene.TYPE_GAME,
                    speed.minSpeed,
                    20,
                    50,
                    100
                ),
                speed.calculateGrade(
                    TabFragmentNetSpeed.TestScene.TYPE_GAME,
                    speed.minDelay,
                    20,
                    40,
                    80
                )
            )
            val videoGrade = speed.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_VIDEO,
                speed.minSpeed,
                50,
                100,
                150
            )
            val streamGrade = speed.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_STREAM,
                speed.minDelay,
                10,
                30,
                50
            )
            val webGrade = speed.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_SHOPPING,
                speed.minSpeed,
                40,
                80,
                120
            )

            speed.binding.tvGame.text = levels[gameGrade]
            speed.binding.tvGame.setBackgroundResource(colors[gameGrade])

            speed.binding.tvVideo.text = levels[videoGrade]
            speed.binding.tvVideo.setBackgroundResource(colors[videoGrade])

            speed.binding.tvStream.text = levels[streamGrade]
            speed.binding.tvStream.setBackgroundResource(colors[streamGrade])

            speed.binding.tvShopping.text = levels[webGrade]
            speed.binding.tvShopping.setBackgroundResource(colors[webGrade])

            speed.binding.layoutScenes.visibility = View.VISIBLE
            // Jumps to the scroll view's bottom coordinate so the newly shown scene results come
            // into view.
            speed.binding.scrollView.scrollY = speed.binding.scrollView.bottom
            speed.running = true

            // startDownload runs here only when request returns false.
            if (!PermissionRequester.request(
                    speed.currentContext(),
                    AdCloseListener(speed)
                )
            ) {
                speed.startDownload()
            }
        }
    }
}
