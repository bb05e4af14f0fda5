/*
 * Drives the speed test. Downloads are tracked in `tasks` and later stopped by SpeedRefreshTask.
 * Uploads are OkHttp calls tagged with a context and cancelled by CancelRequestsTask after ten
 * seconds. Both tasks set `running` to false, which ends the one-second tick loop in
 * StartNetSpeedTimerContinuation. The byte and time fields are shared state: the baseline and
 * result continuations write and read the start/current pairs, and NetSpeedCollector keeps the
 * last pair between ticks.
 */
package app.netspeed

import android.app.Activity
import android.content.Context
import android.net.TrafficStats
import com.lzy.okgo.OkGo
import download.DownloadTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import util.ErrorHandler
import java.io.IOException
import java.util.Timer
import kotlin.random.Random

class NetspeedPresenter(activity: Activity) {
    var currentBytes = 0L // 当前流量
    var startBytes = 0L // 启动流量

    var currentTime = 0L // 当前时间
    var startTime = 0L // 启动时间

    /**
     * Overwritten by NetSpeedCollector on every tick, so it always holds the previous sample.
     */
    var lastBytes = 0L // 上次流量
    var lastTime = 0L

    var uid = activity.applicationInfo.uid
    /**
     * Checked by the tick loop; it stays true until one of the timer tasks clears it.
     */
    var running = true

    /**
     * Filled by startSpeedTest and walked by SpeedRefreshTask when the test ends.
     */
    var tasks = ArrayList<DownloadTask>()

    companion object {
        // Returns six copies of originalString. In each copy every "##" is replaced by "0."
        // followed by 16 random digits. One random string is used per copy, so "a##b##" keeps the
        // same digits at both places. Input with no "##" gives six identical copies.
        fun replaceWithRandomDigits(originalString: String): Array<String> {
            val results = mutableListOf<String>()
            repeat(6) {
                val rs = 0..9
                val randomString = buildString {
                    append("0.")
                    repeat(16) { append(rs.random()) }
                }
                results.add(originalString.replace("##", randomString))
            }
            return results.toTypedArray()
        }

        // type 为 0 时取发送字节数，否则取接收字节数；不支持时返回 0
        fun getTrafficBytes(type: Int) = if (type == 0) if (
            TrafficStats.getTotalTxBytes() != TrafficStats.UNSUPPORTED.toLong())
                TrafficStats.getTotalTxBytes() else 0L
        else if (TrafficStats.getTotalRxBytes() != TrafficStats.UNSUPPORTED.toLong())
                TrafficStats.getTotalRxBytes() else 0L
    }

    /**
     * Starts one download per url, kept in tasks so SpeedRefreshTask can stop them.
     */
    fun startSpeedTest(context: Context, vararg urls: String) {
        // Drops tasks from any earlier run, so SpeedRefreshTask only stops the downloads started
        // here.
        tasks.clear()
        urls.forEachIndexed { index, url ->
            val task = SpeedDownloadCallback("speed_test_$index.tmp", url)
            tasks.add(task)
            task.start(context)
        }
    }

    /**
     * POSTs a block of random bytes to each url, calls tagged with context; after 10 s
     * CancelRequestsTask cancels what is still running and ends the upload phase.
     */
    fun uploadFiles(context: Context, vararg urls: String) {
        val client = OkGo.getInstance().okHttpClient
        // Builds one 4 MiB random body and shares it across every request.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), Random.nextBytes(4 * 1024 * 1024))
        for (url in urls) {
            val request = try {
                // The context tag is what cancelAll matches on. A malformed url makes the builder
                // throw, so that url is reported and skipped and the rest are still sent.
                Request.Builder().url(url).tag(context).post(body).build()
            } catch (e: IllegalArgumentException) {
                ErrorHandler.handle(e)
                continue
            }
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Calls cancelled at the end of the phase are not errors.
                    if (!call.isCanceled) ErrorHandler.handle(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Closing the response releases the connection; the server's reply is not
                    // read.
                    response.close()
                }
            })
        }
        // The daemon timer fires once after 10000 ms and does not keep the process alive.
        Timer(true).schedule(CancelRequestsTask(this, context), 10000)
    }

    /**
     * Checks both the queued and the running calls, comparing tags with equals. Calls with another
     * tag or no tag are left alone.
     */
    fun cancelAll(context: Context) {
        val okHttpClient = OkGo.getInstance().okHttpClient

        for (call in okHttpClient.dispatcher().queuedCalls()) {
            if (context == call.request().tag()) {
                call.cancel()
            }
        }
        for (call in okHttpClient.dispatcher().runningCalls()) {
            if (context == call.request().tag()) {
                call.cancel()
            }
        }
    }
}
