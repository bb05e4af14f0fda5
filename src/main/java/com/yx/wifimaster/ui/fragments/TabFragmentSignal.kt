/*
 * Shows nearby Wi-Fi networks in a list and the name of the network the device is connected to.
 * After the views are set up, requestPermissionsAndScan checks location and Wi-Fi permissions. If
 * any is denied, it configures the shared mPermissionManager with callbacks and asks the user;
 * results come back through onRequestPermissionsResult. Once permission is granted, either at once
 * or through onGranted, it loads configured networks into the adapter, registers a
 * WifiStateReceiver whose WifiScanCallback holds this fragment, starts a scan and shows the
 * connected SSID. onDestroy unregisters the receiver only if one was created.
 */
package com.yx.wifimaster.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.yx.wifimaster.R
import databinding.FragmentSignalBinding
import permission.PermissionRequester
import ui.BaseFragment
import util.NetworkUtils
import app.speed.WifiScanCallback
import app.testtask.ActionClickListener
import app.wifi.adapter.WifiScanAdapter
import wifi.WifiStateReceiver

class TabFragmentSignal : BaseFragment() {

    /**
     * Set in createView before initViews runs. It is internal so other classes in the module can
     * reach the views.
     */
    internal lateinit var binding: FragmentSignalBinding
    private lateinit var wifiReceiver: WifiStateReceiver
    internal lateinit var mAdapter: WifiScanAdapter
    /**
     * Starts empty and is overwritten with the SSID from NetworkUtils whenever the scan path runs.
     */
    internal var ssid: String = ""

      /**
       * The same array is used for the permission check and, as a copy, for the request, so both
       * always cover the same four permissions.
       */
      private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_WIFI_STATE
    )

      fun getBinding() = binding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout {
        binding = FragmentSignalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(inflater: LayoutInflater) {}

    override fun initViews(inflater: LayoutInflater) {
        // rootView comes from BaseFragment; the title lookup below needs it, so a missing root
        // fails here with a message rather than later.
        val rootView =
            rootView ?: throw NullPointerException("mRootView is empty")
        val titleRoot: View = rootView.findViewById<View>(R.id.rl_title_root)!!
        titleRoot.findViewById<AppCompatTextView>(R.id.actv_title).text = "信号"
        val layoutManager = LinearLayoutManager(context)
        // The adapter is built before the scan starts, because both scan paths write wifiConfigs
        // into it.
        mAdapter = WifiScanAdapter(currentActivity())
        getBinding().rvContent.layoutManager = layoutManager
        getBinding().rvContent.adapter = mAdapter
        // This button lets the user ask for permissions again; onDenied shows it and onGranted
        // hides it.
        getBinding().btnRequestPermission.setOnClickListener(ActionClickListener(this, 8))
        requestPermissionsAndScan()
    }

      @SuppressLint("SetTextI18n")
    fun requestPermissionsAndScan() {
        // checkPermissions returns a map of permission to result; a single PERMISSION_DENIED entry
        // is enough to take the request path.
        val permissionResult = PermissionRequester.checkPermissions(currentActivity(), *permissions)
        val hasNegativePermissions = permissionResult.values.any { it == PackageManager.PERMISSION_DENIED }
        if (hasNegativePermissions) {
            mPermissionManager.attachFragment(currentActivity(), this)
            mPermissionManager.showRationale = false
            mPermissionManager.permissions = permissions.copyOf()
            mPermissionManager.rationale = ""
            // Runs after the user grants the request: it swaps the retry button for the list, then
            // repeats the already-granted scan steps.
            mPermissionManager.onGranted = {
                binding.rvContent.visibility = View.VISIBLE
                binding.btnRequestPermission.visibility = View.GONE
                mAdapter.wifiConfigs =
                    (mAdapter.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                        .configuredNetworks
                initWifiReceiver()
                (currentActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).startScan()

                if (NetworkUtils.isWifiConnected(context)) {
                    // The header reads "Currently connected: <ssid>", or, when Wi-Fi is not
                    // connected, a message that no Wi-Fi is connected.
                    ssid = NetworkUtils.getSsid(currentContext())
                        binding.tvSsidConnected.text = "当前连接：$ssid"
                }else{
                    binding.tvSsidConnected.text = "当前未连接任何wifi"
                }
            }
            // On refusal only the retry button stays visible; no receiver is registered, so
            // onDestroy skips unregistering.
            mPermissionManager.onDenied = {
                binding.btnRequestPermission.visibility = View.VISIBLE
                binding.rvContent.visibility = View.GONE
            }
            // The rationale says that scanning Wi-Fi needs location permission on Android 6.0 and
            // later; it is shown before the system prompt.
            mPermissionManager.rationale = "扫描WIFI信号需要定位权限(自Android6.0起，所有与wifi扫描相关功能均需要该权限)"
            mPermissionManager.showRationale = true
            // The outcome reaches the manager through onRequestPermissionsResult below, which then
            // calls onGranted or onDenied.
            mPermissionManager.request()
        } else {
            // All permissions are already granted, so the scan starts at once without touching the
            // retry button.
            mAdapter.wifiConfigs =
                (currentActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .configuredNetworks
            initWifiReceiver()
            (currentActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).startScan()
            getBinding().rvContent.visibility = View.VISIBLE
            ssid = NetworkUtils.getSsid(currentContext())
            if (NetworkUtils.isWifiConnected(context)) {
                ssid = NetworkUtils.getSsid(currentContext())
                binding.tvSsidConnected.text = "当前连接：$ssid"
            }else{
                binding.tvSsidConnected.text = "当前未连接任何wifi"
            }
        }
    }

    fun initWifiReceiver() {
        // Starts the searching GIF, which runs while scan results are awaited.
        Glide.with(this).asGif().load(R.mipmap.gif_signal_search).placeholder(R.mipmap.gif_signal_search).into(getBinding().ivSearch)
        wifiReceiver = WifiStateReceiver(currentActivity())
        // The receiver listens for Wi-Fi on/off changes, finished scans and connection changes.
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        // The callback gets this fragment so that incoming results can update mAdapter and
        // binding.
        wifiReceiver.listener = WifiScanCallback(this@TabFragmentSignal)
        currentActivity().registerReceiver(wifiReceiver, filter)
    }

    override fun onDestroy() {
        // The receiver is only registered once scanning has started
        if (::wifiReceiver.isInitialized) {
            // Unregisters from the same activity that initWifiReceiver registered it on.
            currentActivity().unregisterReceiver(wifiReceiver)
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is required; without it the manager never learns the result and neither
        // onGranted nor onDenied runs.
        mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
