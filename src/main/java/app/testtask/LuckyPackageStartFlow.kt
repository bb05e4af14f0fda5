package app.testtask

import app.netinfo.TestEntry
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LuckyPackageStartFlow(
    private val activity: LuckyPackageTestActivity
) {
    /**
     * Returns right after launching the IO job; the list updates later on Main.
     */
    suspend operator fun invoke(entry: TestEntry) {
        // The activity itself is the coroutine scope; the delay is computed off the main thread
        activity.launch(Dispatchers.IO) {
            LuckyPackageLoadFlow(this, entry, activity).run()
        }
    }
}
