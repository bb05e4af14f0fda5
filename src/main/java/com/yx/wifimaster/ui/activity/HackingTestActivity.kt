package com.yx.wifimaster.ui.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.testtask.ActionClickListener
import app.ui.listener.ViewClickListener
import app.util.StatusBarHelper
import app.wifi.adapter.HackingDeviceAdapter
import com.yx.wifimaster.R
import databinding.HackingTestBinding
import java.net.Inet4Address
import java.net.NetworkInterface
import ui.BaseActivity

/**
 * LAN device scan: the scan button (ActionClickListener 3) probes the subnet; found devices are
 * listed with this phone and the router marked.
 */
class HackingTestActivity : BaseActivity() {

    lateinit var binding: HackingTestBinding

    /**
     * Devices found by the current scan (device.HostDevice), shown by mAdapter.
     */
    lateinit var mDeviceList: ArrayList<Any>
    lateinit var mAdapter: HackingDeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HackingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        initTitleBar("局域网设备", ViewClickListener(3, this))
        mDeviceList = ArrayList()
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The local address is picked like the scan picks it (first non-loopback IPv4), so this
        // phone's row matches the scanned one; Wi-Fi's own address is the fallback.
        val localIp = runCatching {
            NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
        }.getOrNull() ?: toIp(wifiManager.connectionInfo?.ipAddress ?: 0)
        mAdapter = HackingDeviceAdapter(this, localIp, toIp(wifiManager.dhcpInfo?.gateway ?: 0))
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = mAdapter
        binding.scanButton.setOnClickListener(ActionClickListener(this, 3))
    }

    /**
     * Dotted form of an address as WifiManager gives it (lowest byte first).
     */
    private fun toIp(address: Int): String =
        "${address and 0xFF}.${address shr 8 and 0xFF}.${address shr 16 and 0xFF}.${address shr 24 and 0xFF}"
}
