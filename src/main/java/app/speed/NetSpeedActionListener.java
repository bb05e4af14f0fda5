package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.activity.GameTestActivity;
import com.yx.wifimaster.ui.activity.VideoTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentNetSpeed;

import app.ads.PermissionRequester;
import navigation.ActivityNavigator;

/**
 * Action 0 resets the results and starts the speed test, 1 opens GameTestActivity, any other value
 * VideoTestActivity.
 */
public final class NetSpeedActionListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentNetSpeed fragment;

    public NetSpeedActionListener(TabFragmentNetSpeed fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TabFragmentNetSpeed this_;
        switch (this.action) {
            case 0:
                this_ = this.fragment;
                // All four results show "--" and both result and tip layouts are hidden before any
                // new run.
                this_.getBinding().tvDownload.setText("--");
                this_.getBinding().tvUpload.setText("--");
                this_.getBinding().tvDelay.setText("--");
                this_.getBinding().tvJitter.setText("--");
                this_.getBinding().layoutResult.setVisibility(View.GONE);
                this_.getBinding().layoutTip.setVisibility(View.GONE);
                // When running is false startDownload runs at once; otherwise a reward ad is
                // requested first.
                if (!this_.getRunning()) {
                    this_.startDownload();
                } else if (!PermissionRequester.INSTANCE.request(this_.currentContext(), new AdCloseListener(this_))) {
                    this_.startDownload();
                }
                return;
            case 1:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), GameTestActivity.class, null);
                return;
            default:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), VideoTestActivity.class, null);
                return;
        }
    }
}
