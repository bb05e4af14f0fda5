package com.yx.wifimaster.ui.activity

import android.Manifest
import android.os.Bundle
import app.testtask.ActionClickListener
import app.testtask.RadiationPermissionAction
import app.testtask.RadiationStartAction
import app.ui.listener.ViewClickListener
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import databinding.ActivityRadiationTestBinding
import ui.BaseActivity
import wifi.WifiStateReceiver

/**
 * Radiation test in three steps: Wi-Fi signals (progress 0..30), base stations (30..80) and other
 * sources (80..100). Needs the location permission for the Wi-Fi scan and the cell info.
 */
class RadiationTestActivity : BaseActivity() {

    lateinit var binding: ActivityRadiationTestBinding

    /**
     * Every average measured in this run (Wi-Fi, then base stations); maxValue and minValue span it.
     */
    private val measured = ArrayList<Int>()

    /**
     * Latest average strength in dBm: the Wi-Fi one after step 1, the base stations' after step 2.
     */
    var averageStrength = NO_SIGNAL
        set(value) {
            field = value
            if (value != NO_SIGNAL) {
                measured.add(value)
            }
        }
    var stationCount = 0
    var wifiCount = 0
    val maxValue: Int
        get() = measured.maxOrNull() ?: NO_SIGNAL
    val minValue: Int
        get() = measured.minOrNull() ?: NO_SIGNAL

    /**
     * Badge background and text of each level of [levelIndex], lowest radiation first.
     */
    val levelBackgrounds = intArrayOf(
        R.drawable.shape_status_very_good, R.drawable.shape_status_good,
        R.drawable.shape_status_soso, R.drawable.shape_status_low
    )
    val levelTexts = arrayOf("极低", "较低", "中等", "较高")

    /**
     * Registered by step 1 (step1WifiReceiverSetup), unregistered in onDestroy.
     */
    var wifiStateReceiver: WifiStateReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadiationTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        initTitleBar("辐射检测", ActionClickListener(this, 5))
        binding.tvTip.setOnClickListener(ViewClickListener(6, this))
        permissionManager.permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionManager.onGranted = RadiationStartAction(this)
        permissionManager.onDenied = RadiationPermissionAction(this)
        permissionManager.request()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        wifiStateReceiver?.let { unregisterReceiver(it) }
        wifiStateReceiver = null
        super.onDestroy()
    }

    companion object {
        /**
         * Strength that stands for "nothing measured"; it rates as the lowest level.
         */
        private const val NO_SIGNAL = -200

        /**
         * Radiation level of a strength in dBm: 3 from -50 up, 2 from -70, 1 from -90, else 0.
         */
        fun levelIndex(strength: Int): Int = when {
            strength >= -50 -> 3
            strength >= -70 -> 2
            strength >= -90 -> 1
            else -> 0
        }

        /**
         * Integer mean of the strengths, truncated toward zero; an empty list gives NO_SIGNAL.
         */
        fun calculateAverage(strengths: List<Int>): Int =
            if (strengths.isEmpty()) NO_SIGNAL else strengths.sum() / strengths.size
    }
}
