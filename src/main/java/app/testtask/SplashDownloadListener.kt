/*
 * Download listener for splash ads that only records whether an active-download callback has
 * arrived; every other event is ignored.
 */
package app.testtask

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class SplashDownloadListener : TTAppDownloadListener {
    /**
     * Starts false, flips to true on the first onDownloadActive call, and then stays true for the
     * life of this listener.
     */
    private var downloadStarted = false
    
    override fun onIdle() {
    }
    
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        if (!downloadStarted) {
            downloadStarted = true
        }
    }
    
    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
    }
    
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
    }
    
    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
    }
    
    override fun onInstalled(fileName: String, appName: String) {
    }
}
