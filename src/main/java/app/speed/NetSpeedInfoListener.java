/*
 * Handles three info buttons of a TabFragmentNetSpeed by action code: 0 shows a PopupTip
 * explaining speed units, latency and jitter, 1 opens VideoTestActivity and any other value opens
 * ShoppingTestActivity. Both navigation cases go through ActivityNavigator using the fragment's
 * current activity.
 */
package app.speed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yx.wifimaster.R;
import com.yx.wifimaster.ui.activity.ShoppingTestActivity;
import com.yx.wifimaster.ui.activity.VideoTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed;
import com.yx.wifimaster.ui.views.PopupTip;

import navigation.ActivityNavigator;
import razerdp.basepopup.BasePopupWindow;

public final class NetSpeedInfoListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentNetSpeed fragment;

    public NetSpeedInfoListener(TabFragmentNetSpeed fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // A new popup is built on each tap, so nothing from an earlier tip is reused.
                BasePopupWindow popup = new PopupTip(fragment.currentContext());
                // The title view is looked up in the popup's content root; when that root is null
                // only an error is logged and the lookup yields null.
                View titleRoot = popup.h;
                View titleView;
                if (titleRoot != null) {
                    titleView = titleRoot.findViewById(R.id.tv_title);
                } else {
                    Log.e("BasePopupWindow",
                            "contentView is null,please call setContentView() before findViewById()");
                    titleView = null;
                }
                ((TextView) titleView).setText("小知识");
                // The body text view is found the same way, under R.id.tv_content, with the same
                // logging when the root is missing.
                View contentRoot = popup.h;
                View contentView;
                if (contentRoot != null) {
                    contentView = contentRoot.findViewById(R.id.tv_content);
                } else {
                    Log.e("BasePopupWindow",
                            "contentView is null,please call setContentView() before findViewById()");
                    contentView = null;
                }
                ((TextView) contentView).setText("Mbps(兆比特每秒)是网络运营商描述带宽大小的常见单位，2Mbps的意思是2M带宽，基本单位为比特。\n实际上网应用中，下载软件时常常看到诸如下载速度显示为150KBps（KB/s）是宽带速率，基本单位为字节。\n二者的换算方法为：1Mb/s = 128KB/s\n时延：时延指一个数据包从用户的设备发送到测速点，然后再立即从测速点返回用户设备的来回时间。一般以毫秒（ms），\n计算一般时延在0~100ms都是正常的速度，不会有较为明显的卡顿。\n抖动：网络中的时延是指信息从发送到接收经过的时延时间；而抖动是指最大时延与最小时延的时间差，如最大时延是20ms，\n最小时延为5ms，那么网络抖动就是15ms，它主要标识一个网络的稳定性。\n测试的准确性受服务器负载，地域影响。可以尝试在不同时段多试几次\n");
                popup.c.p(false);
                popup.t(null, false);
                return;
            case 1:
                ActivityNavigator.startActivity(fragment.currentActivity(), VideoTestActivity.class, null);
                return;
            default:
                ActivityNavigator.startActivity(fragment.currentActivity(), ShoppingTestActivity.class, null);
                return;
        }
    }
}
