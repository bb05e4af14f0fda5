/*
 * For one test entry, measures the delay of its URL on the IO dispatcher and stores it on the
 * entry. It then tells the video activity's adapter on the main thread that the data changed.
 */
package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.VideoTestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetTools

internal class VideoStartAction(
    private val activity: VideoTestActivity
) {
    operator fun invoke(data: TestEntry) {
        activity.launch(Dispatchers.IO) { VideoRandomDelayAction(data, activity)(this) }
    }

    private class VideoRandomDelayAction(
        private val entity: TestEntry,
        private val activity: VideoTestActivity
    ) {
        operator fun invoke(scope: CoroutineScope) {
            // The delay is written onto the shared entry object that the adapter reads, which is
            // why a refresh follows.
            entity.delay = NetTools.measureDelay(3, 3000, entity.url).toLong()
            // The switch to Main is needed because adapter notifications must run on the UI
            // thread.
            scope.launch(Dispatchers.Main) { VideoAdRefreshAction(activity)() }
        }

        private class VideoAdRefreshAction(
            private val activity: VideoTestActivity
        ) {
            operator fun invoke() {
                // This rebinds every row, because which row's entry changed is not tracked here.
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
