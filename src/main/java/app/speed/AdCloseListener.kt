/*
 * Restarts the speed fragment's download when the reward ad closes or its video fails to play.
 * Reward verification does nothing.
 */
package app.speed

import app.ads.CsjAdManager
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed

class AdCloseListener(private val speedFragment: TabFragmentNetSpeed) : CsjAdManager.RewardAdCallback {
    override fun onAdClose() {
        // 广告关闭后继续执行下载
        speedFragment.startDownload()
    }

    override fun onRewardVerify() {
    }

    override fun onVideoError() {
        // 视频播放失败后继续执行下载
        speedFragment.startDownload()
    }
}
