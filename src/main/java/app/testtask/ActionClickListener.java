/*
 * Dispatches one click to one of several screens, chosen by the action fixed at construction,
 * after casting target to the class that action expects. Most actions just finish an activity.
 * Action 1 starts diagnosis, sometimes after a permission request, and action 8 asks the signal
 * fragment to request permissions and scan. Action 3 finds the device's first non-loopback IPv4
 * address and builds a list of cached devices plus the same first-three-octet range, then runs an
 * IpScanRunnable on a new thread that reports to HackingScanCallback. Any other value dismisses an
 * ActionDialog and confirms through its listener.
 */
package app.testtask;

import android.view.View;

import com.yx.wifimaster.ui.activity.ArticleBrowserActivity;
import com.yx.wifimaster.ui.activity.DiagnosisActivity;
import com.yx.wifimaster.ui.activity.GameTestActivity;
import com.yx.wifimaster.ui.activity.HackingTestActivity;
import com.yx.wifimaster.ui.activity.PingTestActivity;
import com.yx.wifimaster.ui.activity.RadiationTestActivity;
import com.yx.wifimaster.ui.activity.SocialTestActivity;
import com.yx.wifimaster.ui.activity.VideoTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentSignal;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import databinding.HackingTestBinding;
import cache.DeviceCache;
import dialog.ActionDialog;
import scanner.IpPatterns;
import scanner.IpScanConfig;
import scanner.IpScanRunnable;
import toast.ToastUtils;
import app.ads.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;

/**
 * View 点击监听器，按 action 处理多个 Activity、Fragment 与对话框的
 * 返回、诊断、扫描以及确认等点击操作。
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 each select one branch in onClick; every other value, negatives included,
     * treats target as an ActionDialog.
     */
    public final int action;
    /**
     * Activities, the fragment and the dialog all fit this interface type, so one field holds any
     * of them; a target that does not match its action fails with ClassCastException only when
     * clicked.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ArticleBrowserActivity browserActivity = (ArticleBrowserActivity) target;
                browserActivity.finish();
                break;
            case 1:
                DiagnosisActivity diagnosisActivity = (DiagnosisActivity) target;
                // PermissionRequester is consulted only when needsPermission is set; otherwise
                // diagnosis starts without it.
                if (diagnosisActivity.needsPermission) {
                    // 未发起权限请求时直接开始诊断
                    if (!PermissionRequester.INSTANCE.request(diagnosisActivity, new DiagnosisPermissionCallback(diagnosisActivity))) {
                        diagnosisActivity.startDiagnosis();
                    }
                } else {
                    diagnosisActivity.startDiagnosis();
                }
                break;
            case 2:
                GameTestActivity gameActivity = (GameTestActivity) target;
                gameActivity.finish();
                break;
            case 3:
                final HackingTestActivity hackingActivity = (HackingTestActivity) target;
                HackingTestBinding binding = hackingActivity.binding;
                // Kotlin's Intrinsics helper throws UninitializedPropertyAccessException here, so
                // the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label changes before the checks below run, so it keeps the scanning text if
                // the IP validity check below throws.
                binding.scanButton.setText("扫描中...");
                ArrayList mDeviceList = hackingActivity.mDeviceList;
                if (mDeviceList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDeviceList");
                    throw null;
                }
                // Results from any earlier scan are dropped before this one is set up.
                mDeviceList.clear();
                Pattern localAddressPattern = IpPatterns.IPV4;
                List<InetAddress> addressList = new ArrayList<>();
                // Every interface is walked and each non-loopback IPv4 address is kept; a
                // SocketException is only logged, leaving whatever was gathered before it,
                // possibly nothing.
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                                addressList.add(inetAddress);
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                // Only the first collected address is used, so with several active interfaces the
                // choice follows the order NetworkInterface reports them in.
                InetAddress localHost = addressList.size() > 0 ? addressList.get(0) : null;
                if (localHost == null) {
                    // If no address was found, the label is reset, the user is told and no scan
                    // thread starts.
                    binding.scanButton.setText("重新扫描");
                    ToastUtils.show(hackingActivity, "无法获取本机IP地址");
                    break;
                }
                String hostAddress = localHost.getHostAddress();
                // A null host address counts as invalid, as does one that does not match
                // IpPatterns.IPV4.
                boolean ipValid = hostAddress == null ? false : localAddressPattern.matcher(hostAddress).matches();
                if (!ipValid) {
                    throw new IllegalArgumentException("Invalid IP Address");
                }

                // A new config, with its own address list and results list, is built on each
                // click.
                IpScanConfig config = new IpScanConfig();

                config.ips = new ArrayList<String>();
                // Cached device keys go in first, so they are scanned ahead of the subnet
                // addresses.
                config.ips.addAll(new ArrayList(DeviceCache.getDevices().keySet()));
                // 补全本网段 .0 - .254 的地址
                String ip = hostAddress.substring(0, hostAddress.lastIndexOf(".") + 1);
                for (int i = 0; i < 255; i++) {
                    // The contains check skips addresses already taken from the cache, so none of
                    // them appear twice.
                    if (!config.ips.contains(ip + i)) {
                        config.ips.add(ip + i);
                    }
                }
                // The same callback object is stored in the config and also passed to the
                // runnable.
                final HackingScanCallback callback = new HackingScanCallback(hackingActivity);
                config.callback = callback;
                config.results = new ArrayList<>();
                // The scan runs on its own thread, so onClick returns at once without blocking the
                // UI thread.
                Thread runner = new Thread(new IpScanRunnable(config, callback));
                runner.start();
                break;
            case 4:
                PingTestActivity pingActivity = (PingTestActivity) target;
                pingActivity.finish();
                break;
            case 5:
                RadiationTestActivity radiationActivity = (RadiationTestActivity) target;
                radiationActivity.finish();
                break;
            case 6:
                SocialTestActivity socialActivity = (SocialTestActivity) target;
                socialActivity.finish();
                break;
            case 7:
                VideoTestActivity videoActivity = (VideoTestActivity) target;
                videoActivity.finish();
                break;
            case 8:
                // The fragment's requestPermissionsAndScan does the work itself; this listener
                // only forwards the click.
                TabFragmentSignal signalFragment = (TabFragmentSignal) target;
                signalFragment.requestPermissionsAndScan();
                break;
            default:
                ActionDialog dialog = (ActionDialog) target;
                // The dialog is dismissed before onConfirm runs, and with no listener set the
                // click only closes it.
                dialog.dismiss();
                ActionDialog.ActionDialogListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                    break;
                }
        }
    }
}
