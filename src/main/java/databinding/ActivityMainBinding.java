/*
 * Holds typed references to the activity_main views: the page container and the five tab
 * TextViews. inflate inflates the layout, adds it to the parent only when asked, and always
 * finishes in bind. bind casts the root to LinearLayout and looks each child up once by id, in the
 * constructor's parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.wifimaster.R;

/**
 * Views of activity_main: the tab container and the five bottom tabs.
 */
public final class ActivityMainBinding {
    private final LinearLayout rootView;
    public final FrameLayout flContainer;
    public final TextView tabSignal;
    public final TextView tabNetSpeed;
    public final TextView tabDiagnosis;
    public final TextView tabTools;
    public final TextView tabUser;

    /**
     * All five tabs are TextViews, so passing two of them in swapped order still compiles but
     * binds the wrong tab.
     */
    private ActivityMainBinding(LinearLayout rootView, FrameLayout flContainer, TextView tabSignal,
            TextView tabNetSpeed, TextView tabDiagnosis, TextView tabTools, TextView tabUser) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tabSignal = tabSignal;
        this.tabNetSpeed = tabNetSpeed;
        this.tabDiagnosis = tabDiagnosis;
        this.tabTools = tabTools;
        this.tabUser = tabUser;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the manual addView below then attaches it when requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // A wrongly typed view throws ClassCastException at this call; an id absent from the
        // layout leaves its field null.
        return new ActivityMainBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fl_container),
                rootView.findViewById(R.id.tab_signal),
                rootView.findViewById(R.id.tab_net_speed),
                rootView.findViewById(R.id.tab_diagnosis),
                rootView.findViewById(R.id.tab_tools),
                rootView.findViewById(R.id.tab_user));
    }
}
