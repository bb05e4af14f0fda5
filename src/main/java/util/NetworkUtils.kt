package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import app.netinfo.SignalEntry

/**
 * Wi-Fi connection state, current SSID and cell signal readings.
 */
object NetworkUtils {

    /**
     * True when the active network is a connected Wi-Fi network; false for a null context.
     */
    fun isWifiConnected(context: Context?): Boolean {
        val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * SSID of the current Wi-Fi connection without the surrounding quotes, as ScanResult.SSID
     * spells it; "" when there is no connection info.
     */
    fun getSsid(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifi.connectionInfo?.ssid ?: return ""
        return ssid.removeSurrounding("\"")
    }

    /**
     * One entry per cell TelephonyManager reports: type name, strength in dBm and level 0..4.
     */
    fun getSignalEntries(context: Context): List<SignalEntry> {
        val tm = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val cells = tm.allCellInfo ?: return emptyList()
        return cells.mapNotNull { cell ->
            when {
                cell is CellInfoGsm -> SignalEntry("GSM", cell.cellSignalStrength.dbm, cell.cellSignalStrength.level)
                cell is CellInfoLte -> SignalEntry("LTE", cell.cellSignalStrength.dbm, cell.cellSignalStrength.level)
                cell is CellInfoWcdma -> SignalEntry("WCDMA", cell.cellSignalStrength.dbm, cell.cellSignalStrength.level)
                cell is CellInfoCdma -> SignalEntry("CDMA", cell.cellSignalStrength.dbm, cell.cellSignalStrength.level)
                Build.VERSION.SDK_INT >= 29 && cell is CellInfoNr ->
                    SignalEntry("NR", cell.cellSignalStrength.dbm, cell.cellSignalStrength.level)
                else -> null
            }
        }
    }
}
