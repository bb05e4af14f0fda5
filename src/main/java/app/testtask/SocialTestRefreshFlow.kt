/*
 * Redraws every row of the activity's adapter after a delay update.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.SocialTestActivity

class SocialTestRefreshFlow(
    private val activity: SocialTestActivity
) {
    fun run() {
        activity.mAdapter.notifyDataSetChanged()
    }
}
