package app.wifi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yx.wifimaster.R

import app.netinfo.TestEntry

import ui.BaseActivity

import com.chad.library.adapter.base.BaseQuickAdapter

class DelayTestAdapter (context: BaseActivity): BaseQuickAdapter<Any, BaseViewHolder> (R.layout.item_layout_test){
    override fun convert (holder: BaseViewHolder, item: Any) {
        val entry = item  as TestEntry
        val delay = entry.delay
        // Positive delays show the number with tv_delay_cap, -2 a dash, and -1 the timeout text
        // with tv_delay_cap hidden. Any other value leaves tv_delay unchanged.
        if (delay > 0) {
            holder.setText(R.id.tv_delay, delay.toString())
            holder.setGone(R.id.tv_delay_cap, false)
        } else if (delay == -2L)
            holder.setText(R.id.tv_delay, "——")
        else if (delay == -1L){
            holder.setText(R.id.tv_delay, "连接超时")
            holder.setGone(R.id.tv_delay_cap, true)
        }

        holder.setImageResource(R.id.iv_icon, entry.imgRes)
        holder.setText(R.id.tv_name, entry.name)
    }

}
