/*
 * Handles Wi‑Fi scan results on the main dispatcher within the fragment's coroutine scope. It
 * shows the search animation, moves the connected network to the front and hands the list to the
 * fragment's adapter. Scan failures are ignored.
 */
package app.speed

import android.app.Activity
import android.net.wifi.ScanResult
import com.bumptech.glide.Glide
import com.yx.wifimaster.R
import com.yx.wifimaster.ui.fragments.TabFragmentSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wifi.WifiScanListener
import java.util.Collections

class WifiScanCallback(private val fragment: TabFragmentSignal) : WifiScanListener {
    override fun onWifiScanResult(scanResults: MutableList<ScanResult>) {
        fragment.launch(Dispatchers.Main) {
            val activity: Activity = fragment.currentActivity()
            Glide.with(activity)
                .load(R.mipmap.gif_signal_search)
                .placeholder(R.mipmap.gif_signal_search)
                .into(fragment.binding.ivSearch)
            val adapter = fragment.mAdapter
            val comparator = SignalRssiComparator(fragment)
            val sortedComparator = Comparator<ScanResult> { a, b ->
                comparator(a, b)
            }
            // The sort works on the caller's list in place. Collections.sort is stable and the
            // comparator returns 0 for unconnected pairs, so other networks keep their order: [A,
            // B(connected), C] becomes [B, A, C].
            if (scanResults.size > 1) {
                Collections.sort<ScanResult>(scanResults, sortedComparator)
            }
            adapter.setList(scanResults)
        }
    }

    override fun onWifiScanFailed() {
    }
}
