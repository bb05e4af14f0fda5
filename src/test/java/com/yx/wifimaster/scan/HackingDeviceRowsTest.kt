/*
 * Builds HackingTestActivity under Robolectric with a faked DHCP gateway, puts three HostDevice
 * entries straight into its device list and has DeviceListRefreshTask push them to the
 * RecyclerView. It then reads each row's name, address, state icon visibility and type icon. The
 * gateway has to be set before the activity is built, and the list has to be filled before the
 * refresh task runs. Idling the main looper afterwards runs any work the task posted, so the rows
 * exist when they are read.
 */
package com.yx.wifimaster.scan

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yx.wifimaster.R
import app.ui.listener.DeviceListRefreshTask
import com.yx.wifimaster.ui.activity.HackingTestActivity
import device.HostDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device list's row rules: this phone, the router (DHCP gateway) and unknown hosts. No scan runs. */
@RunWith(RobolectricTestRunner::class)
class HackingDeviceRowsTest {

    @Test
    fun rowsTellPhoneRouterAndUnknownApart() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The router row is recognised by this gateway, so it has to equal the second device's
        // address below.
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100A8C0 }) // 192.168.0.1, lowest byte first
        val activity = Robolectric.buildActivity(HackingTestActivity::class.java).setup().get()
        // Takes the adapter's own local IP, so the first row matches the phone whatever address
        // the test JVM has.
        val local = activity.mAdapter.localIp
        // Insertion order is the expected row order: phone, gateway, then an ordinary host.
        activity.mDeviceList.addAll(listOf(HostDevice(local), HostDevice("192.168.0.1"), HostDevice("192.168.0.9")))
        // Runs the refresh on the test thread instead of waiting for it to be scheduled.
        DeviceListRefreshTask(5, activity).run()
        shadowOf(Looper.getMainLooper()).idle()

        val rv = activity.binding.rvDevices
        // Rows are read by child index, which depends on all three being bound.
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        // Each name follows its role: Build.DEVICE for the local address, the router label for the
        // gateway and "unknow device" for any other host.
        assertEquals(listOf(Build.DEVICE, "路由器", "unknow device"),
            rows.map { it.findViewById<TextView>(R.id.tv_dev_name).text.toString() })
        assertEquals(listOf(local, "192.168.0.1", "192.168.0.9"),
            rows.map { it.findViewById<TextView>(R.id.tv_addr).text.toString() })
        // Only the router row hides its state icon.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE),
            rows.map { it.findViewById<View>(R.id.iv_state).visibility })
        // createdFromResId gives the mipmap the type icon was set from.
        assertEquals(listOf(R.mipmap.ic_mobile, R.mipmap.ic_route, R.mipmap.ic_pc),
            rows.map { shadowOf(it.findViewById<ImageView>(R.id.iv_dev_type).drawable).createdFromResId })
    }
}
