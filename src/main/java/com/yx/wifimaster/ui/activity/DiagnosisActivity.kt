package com.yx.wifimaster.ui.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.PermissionRequester
import app.netinfo.NetInfoEntry
import app.request.RequestConfig
import app.request.RequestHelper
import app.testtask.ActionClickListener
import app.testtask.DiagnosisAdListener
import app.testtask.DiagnosisIpCallback
import app.testtask.DiagnosisServerCheckJob
import app.testtask.DiagnosisSettingJob
import app.testtask.DiagnosisStatusListener
import app.testtask.SettingResultCallback
import app.testtask.checkConnectJob
import app.ui.listener.ViewClickListener
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import databinding.ActivityDiagnosisBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.BaseActivity
import util.NetworkUtils

/**
 * Network diagnosis: checks the network setting (operator and DNS), the Wi-Fi signal, the
 * connection and the server, and returns the results as the "checkResult" bundle.
 */
class DiagnosisActivity : BaseActivity() {

    lateinit var binding: ActivityDiagnosisBinding

    /**
     * What the checks found, under the keys DiagnosisResultCallback reads.
     */
    @JvmField
    var result = Bundle()

    /**
     * Set by the server check, the last one to finish.
     */
    var hasCompleted = false

    /**
     * True after the first run: a rerun goes through the reward-ad gate (ActionClickListener 1).
     */
    @JvmField
    var needsPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiagnosisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        initTitleBar("网络诊断", ViewClickListener(2, this))
        binding.retryButton.setOnClickListener(ActionClickListener(this, 1))
        startDiagnosis()
    }

    /**
     * Runs the four checks: the network-info lookup and the signal at once, then the connection
     * ping and the server packet loss one after the other on IO.
     */
    fun startDiagnosis() {
        needsPermission = true
        hasCompleted = false
        result = Bundle()
        binding.apply {
            retryButton.visibility = View.GONE
            for (loading in arrayOf(loadingView, signalLoading, progressView, serverLoading)) {
                loading.visibility = View.VISIBLE
            }
            for (icon in arrayOf(resultIcon, statusIcon, signalIcon, connectIcon, serverIcon)) {
                icon.visibility = View.GONE
            }
            for (text in arrayOf(settingText, detailText, signalText, connectText, serverText)) {
                text.text = "--"
            }
        }
        val config = RequestConfig()
        config.url = ipLookupUrl
        RequestHelper.sendRequest(this, config, DiagnosisIpCallback(this, NetInfoListener()))
        checkSignal()
        lifecycleScope.launch(Dispatchers.IO) {
            checkConnectJob(this@DiagnosisActivity, lifecycleScope)
            DiagnosisServerCheckJob(this@DiagnosisActivity)(lifecycleScope)
        }
    }

    /**
     * Returns the result bundle to the caller and closes the screen.
     */
    fun showResult() {
        intent.putExtra("checkResult", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * After a finished diagnosis, back may first show a reward video; DiagnosisAdListener then
     * returns the result. Without an ad request it closes at once.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!hasCompleted || !PermissionRequester.request(this, DiagnosisAdListener(this))) {
            super.onBackPressed()
        }
    }

    /**
     * Rates the connected Wi-Fi's RSSI in five levels; level 2 ("一般") or better passes.
     */
    private fun checkSignal() {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connected = NetworkUtils.isWifiConnected(this)
        val rssi = wifiManager.connectionInfo?.rssi ?: -127
        val level = WifiManager.calculateSignalLevel(rssi, 5)
        binding.signalText.text = if (connected) "${SIGNAL_LEVELS[level]}（${rssi}dBm）" else "未连接"
        val passed = connected && level >= 2
        binding.signalLoading.visibility = View.GONE
        binding.signalIcon.visibility = View.VISIBLE
        binding.signalIcon.setImageResource(if (passed) R.mipmap.ic_test_ok else R.mipmap.ic_test_warming)
        result.putString("signal", binding.signalText.text.toString())
        result.putBoolean("signalResult", passed)
    }

    /**
     * SIM operator as DiagnosisSettingJob's code: 1 移动, 2 联通, 3 电信, 0 another, -1 no SIM.
     */
    private fun operatorType(): Int {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when (manager.simOperator.orEmpty()) {
            "" -> -1
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }

    /**
     * Hands the looked-up network details to the setting and DNS rows on the main thread. When
     * the lookup fails, the SIM operator (if any) still fills the setting row.
     */
    private inner class NetInfoListener : ResultListener {
        override fun onSuccess(entry: NetInfoEntry) {
            lifecycleScope.launch(Dispatchers.Main) {
                SettingResultCallback(this@DiagnosisActivity).onSuccess(entry)
                DiagnosisStatusListener(this@DiagnosisActivity).showResult(entry)
            }
        }

        override fun onError() {
            lifecycleScope.launch(Dispatchers.Main) {
                val type = operatorType()
                if (type < 0) {
                    SettingResultCallback(this@DiagnosisActivity).onFailed()
                } else {
                    DiagnosisSettingJob(this@DiagnosisActivity, type)()
                }
                DiagnosisStatusListener(this@DiagnosisActivity).showWarning()
            }
        }
    }

    /**
     * Outcome of the network-info lookup.
     */
    interface ResultListener {
        fun onSuccess(entry: NetInfoEntry)
        fun onError()
    }

    /**
     * The DNS line of the setting row.
     */
    interface StatusListener {
        fun showWarning()
        fun showResult(info: NetInfoEntry)
    }

    /**
     * The operator of the setting row.
     */
    interface SettingResultListener {
        fun onSuccess(entry: NetInfoEntry)
        fun onFailed()
    }

    companion object {
        /**
         * First page of the network-info lookup (DiagnosisIpCallback); a test can point it at
         * this machine.
         */
        @JvmField
        var ipLookupUrl = "https://www.ip138.com/"

        private val SIGNAL_LEVELS = arrayOf("极弱", "较弱", "一般", "良好", "极好")
    }
}
