package app.netspeed

import com.lzy.okgo.model.Response
import java.io.File

/**
 * Callback for a finished file download; subclasses override what they need.
 */
open class FileCallback {
    open fun onSuccess(response: Response<File>?) {
    }
}
