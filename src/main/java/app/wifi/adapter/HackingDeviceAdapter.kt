/*
 * Binds each HostDevice to a layout_item_hacking_test row, naming it and choosing its icons by
 * comparing its IP with the local IP and gateway passed at construction.
 */
package app.wifi.adapter

import android.os.Build

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yx.wifimaster.R

import device.HostDevice

import ui.BaseActivity

import com.chad.library.adapter.base.BaseQuickAdapter

class HackingDeviceAdapter (context: BaseActivity, val localIp:String, val gateWay:String)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_item_hacking_test) {
    override fun convert (holder: BaseViewHolder, item: Any) {
        // Items must be HostDevice; any other type throws ClassCastException.
        val device = item as HostDevice
        // Hidden first because views are reused; only the local and unknown branches show it
        // again.
        holder.setVisible(R.id.iv_state, false)
        // Checked before the gateway, so if both addresses are equal the row shows as this device.
        if (device.ip == localIp){
            holder.setText(R.id.tv_dev_name, Build.DEVICE)
            holder.setImageResource(R.id.iv_dev_type, R.mipmap.ic_mobile)
            holder.setImageResource(R.id.iv_state, R.mipmap.ic_local)
            holder.setVisible(R.id.iv_state, true)
        } else if (device.ip == gateWay){
            holder.setText(R.id.tv_dev_name, "路由器")
            holder.setImageResource(R.id.iv_dev_type, R.mipmap.ic_route)

        }else{
            holder.setText(R.id.tv_dev_name, "unknow device")
            holder.setImageResource(R.id.iv_dev_type, R.mipmap.ic_pc)
            holder.setImageResource(R.id.iv_state, R.mipmap.ic_unknow)
            holder.setVisible(R.id.iv_state, true)
        }

        holder.setText(R.id.tv_addr, device.ip)
    }

}
