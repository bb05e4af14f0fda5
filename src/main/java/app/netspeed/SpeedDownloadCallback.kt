package app.netspeed

import app.progress.Progress
import com.lzy.okgo.model.Response
import download.DownloadTask
import java.io.File
import kotlin.jvm.internal.Ref
import util.ErrorHandler

/**
 * Target name is read from the ref once here; later ref changes are unseen.
 */
class SpeedDownloadCallback(s: Ref.ObjectRef<String>, url: String) : DownloadTask(url, s.element) {
    override fun onError(response: Response<File>) {
        // Only errors are handled; the other callbacks do nothing.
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
