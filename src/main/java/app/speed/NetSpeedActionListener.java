/*
 * Handles the three speed-test buttons of a TabFragmentNetSpeed, chosen by the action code given
 * at construction: 0 restarts the speed test, 1 opens GameTestActivity and any other value opens
 * VideoTestActivity.
 */
package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.activity.GameTestActivity;
import com.yx.wifimaster.ui.activity.VideoTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed;

import app.ads.PermissionRequester;
import navigation.ActivityNavigator;

public final class NetSpeedActionListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentNetSpeed fragment;

    public NetSpeedActionListener(TabFragmentNetSpeed fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The four result fields are reset to dashes and the result and tip panels hidden
                // before a new run, so earlier figures are not left on screen while it starts.
                fragment.getBinding().tvDownload.setText("--");
                fragment.getBinding().tvUpload.setText("--");
                fragment.getBinding().tvDelay.setText("--");
                fragment.getBinding().tvJitter.setText("--");
                fragment.getBinding().layoutResult.setVisibility(View.GONE);
                fragment.getBinding().layoutTip.setVisibility(View.GONE);
                // When getRunning() is false the download starts at once; otherwise
                // PermissionRequester.request is given an AdCloseListener, and the download starts
                // here only if that call returns false.
                if (!fragment.getRunning()) {
                    fragment.startDownload();
                } else if (!PermissionRequester.INSTANCE.request(fragment.currentContext(), new AdCloseListener(fragment))) {
                    fragment.startDownload();
                }
                return;
            case 1:
                ActivityNavigator.startActivity(fragment.currentActivity(), GameTestActivity.class, null);
                return;
            default:
                ActivityNavigator.startActivity(fragment.currentActivity(), VideoTestActivity.class, null);
                return;
        }
    }
}
