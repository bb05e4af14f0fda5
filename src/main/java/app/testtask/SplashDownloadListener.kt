package app.testtask

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import app.ads.AdConstants

/**
 * Attached by SplashAdListener only to download ads, those with interaction type 4.
 */
class SplashDownloadListener : TTAppDownloadListener {
    /**
     * Set on the first onDownloadActive call and never reset afterwards.
     */
    private var downloadStarted = false
    
    override fun onIdle() {
    }
    
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        if (!downloadStarted) {
            downloadStarted = true
        }
        AdConstants.logLevel
    }
    
    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        AdConstants.logLevel
    }
    
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        AdConstants.logLevel
    }
    
    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        AdConstants.logLevel
    }
    
    override fun onInstalled(fileName: String, appName: String) {
        AdConstants.logLevel
    }
}
