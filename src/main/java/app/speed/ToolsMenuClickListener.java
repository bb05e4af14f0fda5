package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.activity.MoreTestActivity;
import com.yx.wifimaster.ui.activity.RadiationTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentTools;

import navigation.ActivityNavigator;

/**
 * Action 0 opens MoreTestActivity; every other value, not just 1, opens RadiationTestActivity, so
 * codes outside the expected set still start an activity.
 */
public final class ToolsMenuClickListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentTools fragment;

    public ToolsMenuClickListener(TabFragmentTools fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        TabFragmentTools this_;
        switch (this.action) {
            case 0:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), MoreTestActivity.class, null);
                return;
            default:
                this_ = this.fragment;
                ActivityNavigator.startActivity(this_.currentActivity(), RadiationTestActivity.class, null);
                return;
        }
    }
}
