/*
 * Drives RadiationTestActivity with Robolectric shadows that report two Wi-Fi scan results and two
 * LTE cells. It then advances the main looper's clock in 100 ms steps until the progress bar reads
 * "扫描完成". The results are checked as network and cell counts, the base-station average, and a
 * level taken from the midpoint of the Wi-Fi and cell averages. With fine location refused, the
 * bar must show "未授权" instead of scanning. The companion functions levelIndex and calculateAverage
 * are also checked at their boundaries.
 */
package com.yx.wifimaster.radiation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yx.wifimaster.R
import com.yx.wifimaster.openFromToolsTab
import com.yx.wifimaster.ui.activity.RadiationTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.WifiScanResultBuilder
import java.time.Duration

/** The three steps of the radiation test, its tip and back icon, and its refused-permission label. */
@RunWith(RobolectricTestRunner::class)
class RadiationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun threeStepsShowComputedLevelsThenTipAndBack() {
        // Fine location is granted first; without it the activity requests the permission instead
        // of scanning, as the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(-40, -61).map { WifiScanResultBuilder().setRssi(it).build() })
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setAllCellInfo(listOf(-95, -100).map {
            CellInfoLteBuilder.newBuilder()
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(it).build()).build()
        })
        val intent = openFromToolsTab { it.llRadiationTest }
        val activity = Robolectric.buildActivity(RadiationTestActivity::class.java, intent).setup().get()
        val b = activity.binding
        val deadline = System.currentTimeMillis() + 60_000
        // idleFor moves the paused main looper's clock forward, so the scan's delayed steps run,
        // which plain idle would not do. The loop stops at the final label or after 60 s, and the
        // assertions then report the state reached.
        while (b.progressBar.topText != "扫描完成" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(100, b.progressBar.progress)
        // Wi-Fi: (-40 - 61) / 2 = -50, 2 networks; base stations: (-95 - 100) / 2 = -97, 2 cells.
        assertEquals("wifi信号：2个", b.wifiCountText.text.toString())
        assertEquals("平均强度：-97dBm", b.averageText.text.toString())
        assertEquals("基站信号：2个", b.stationText.text.toString())
        assertEquals("极低", b.levelText.text.toString())
        assertEquals(View.VISIBLE, b.resultLayout.visibility)
        assertEquals(View.VISIBLE, b.loading.visibility)
        assertEquals("其他辐射：0个", b.otherText.text.toString())
        // midpoint of -50 and -97 is -73: level 1
        assertEquals("综合辐射水平：较低", b.progressBar.centerText)

        // The tip opens a PopupWindow, which is found through the application shadow's
        // latestPopupWindow.
        b.tvTip.performClick()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("小知识", popup.contentView.findViewById<TextView>(R.id.tv_title).text.toString())
        activity.findViewById<ImageView>(R.id.iv_lb1).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedPermissionLabelsUnauthorised() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(RadiationTestActivity::class.java).setup().get()
        // The request made during setup is read back and answered by calling
        // onRequestPermissionsResult directly with PERMISSION_DENIED.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未授权", activity.binding.progressBar.centerText)
        // Progress stays at 0, so no scan step ran.
        assertEquals(0, activity.binding.progressBar.progress)
    }

    @Test
    fun levelRuleBoundariesAndAverage() {
        // Bands: -50 and above give 3, -51 to -70 give 2, -71 to -90 give 1, and -91 and below
        // give 0. Each boundary value, such as -70 or -90, belongs to the higher level.
        val levels = listOf(-49, -50, -51, -70, -71, -90, -91, -200).map { RadiationTestActivity.levelIndex(it) }
        assertEquals(listOf(3, 3, 2, 2, 1, 1, 0, 0), levels)
        // get() without setup() skips onCreate, so the two four-entry level arrays have to be
        // filled when the activity is constructed.
        val activity = Robolectric.buildActivity(RadiationTestActivity::class.java).get()
        assertEquals(4, activity.levelTexts.size)
        assertEquals(4, activity.levelBackgrounds.size)
        // truncated toward zero; nothing measured rates as the lowest level
        assertEquals(-50, RadiationTestActivity.calculateAverage(listOf(-40, -61)))
        assertEquals(0, RadiationTestActivity.levelIndex(RadiationTestActivity.calculateAverage(emptyList())))
    }
}
