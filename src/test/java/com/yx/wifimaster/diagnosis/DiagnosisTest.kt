/*
 * Tests the network diagnosis flow against a local JDK HttpServer that serves the IP lookup pages;
 * the server's URL is written into DiagnosisActivity.ipLookupUrl before each test. The checks run
 * on real threads while Robolectric holds the main looper, and awaitMain joins the two by idling
 * and sleeping until a condition holds. Covered here are the tab-to-activity round trip with
 * result delivery, the operator fallbacks, parsing of the details page, request signing, the pass
 * limits of the connection and server checks, and the tab's handling of a result without a bundle.
 */
package com.yx.wifimaster.diagnosis

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import org.robolectric.RuntimeEnvironment
import app.netinfo.NetInfoEntry
import app.request.RequestConfig
import app.request.RequestHelper
import app.speed.DiagnosisResultCallback
import app.testtask.DiagnosisNetInfoCallback
import app.testtask.DiagnosisServerCheckJob
import app.testtask.checkConnectUpdate
import com.sun.net.httpserver.HttpServer
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.MainActivity
import com.yx.wifimaster.ui.activity.DiagnosisActivity
import com.yx.wifimaster.ui.fragments.TabFragmentDiagnosis
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.InetSocketAddress

/** Runs posted main-looper work until cond holds (IO coroutines run on real threads). */
fun awaitMain(cond: () -> Boolean) {
    // Thirty-second budget. The assertion inside the loop fails the run at the first check past
    // it, so the wait cannot spin forever.
    val end = System.currentTimeMillis() + 30_000
    while (!cond()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // idle only runs what is already queued. Work that background threads post later needs
        // another pass, hence the loop and the short sleep.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * createdFromResId gives the resource id the ImageView's drawable was loaded from, so icons can be
 * compared with R.mipmap ids.
 */
private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

/** The Diagnosis tab launches DiagnosisActivity, whose four checks fill the tab's rows. */
@RunWith(RobolectricTestRunner::class)
class DiagnosisTest {
    private val ok = R.mipmap.ic_test_ok
    private val warn = R.mipmap.ic_test_warming
    /**
     * Port 0 lets the system pick a free port when the server binds here; address.port then holds
     * the real port used in base.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}"

    @Before
    fun serveLookup() {
        // The first page names the details page; that one lists the ip, operator and DNS.
        serve("/ip", "<iframe src='$base/ic.asp/'></iframe>")
        serve("/nolink", "<html>busy</html>")
        serve("/ic.asp", "您的IP<br>本机IP 36.1.2.3 北京电信<br>DNS 114.114.114.114<br>")
        // All contexts are registered before start. A path with no context, such as /missing in a
        // later test, gets a 404 from the server.
        server.start()
        DiagnosisActivity.ipLookupUrl = "$base/ip"
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Every context answers any request with status 200 and a fixed body. The declared length
     * equals the byte count, so the client reads exactly that body.
     */
    private fun serve(path: String, body: String) = server.createContext(path) { ex ->
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Both conditions are awaited because the callers go on to read the result bundle as well as
     * the icons.
     */
    private fun runDiagnosis(intent: Intent? = null): DiagnosisActivity {
        val diag = Robolectric.buildActivity(DiagnosisActivity::class.java, intent).setup().get()
        awaitMain { diag.hasCompleted && diag.binding.statusIcon.visibility == View.VISIBLE }
        return diag
    }

    @Test
    fun tabLaunchesDiagnosisAndShowsItsResult() {
        val app = RuntimeEnvironment.getApplication()
        // An active, connected Wi-Fi network with RSSI -50 leads to the signal row text
        // "极好（-50dBm）" and the ok icon asserted below.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-50) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabDiagnosis.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("tab2") as TabFragmentDiagnosis
        // The tab starts DiagnosisActivity for a result, so the intent is read from
        // nextStartedActivityForResult and later handed back with receiveResult under the same
        // request.
        tab.binding.btnStartDianosis.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val diag = runDiagnosis(request)
        // detailText must show the DNS address from the details page served at /ic.asp.
        assertEquals("114.114.114.114", diag.binding.detailText.text.toString())

        // Retry runs the four checks again on a fresh result.
        val first = diag.result
        diag.binding.retryButton.performClick()
        // The identity check (!==) proves that retry replaced the result object rather than
        // refilling it. containsKey("setting") waits until the operator has been written into the
        // new result.
        awaitMain { diag.result !== first && diag.hasCompleted && diag.result.containsKey("setting") }
        assertEquals("重新诊断", diag.binding.retryButton.text.toString())

        diag.onBackPressed()
        awaitMain { diag.isFinishing }
        // receiveResult passes diag's result code and intent to main for the original request,
        // which fills the tab's rows.
        shadowOf(main).receiveResult(request, shadowOf(diag).resultCode, shadowOf(diag).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        with(tab.binding) {
            assertEquals(
                listOf("北京电信", "极好（-50dBm）", "超时", "连接失败"),
                listOf(tvSetting, tvSignal, tvConnection, tvServer).map { it.text.toString() }
            )
            // The setting row takes the operator from the lookup page and the signal row takes the
            // RSSI set above; the connection and server rows end in their failure texts with the
            // warn icon.
            assertEquals(listOf(ok, ok, warn, warn), listOf(ivSetting, ivSignal, ivConnection, ivServer).map(::icon))
            assertTrue(listOf(loadingSetting, loadingSignal, loadingConnection, loadingServer).all { it.visibility == View.GONE })
        }
    }

    @Test
    fun failedLookupFallsBackToTheSimOperator() {
        // A page without the details link: no SIM, so the setting row only warns.
        DiagnosisActivity.ipLookupUrl = "$base/nolink"
        var diag = runDiagnosis()
        // Without an operator, settingResult is false and no "setting" string is stored, so both
        // the result icon and the status icon warn.
        assertEquals(warn, icon(diag.binding.resultIcon))
        assertEquals(warn, icon(diag.binding.statusIcon))
        assertFalse(diag.result.getBoolean("settingResult", true))
        assertNull(diag.result.getString("setting"))

        // Lookup not found (404): the SIM operator fills the setting row.
        DiagnosisActivity.ipLookupUrl = "$base/missing"
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        // The SIM operator is set before the second run; the name asserted below is what the
        // activity derives from this code once the lookup returns 404.
        shadowOf(telephony).setSimOperator("46001")
        diag = runDiagnosis()
        // The operator can land in the result after the completion awaited in runDiagnosis, so the
        // test also waits for the key itself.
        awaitMain { diag.result.containsKey("setting") }
        assertEquals("中国联通", diag.result.getString("setting"))
        assertEquals(ok, icon(diag.binding.resultIcon))
        // Once an operator is known the result icon turns ok, while the status icon still warns.
        assertEquals(warn, icon(diag.binding.statusIcon))

        // The back icon returns what was found.
        diag.findViewById<ImageView>(R.id.iv_lb1).performClick()
        assertTrue(diag.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(diag).resultCode)
        // The "checkResult" bundle extra carries the same keys as diag.result, so the operator
        // found reaches the caller.
        assertEquals("中国联通", shadowOf(diag).resultIntent.getBundleExtra("checkResult")!!.getString("setting"))
    }

    @Test
    fun netInfoPageIsParsedIntoIpDnsAndOperator() {
        // The listener counts entries and errors so that four pages can be fed in and compared
        // once at the end.
        val found = mutableListOf<NetInfoEntry>()
        var errors = 0
        val listener = object : DiagnosisActivity.ResultListener {
            override fun onSuccess(entry: NetInfoEntry) { found += entry }
            override fun onError() { errors++ }
        }
        // The first page yields the IP, the DNS and the operator. In the second page "未知" and
        // "none" turn into empty IP and DNS fields while the operator "广东" is kept.
        DiagnosisNetInfoCallback(listener).onSuccess("x<br>本机IP 36.1.2.3 北京电信<br>DNS 114.114.114.114")
        DiagnosisNetInfoCallback(listener).onSuccess("x<br>本机IP 未知 广东<br>DNS none")
        assertEquals(
            listOf(NetInfoEntry("36.1.2.3", "114.114.114.114", "北京电信"), NetInfoEntry("", "", "广东")),
            found
        )
        // A page of another shape is an error, not a crash.
        DiagnosisNetInfoCallback(listener).onSuccess("x<br>本机IP 36.1.2.3")
        // Neither the page that stops after the IP nor the page without the 本机IP label yields an
        // entry. Each one counts one error, giving 2 to 2.
        DiagnosisNetInfoCallback(listener).onSuccess("x<br>36.1.2.3<br>DNS")
        assertEquals(2 to 2, found.size to errors)
    }

    @Test
    fun requestParamsSendFilesAsPartsAndAreSigned() {
        val file = File.createTempFile("upload", ".txt")
        // A File value goes to fileParams and a String value to urlParams, and a "sign" key is
        // added to the URL params.
        val params = RequestHelper.buildParams(RequestConfig().apply { params = mapOf("a" to "1", "f" to file) })
        assertEquals(file, params.fileParams["f"]!!.single().file)
        assertEquals(setOf("a", "sign"), params.urlParams.keys)
        // The sign must be exactly 32 lowercase hex digits.
        assertTrue(params.urlParams["sign"]!!.single().matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun connectionAndServerRowsPassOnlyBelowTheirLimits() {
        val diag = runDiagnosis()
        val rows = mutableListOf<Any?>()
        // 999 and 1000 sit on either side of the connection limit: 999 passes and 1000 fails, so
        // only values below 1000 pass.
        for (ms in intArrayOf(999, 1000)) {
            checkConnectUpdate(diag, ms)
            rows.addAll(listOf(diag.result.getString("connection"), diag.result.getBoolean("connectResult")))
        }
        for (loss in floatArrayOf(0f, 20f)) {
            // The job is invoked directly inside runBlocking with a chosen loss, so the server
            // row's text and flag are set without a network check.
            runBlocking { DiagnosisServerCheckJob.ServerCheckResultJob(diag, loss)() }
            rows.addAll(listOf(diag.result.getString("server"), diag.result.getBoolean("serverResult")))
        }
        // A 0% loss passes and a 20% loss fails. The loss is shown with one decimal, as in
        // "丢包率：0.0%".
        assertEquals(
            listOf("999毫秒", true, "1000毫秒", false, "丢包率：0.0%", true, "丢包率：20.0%", false),
            rows
        )
    }

    @Test
    fun resultWithoutBundleWarnsOnEveryRow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabDiagnosis.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("tab2") as TabFragmentDiagnosis
        val callback = DiagnosisResultCallback(tab)
        // A cancelled result leaves the rows as they were: the setting text stays "待检测" and its
        // icon stays gone.
        callback.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertEquals("待检测", tab.binding.tvSetting.text.toString())
        assertEquals(View.GONE, tab.binding.ivSetting.visibility)
        // RESULT_OK with an Intent that has no checkResult bundle sets every icon to warn and
        // clears every text.
        callback.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent()))
        with(tab.binding) {
            assertEquals(List(4) { warn }, listOf(ivSetting, ivSignal, ivConnection, ivServer).map(::icon))
            assertEquals(List(4) { "" }, listOf(tvSetting, tvSignal, tvConnection, tvServer).map { it.text.toString() })
        }
    }
}
