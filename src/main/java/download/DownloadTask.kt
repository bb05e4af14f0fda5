/*
 * Runs one file download on OkHttp's queue and reports it through overridable hooks. onStart runs
 * on the calling thread; onSuccess or onError, followed by onFinish, are posted to the main
 * looper. The converter's progress listener is the cancel point: once state.canceled is set, the
 * next report cancels the call, and the resulting failure ends in onFinish alone.
 */
package download

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.progress.Progress
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import listener.DownloadListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads url into the cache folder as name through OkGo's OkHttp client; the callbacks run on
 * the main thread. Setting state.canceled cancels the call at the next progress report.
 */
open class DownloadTask(val url: String, val name: String) {

    /**
     * Flags shared with the timer tasks.
     */
    class State {
        @Volatile
        var canceled = false
        @Volatile
        var finished = false
        @Volatile
        var stopped = false
    }

    val state = State()

    private val main = Handler(Looper.getMainLooper())

    open fun onStart() {
    }

    open fun onProgress(progress: Progress) {
    }

    open fun onError(response: Response<File>) {
    }

    open fun onSuccess(response: Response<File>) {
    }

    open fun onFinish() {
    }

    /**
     * Starts the download; the request is tagged with context so cancelAll(context) finds it.
     */
    fun start(context: Context) {
        onStart()
        // A malformed url makes Request.Builder.url throw IllegalArgumentException, which is
        // reported as an error before any call is made.
        val request = try {
            Request.Builder().url(url).tag(context).build()
        } catch (e: IllegalArgumentException) {
            fail(e)
            return
        }
        val call = OkGo.getInstance().okHttpClient.newCall(request)
        val converter = FileResponseConverter()
        converter.dir = File(context.cacheDir, "download").path
        converter.fileName = name
        // Runs for each progress report from the converter; call.cancel makes the pending read
        // fail, and that failure reaches fail with state.canceled set.
        converter.listener = DownloadListener { task ->
            if (state.canceled) {
                call.cancel()
            } else {
                val progress = Progress()
                progress.currentByteCount = task.currentSize
                progress.totalByteCount = task.totalLength
                onProgress(progress)
            }
        }
        // A cancel set before enqueue skips the network entirely and posts only onFinish.
        if (state.canceled) {
            main.post { onFinish() }
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(e)
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                try {
                    val file = response.use {
                        // A non-2xx status, for example 404, becomes IOException("HTTP 404") and
                        // goes through fail, so onError sees it; use closes the response either
                        // way.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code()}")
                        converter.convert(it)
                    }
                    state.finished = true
                    val result = Response<File>()
                    result.setBody(file)
                    // onSuccess and onFinish run in the same main-thread message, so nothing
                    // queued on the main thread can run between them.
                    main.post {
                        onSuccess(result)
                        onFinish()
                    }
                } catch (e: Throwable) {
                    fail(e)
                }
            }
        })
    }

    /**
     * Reports a failure, except after a cancel, which only finishes.
     */
    private fun fail(e: Throwable) {
        val result = Response<File>()
        result.setException(e)
        main.post {
            if (!state.canceled) {
                onError(result)
            }
            onFinish()
        }
    }
}
