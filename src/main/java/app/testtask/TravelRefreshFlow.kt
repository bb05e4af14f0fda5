/*
 * Redraws every row of the activity's adapter after a delay update.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.TravelTestActivity

class TravelRefreshFlow(
    private val activity: TravelTestActivity
) {
    fun run() {
        activity.mAdapter.notifyDataSetChanged()
    }
}
