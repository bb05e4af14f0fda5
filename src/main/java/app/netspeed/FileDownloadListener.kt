package app.netspeed

import app.netspeed.FileCallback
import com.lzy.okgo.model.Response
import app.ads.AdConstants
import java.io.File
import java.util.Objects

class FileDownloadListener: FileCallback() {
    override fun onSuccess(d: Response<File>?) {
        // A null response or body gives the string "null" instead of throwing.
        Objects.toString(d?.body())
        AdConstants.mode
    }
}
