/*
 * Opens one of three test screens from a MoreTestActivity menu, chosen by the action fixed at
 * construction: 0 launches the game test, 1 the shopping test and any other value the social test.
 * Each launch goes through ActivityNavigator, passing the activity's activity field as the
 * starting point and null as the third argument.
 */
package app.testtask;

import android.view.View;

import com.yx.wifimaster.ui.activity.GameTestActivity;
import com.yx.wifimaster.ui.activity.MoreTestActivity;
import com.yx.wifimaster.ui.activity.ShoppingTestActivity;
import com.yx.wifimaster.ui.activity.SocialTestActivity;

import navigation.ActivityNavigator;

/**
 * View 点击监听器，打开 MoreTestActivity 导航菜单中的
 * 测试活动（游戏、购物和社交）。
 */
public final class MoreTestLaunchListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value opens the social test.
     */
    public final int action;
    public final MoreTestActivity activity;

    public MoreTestLaunchListener(MoreTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityNavigator.startActivity(activity.activity, GameTestActivity.class, null);
                return;
            case 1:
                ActivityNavigator.startActivity(activity.activity, ShoppingTestActivity.class, null);
                return;
            default:
                ActivityNavigator.startActivity(activity.activity, SocialTestActivity.class, null);
                return;
        }
    }
}
