/*
 * Binds each ScanResult to an item_layout_ssid row, showing its SSID, a lock icon and a connected
 * label. The lock icon depends on whether the capabilities mention WEP or WPA and whether
 * wifiConfigs holds the network. Rows read wifiConfigs only when they are bound.
 */
package app.wifi.adapter

import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yx.wifimaster.R

import util.NetworkUtils

import java.util.Locale

import com.chad.library.adapter.base.BaseQuickAdapter

class WifiScanAdapter (activity: Activity)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_layout_ssid) {
    var wifiConfigs: List<WifiConfiguration>? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val result = item as ScanResult
        holder.setText(R.id.tv_ssid, result.SSID)
        val capabilities = result.capabilities;
        // Locale.ROOT keeps the WEP/WPA match case-insensitive and independent of the device
        // language.
        val upperCapabilities = capabilities.uppercase(Locale.ROOT)
        // Null while wifiConfigs is unset, and the elvis below treats that as not saved. Saved
        // configurations hold the SSID in quotes.
        val isSaved = wifiConfigs?.any { it.SSID == "\"${result.SSID}\"" }
        // For example, "[WPA2-PSK-CCMP][ESS]" contains WPA and gets the lock unless saved, while
        // "[ESS]" alone gets the unlock icon.
        if (upperCapabilities.contains("WEP") || upperCapabilities.contains("WPA")) {
            if (isSaved ?: false)
                holder.setImageResource(R.id.iv_lock, R.mipmap.ic_unlock)
            else
                holder.setImageResource(R.id.iv_lock, R.mipmap.ic_lock)
        } else {
            holder.setImageResource(R.id.iv_lock, R.mipmap.ic_unlock)
        }
        // The first row is marked connected whenever Wi-Fi is connected, and this replaces the
        // lock icon set above.
        if (holder.layoutPosition == 0 && NetworkUtils.isWifiConnected(context)) {
            holder.getView<TextView>(R.id.tv_connect_state).visibility = View.VISIBLE
            holder.setImageResource(R.id.iv_lock, R.mipmap.ic_unlock)
        } else {
            // Hidden explicitly so a reused view does not keep the label.
            holder.getView<TextView>(R.id.tv_connect_state).visibility = View.GONE
        }
    }
}
