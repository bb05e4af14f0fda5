/*
 * Wraps the user screen's root and its about, privacy, agreement and feedback rows. inflate turns
 * the layout into views and passes the root to bind. The constructor then looks each row up once,
 * and leaves a field null if its id is absent from the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yx.wifimaster.R;

/**
 * Views of R.layout.fragment_user, looked up once by id.
 */
public final class FragmentUserBinding {
    private final LinearLayout rootView;
    public final View llAbout;
    public final View llPrivacy;
    public final View llAgreement;
    public final View llFeedback;

    private FragmentUserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llAbout = rootView.findViewById(R.id.ll_about);
        this.llPrivacy = rootView.findViewById(R.id.ll_privacy);
        this.llAgreement = rootView.findViewById(R.id.ll_agreement);
        this.llFeedback = rootView.findViewById(R.id.ll_feedback);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view but casts it to LinearLayout, so a root of another type throws
     * ClassCastException here rather than later.
     */
    public static FragmentUserBinding bind(View rootView) {
        return new FragmentUserBinding((LinearLayout) rootView);
    }
}
