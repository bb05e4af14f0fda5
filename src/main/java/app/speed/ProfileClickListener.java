/*
 * Forwards a click to TabFragmentUser.onClick with the clicked view; the action code is stored and
 * switched on, but both branches make the same call, so the behaviour does not depend on it.
 */
package app.speed;

import android.view.View;

import com.yx.wifimaster.ui.fragments.TabFragmentUser;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final TabFragmentUser fragment;

    public ProfileClickListener(TabFragmentUser fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.onClick(view);
                return;
            default:
                fragment.onClick(view);
                return;
        }
    }
}
