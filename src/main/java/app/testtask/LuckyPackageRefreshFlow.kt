/*
 * Redraws every row of the activity's adapter after an entry's delay is updated.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity

class LuckyPackageRefreshFlow(
    private val activity: LuckyPackageTestActivity
) {
    fun run() {
        activity.mAdapter.notifyDataSetChanged()
    }
}
