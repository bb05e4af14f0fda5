/*
 * Extends FileCallback with a success handler that ignores the downloaded file.
 */
package app.netspeed

import com.lzy.okgo.model.Response
import java.io.File

class FileDownloadListener: FileCallback() {
    override fun onSuccess(response: Response<File>?) {
    }
}
