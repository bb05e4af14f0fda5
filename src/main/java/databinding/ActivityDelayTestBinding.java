/*
 * Typed holder for the root, list and ad container of the activity_delay_test layout. It is made
 * either by inflating the layout or by binding an existing root. Both inflate overloads end in
 * bind, which casts the root and looks each child up by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.wifimaster.R;

/**
 * Views of activity_delay_test, the shared screen of the site delay tests.
 */
public final class ActivityDelayTestBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvContent;
    public final FrameLayout adContainer;

    private ActivityDelayTestBinding(LinearLayout rootView, RecyclerView rvContent, FrameLayout adContainer) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDelayTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDelayTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still gives the root its layout params.
        // Attaching is done by hand below, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.activity_delay_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDelayTestBinding bind(View rootView) {
        // The root cast throws ClassCastException if the root isn't a LinearLayout; an id that
        // isn't found leaves its field null.
        return new ActivityDelayTestBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.rv_content), rootView.findViewById(R.id.ad_container));
    }
}
