package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.activity.HackingTestActivity;
import com.yx.wifimaster.ui.activity.PingTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentTools;

import navigation.ActivityNavigator;

/**
 * Action 0 opens HackingTestActivity; every other value, not just 1, opens PingTestActivity, so
 * codes outside the expected set still start an activity.
 */
public final class ToolsTestClickListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentTools fragment;

    public ToolsTestClickListener(TabFragmentTools fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        TabFragmentTools this_;
        switch (this.action) {
            case 0:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), HackingTestActivity.class, null);
                return;
            default:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), PingTestActivity.class, null);
                return;
        }
    }
}
