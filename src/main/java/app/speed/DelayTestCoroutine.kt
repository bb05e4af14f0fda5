/*
 * Measures the average HTTP delay to a fixed URL and the ping jitter to its resolved host, stores
 * both on the fragment, then shows them on the main dispatcher. There it grades four usage scenes
 * and reveals the result panels. The fragment's averageDelay and jitter fields are written first
 * and read back inside the UI block, so the grading always uses the stored values. Last, it calls
 * PermissionRequester with an AdCloseListener and starts the download test directly only when that
 * call returns false.
 */
package app.speed

import android.view.View
import app.ads.PermissionRequester
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetTools

class DelayTestCoroutine(private val fragment: TabFragmentNetSpeed) {

    suspend operator fun invoke() {
        val url = "https://www.baidu.com"
        // Four attempts with a 4000 deadline; the result is kept on the fragment before the jitter
        // step runs.
        val averageDelay: Int =
            NetTools.measureDelay(count = 4, deadline = 4000, testUrl = url)
        fragment.averageDelay = averageDelay

        val host = NetTools.resolveHost(url)
        // An unresolved host skips ping entirely, so the jitter stays -1.
        val jitter: Int = if (host != null) {
            // The same count of 4 and deadline of 4000 as the delay measurement.
            val command: String = NetTools.buildPingCommand(4, 4000, host)
            val pingResult = NetTools.runCommand(command, null)
            // Stays -1 when runCommand returns null or the summary line cannot be parsed.
            var mdev: Int = -1
            if (pingResult != null) {
                // The offset of 19 is the 16-character label plus 3 more characters. For example,
                // with "rtt min/avg/max/mdev = 10.1/12.3/15.0/2.4 ms", the text after the offset
                // splits into [10.1, 12.3, 15.0, 2.4 ms]. Index 3 gives "2.4", which rounds to 2.
                try {
                    // Takes the fourth value (mdev) of the ping summary line
                    mdev = Math.round(pingResult.substring(pingResult.indexOf("min/avg/max/mdev") + 19)
                        .split("/").toTypedArray()[3].replace(
                            " ms", ""
                        ).toFloat())
                } catch (e: Exception) {
                    // Any parse failure, such as too few fields or a non-numeric value, is
                    // swallowed here and mdev stays -1.
                    e.printStackTrace()
                }
            }
            mdev
        } else -1

        fragment.jitter = jitter
        // View updates must run on the main thread, so everything below is switched there.
        withContext(Dispatchers.Main) {
            fragment.binding.tvDelay.setText(fragment.averageDelay.toString())
            fragment.binding.tvJitter.setText(fragment.jitter.toString())
            fragment.binding.btnStartTest.isEnabled = true
            fragment.binding.layoutResult.visibility = View.VISIBLE
            fragment.binding.btnStartTest.setText("重新测试")
            // Both arrays are read with the same grade index, so entry i of levels and entry i of
            // colors describe the same level.
            val levels: Array<String> = arrayOf("极好", "好", "一般", "差")
            val colors: IntArray = intArrayOf(
                R.drawable.shape_status_very_good,
                R.drawable.shape_status_good,
                R.drawable.shape_status_soso,
                R.drawable.shape_status_low
            )

            // Index 0 is the best level, so maxOf keeps the worse of the delay grade and the jitter
            // grade.
            val gameGrade = maxOf(
                fragment.calculateGrade(
                    TabFragmentNetSpeed.TestScene.TYPE_GAME,
                    fragment.averageDelay,
                    20,
                    50,
                    100
                ),
                fragment.calculateGrade(
                    TabFragmentNetSpeed.TestScene.TYPE_GAME,
                    fragment.jitter,
                    20,
                    40,
                    80
                )
            )
            // Video is graded on delay alone, with limits of 50, 100 and 150.
            val videoGrade = fragment.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_VIDEO,
                fragment.averageDelay,
                50,
                100,
                150
            )
            // Streaming is graded on jitter alone, so a jitter of -1 from a failed ping is passed
            // to calculateGrade as it is.
            val streamGrade = fragment.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_STREAM,
                fragment.jitter,
                10,
                30,
                50
            )
            // Shopping is graded on delay with limits of 40, 80 and 120.
            val webGrade = fragment.calculateGrade(
                TabFragmentNetSpeed.TestScene.TYPE_SHOPPING,
                fragment.averageDelay,
                40,
                80,
                120
            )

            fragment.binding.tvGame.text = levels[gameGrade]
            fragment.binding.tvGame.setBackgroundResource(colors[gameGrade])

            fragment.binding.tvVideo.text = levels[videoGrade]
            fragment.binding.tvVideo.setBackgroundResource(colors[videoGrade])

            fragment.binding.tvStream.text = levels[streamGrade]
            fragment.binding.tvStream.setBackgroundResource(colors[streamGrade])

            fragment.binding.tvShopping.text = levels[webGrade]
            fragment.binding.tvShopping.setBackgroundResource(colors[webGrade])

            fragment.binding.layoutScenes.visibility = View.VISIBLE
            // Scrolls so that the scene panel just made visible comes into view.
            fragment.binding.scrollView.scrollY = fragment.binding.scrollView.bottom
            fragment.running = true

            // When request returns false, the download test starts here at once; otherwise nothing
            // in this method starts it.
            if (!PermissionRequester.request(
                    fragment.currentContext(),
                    AdCloseListener(fragment)
                )
            ) {
                fragment.startDownload()
            }
        }
    }
}
