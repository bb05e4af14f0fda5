/*
 * Handles clicks on a MoreTestActivity menu, chosen by the action fixed at construction: 0 closes
 * the activity, 1 opens the video test, 2 the travel test and any other value the lucky-package
 * test. Launches go through ActivityNavigator, passing the activity's activity field as the
 * starting point and null as the third argument.
 */
package app.testtask;

import android.view.View;

import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity;
import com.yx.wifimaster.ui.activity.MoreTestActivity;
import com.yx.wifimaster.ui.activity.TravelTestActivity;
import com.yx.wifimaster.ui.activity.VideoTestActivity;

import navigation.ActivityNavigator;

/**
 * View 点击监听器，关闭 MoreTestActivity 或打开其第二组导航菜单项
 *（视频、旅行和幸运包测试）。
 */
public final class MoreTestNavigationListener implements View.OnClickListener {
    public final int action;
    public final MoreTestActivity activity;

    public MoreTestNavigationListener(MoreTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // finish is called on the MoreTestActivity itself, not through its activity field
                // as the launches are.
                activity.finish();
                return;
            case 1:
                ActivityNavigator.startActivity(activity.activity, VideoTestActivity.class, null);
                return;
            case 2:
                ActivityNavigator.startActivity(activity.activity, TravelTestActivity.class, null);
                return;
            default:
                ActivityNavigator.startActivity(activity.activity, LuckyPackageTestActivity.class, null);
                return;
        }
    }
}
