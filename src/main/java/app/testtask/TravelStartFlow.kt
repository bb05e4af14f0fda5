package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.TravelTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TravelStartFlow(
    private val activity: TravelTestActivity
) {
    /**
     * Returns once the IO job is launched; it does not wait for the result.
     */
    suspend operator fun invoke(entry: TestEntry) {
        // The activity itself is the coroutine scope; the delay is computed off the main thread
        activity.launch(Dispatchers.IO) {
            TravelLoadFlow(this, entry, activity).run()
        }
    }
}
