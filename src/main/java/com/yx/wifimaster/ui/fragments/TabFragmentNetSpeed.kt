/*
 * Drives the network speed tab. View setup creates a NetspeedPresenter, titles the banner, and
 * wires the start button, tip icon and scene rows to listeners built with this fragment and an
 * index. startDownload resets the meter, passes test URLs to the presenter, schedules a refresh
 * task on the shared timer and launches runSpeedTest. calculateGrade turns a delay and the stored
 * speeds into a grade from 0 to 3.
 */
package com.yx.wifimaster.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.yx.wifimaster.R
import databinding.FragmentTabNetSpeedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.netspeed.NetspeedPresenter
import app.netspeed.SpeedRefreshTask
import app.speed.NetSpeedActionListener
import app.speed.NetSpeedInfoListener
import app.speed.SpeedTimerCoroutine
import ui.BaseFragment
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer

class TabFragmentNetSpeed : BaseFragment() {

    internal lateinit var binding: FragmentTabNetSpeedBinding
    lateinit var present: NetspeedPresenter
    var downloadSpeed = 0f
    var uploadSpeed = 0f
    var jitter = 9999
    var running = false
    var averageDelay: Int = 9999
    val scaleFactor = 1.5f
    val decimalFormat = DecimalFormat("0.##")
    /** One timer thread for every run's stop task, ended with the fragment. */
    private val timer = Timer()

    companion object {
        const val ZERO = 0
    }

    fun getBinding(): FragmentTabNetSpeedBinding = binding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout {
        val view = inflater.inflate(R.layout.fragment_tab_net_speed, container, false)
        binding = FragmentTabNetSpeedBinding.bind(view)
        return binding.root
    }


    override fun initViews(inflater: LayoutInflater) {

        // FLOOR makes the "0.##" format truncate, so 12.349 shows as 12.34 rather than 12.35.
        decimalFormat.roundingMode = RoundingMode.FLOOR

        present = NetspeedPresenter(currentActivity())

        val root = rootView ?: throw NullPointerException("mRootView is empty")
        val bannerView = root.findViewById<View>(R.id.rl_title_root)!!
        val titleView = bannerView.findViewById<AppCompatTextView>(R.id.actv_title)
        titleView.text = "网速测试"

        binding.btnStartTest.setOnClickListener(NetSpeedActionListener(this, 0))
        binding.ivTip.setOnClickListener(NetSpeedInfoListener(this, 0))

        binding.llGame.setOnClickListener(NetSpeedActionListener(this, 1))
        binding.llVideo.setOnClickListener(NetSpeedInfoListener(this, 1))

        binding.llStream.setOnClickListener(NetSpeedActionListener(this, 2))
        binding.llShopping.setOnClickListener(NetSpeedInfoListener(this, 2))
    }

    override fun initData(inflater: LayoutInflater) {
    }

    override fun onDestroy() {
        // Cancelling drops any pending refresh task, and Timer.schedule throws
        // IllegalStateException after this.
        timer.cancel()
        super.onDestroy()
    }

    enum class TestScene {
        TYPE_GAME,
        TYPE_VIDEO,
        TYPE_STREAM,
        TYPE_SHOPPING
    }

    val speedLevels = intArrayOf(0, 1, 2, 3, 4, 6, 8, 10, 12, 20, 30, 50, 100, 200, 300, 600, 1000)

    /**
     * Higher grades are worse, and the thresholds are checked in order, so they need to ascend.
     * Example: delay 50 with thresholds 30, 60 and 100 gives 1. For TYPE_VIDEO with downloadSpeed
     * 20, that becomes 2.
     */
    fun calculateGrade(scene: TestScene, delay: Int, basicScore: Int, goodScore: Int, excellentScore: Int): Int {
        var grade = when {
            delay < basicScore -> 0
            delay < goodScore -> 1
            delay < excellentScore -> 2
            else -> 3
        }

        when (scene) {
            TestScene.TYPE_GAME, TestScene.TYPE_SHOPPING -> {
                if (downloadSpeed < 10 || uploadSpeed < 4) grade++
            }

            TestScene.TYPE_VIDEO -> {
                if (downloadSpeed < 30) grade++
            }

            TestScene.TYPE_STREAM -> {
                if (downloadSpeed < 30 || uploadSpeed < 20) grade++
            }
        }

        // Upload below 4 or download below 2 forces the worst grade. The clamp also pulls a
        // scene-bumped 4 back to 3.
        if (uploadSpeed < 4 || downloadSpeed < 2 || grade > 3) grade = 3

        return grade
    }


    fun startDownload() {
        present.running = false
        getBinding().speedMeter.setValue(ZERO.toFloat())

        val testUrls = arrayOf(
            *NetspeedPresenter.replaceWithRandomDigits("https://node-157-255-70-85.speedtest.cn:51090/download?size=25000000&r=##"),
            "https://wangsu.bailepin.com/assets/wlcs/backend/garbage.php?r=0.16220200503979787&ckSize=100",
            "https://wangsu.bailepin.com/assets/wlcs/backend/garbage.php?r=0.16220200503979787&ckSize=100",
            "https://speedtest.jxunicom.com.prod.hosts.ooklaserver.net:8080/download?size=25000000&r=0.1244305670627961"
        )

        present.startSpeedTest(
            currentContext(),
            *testUrls
        )

        // Runs SpeedRefreshTask once, 15000 ms later, on the timer's thread.
        timer.schedule(SpeedRefreshTask(present), 15000)

        // The fragment itself serves as the coroutine scope here, and runSpeedTest is given a
        // 1-second interval.
        launch {
            runSpeedTest(1)
        }
    }

    suspend fun runSpeedTest(interval: Int) {
        // Disabling the button keeps a second tap from starting another test while this one runs.
        getBinding().btnStartTest.isEnabled = false
        getBinding().btnStartTest.text = "测速中..."

        // Loops on Dispatchers.Default, waiting interval seconds per pass. It exits at once if
        // running is false on entry.
        launch(Dispatchers.Default) {
            while (running) {
                withContext(Dispatchers.Main) {
                }
                // 等待指定的时间间隔
                delay(interval * 1000L)
            }
        }
        SpeedTimerCoroutine(this, interval)(this)
    }

}
