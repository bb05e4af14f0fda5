/*
 * Adapts the SDK's init callback to two Runnables, running one on success and the other on failure
 * while dropping the code and message.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkInitCallback(
    private val successCallback: Runnable,
    private val failCallback: Runnable
) : TTAdSdk.InitCallback {
    override fun success() {
        successCallback.run()
    }

    override fun fail(code: Int, msg: String) {
        failCallback.run()
    }
}
