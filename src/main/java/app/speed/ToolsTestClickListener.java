/*
 * Opens a tools-tab test screen from a TabFragmentTools on click: action 0 starts
 * HackingTestActivity and any other value starts PingTestActivity, through ActivityNavigator with
 * the fragment's current activity and null as the last argument.
 */
package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.activity.HackingTestActivity;
import com.yx.wifimaster.ui.activity.PingTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentTools;

import navigation.ActivityNavigator;

public final class ToolsTestClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; it picks the target screen on every click.
     */
    public final int action;
    public final TabFragmentTools fragment;

    public ToolsTestClickListener(TabFragmentTools fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ActivityNavigator.startActivity(fragment.currentActivity(), HackingTestActivity.class, null);
                return;
            default:
                ActivityNavigator.startActivity(fragment.currentActivity(), PingTestActivity.class, null);
                return;
        }
    }
}
