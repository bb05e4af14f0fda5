/*
 * Handles the first of two chained requests. It cuts an address out of the text response and
 * requests that address, passing the page to DiagnosisNetInfoCallback with the same listener. Any
 * failure, here or in the request, reaches the listener's onError.
 */
package app.testtask

import app.request.RequestCallback
import app.request.RequestConfig
import app.request.RequestHelper
import com.yx.wifimaster.ui.activity.DiagnosisActivity

class DiagnosisIpCallback(private val activity: DiagnosisActivity, val callback: DiagnosisActivity.ResultListener) :
    RequestCallback {
    override fun onSuccess(data: Any?) {
        try {
            val ip = data.toString()
            // the response embeds the address of the page holding the network details
            val cut = ip.substring(ip.indexOf("http"), ip.indexOf("/'"))
            val config = RequestConfig()
            config.params = null
            config.url = cut
            config.headers = null
            RequestHelper.sendRequest(activity, config, DiagnosisNetInfoCallback(callback))
        } catch (e: Exception) {
            onError()
        }
    }

    override fun onError() {
        callback.onError()
    }
}
