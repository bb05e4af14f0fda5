/*
 * Wraps DownloadTask for speed testing, passing the url first and the file name second. Errors are
 * reported through ErrorHandler; progress, start, finish and success do nothing, because speed is
 * measured from system traffic counters.
 */
package app.netspeed

import app.progress.Progress
import com.lzy.okgo.model.Response
import download.DownloadTask
import java.io.File
import util.ErrorHandler

class SpeedDownloadCallback(name: String, url: String) : DownloadTask(url, name) {
    override fun onError(response: Response<File>) {
        ErrorHandler.handle(response.exception)
    }

    override fun onProgress(progress: Progress) {
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onSuccess(response: Response<File>) {
    }
}
