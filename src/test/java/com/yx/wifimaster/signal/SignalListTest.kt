/*
 * Starts MainActivity under Robolectric with shadowed WifiManager, ConnectivityManager and runtime
 * permissions, then reads the Signal fragment (tag "tab0") and the rows of its RecyclerView. Each
 * test sets permissions, scan results and connection state before startSignalTab, because the
 * fragment reads them as it starts. The list is measured and laid out by hand so that its children
 * exist. The second test walks the denied flow: rationale dialog, cancel, retry, accept, and then
 * a grant result delivered by hand.
 */
package com.yx.wifimaster.signal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.fragments.TabFragmentSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** The Signal tab's Wi-Fi list, from MainActivity's first tab. */
@RunWith(RobolectricTestRunner::class)
class SignalListTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Granted or denied together; the second test also checks that the fragment requests exactly
     * these, in this order.
     */
    private val perms = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE
    )
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Builds a fake scan entry whose BSSID ends in the SSID's length, for example "Lab" gives
     * 02:00:00:00:00:03. Every entry has the same level of -50.
     */
    private fun scan(ssid: String, caps: String) = ScanResult().apply {
        SSID = ssid; BSSID = "02:00:00:00:00:0${ssid.length}"; capabilities = caps; level = -50
    }

    /**
     * Runs every task queued on the main looper; it is used after start-up and after the
     * permission result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts MainActivity on its Signal tab and lays the list out. */
    private fun startSignalTab(): Pair<MainActivity, TabFragmentSignal> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The cast fails if the fragment under "tab0" is not the Signal tab.
        return main to main.supportFragmentManager.findFragmentByTag("tab0") as TabFragmentSignal
    }

    private fun rows(f: TabFragmentSignal): List<View> {
        val rv = f.binding.rvContent
        // Without a window the RecyclerView is not laid out, so the test measures and lays it out
        // at a fixed 1080x1920 to make it bind rows. Every row the test reads has to fit in that
        // height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Returns the mipmap id that the lock ImageView was created from.
     */
    private fun View.lockIcon() =
        shadowOf(findViewById<ImageView>(R.id.iv_lock).drawable).createdFromResId

    @Test
    fun grantedScanListsConnectedNetworkFirst() {
        shadowOf(app).grantPermissions(*perms)
        // Scan order is Cafe, Home, Office.
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "[ESS]"), scan("Home", "[WPA2-PSK-CCMP][ESS]"), scan("Office", "[WPA2-PSK-CCMP][ESS]")))
        // The Wi-Fi info names "Home", and together with the connected Wi-Fi NetworkInfo below
        // this makes Home the current network.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        val (_, f) = startSignalTab()

        assertEquals("当前连接：Home", f.binding.tvSsidConnected.text.toString())
        val rows = rows(f)
        // The connected network moves to the top, and the others keep their scan order.
        assertEquals(listOf("Home", "Cafe", "Office"), rows.map { it.text(R.id.tv_ssid) })
        // Only the connected row shows its state label.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.tv_connect_state).visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.tv_connect_state).visibility)
    }

    @Test
    fun deniedShowsRetryThenGrantListsWithLockIcons() {
        shadowOf(app).denyPermissions(*perms)
        // The SSID is quoted, as WifiConfiguration stores it, and this marks Home as a saved
        // network.
        wifi.addNetwork(WifiConfiguration().apply { SSID = "\"Home\"" })
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "[ESS]"), scan("Home", "[WPA2-PSK-CCMP][ESS]"), scan("Lab", "[WEP][ESS]")))
        // With permissions denied, the fragment shows the rationale dialog as it starts.
        val (main, f) = startSignalTab()

        // Rationale dialog: "取消" hides the list and shows the retry button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_neg).performClick()
        assertEquals(View.VISIBLE, f.binding.btnRequestPermission.visibility)
        assertEquals(View.GONE, f.binding.rvContent.visibility)

        // Retry asks again; "授权" goes to the system, which grants.
        f.binding.btnRequestPermission.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_pos).performClick()
        assertFalse(dialog.isShowing)
        // Holds the arguments that the activity passed to requestPermissions.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        // Granted before the result is delivered, so any later permission check by the fragment
        // also passes.
        shadowOf(app).grantPermissions(*perms)
        // Robolectric does not answer the request itself, so the result is delivered here with the
        // request code that was used.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        idle()

        assertEquals(View.GONE, f.binding.btnRequestPermission.visibility)
        // No connection info is set in this test, so the header shows the not-connected text.
        assertEquals("当前未连接任何wifi", f.binding.tvSsidConnected.text.toString())
        // Open and saved networks are unlocked; a secured network not saved is locked.
        val icons = rows(f).associate { it.text(R.id.tv_ssid) to it.lockIcon() }
        // Cafe has only [ESS] and is open, Home is WPA2 but saved, and Lab is WEP and not saved,
        // so only Lab gets the lock icon.
        assertEquals(mapOf("Cafe" to R.mipmap.ic_unlock, "Home" to R.mipmap.ic_unlock, "Lab" to R.mipmap.ic_lock), icons)
    }
}
