package app.ui.listener;

import com.yx.wifimaster.ui.activity.HackingTestActivity;

/**
 * Runnable that HackingScanCallback posts to the UI thread. Kind 5 refreshes a
 * HackingTestActivity's device list from its mDeviceList.
 */
public final class DeviceListRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeviceListRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            HackingTestActivity activity = (HackingTestActivity) target;
            activity.mAdapter.setList(activity.mDeviceList);
        }
    }
}
