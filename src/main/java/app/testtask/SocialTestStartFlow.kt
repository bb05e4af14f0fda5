package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.SocialTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialTestStartFlow(
    private val activity: SocialTestActivity
) {
    /**
     * Returns once the IO job is launched; it does not wait for the delay or the refresh.
     */
    suspend operator fun invoke(entry: TestEntry) {
        // The activity itself is the coroutine scope; the delay is computed off the main thread
        activity.launch(Dispatchers.IO) {
            SocialTestLoadFlow(this, entry, activity).run()
        }
    }
}
