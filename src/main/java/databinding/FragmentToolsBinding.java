/*
 * Wraps the tools screen's root and its more-test, hacking-test, radiation-test and ping rows,
 * each looked up once by id in the constructor. Both inflate variants go through bind, which casts
 * the root to LinearLayout before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yx.wifimaster.R;

/**
 * Views of R.layout.fragment_tools, looked up once by id.
 */
public final class FragmentToolsBinding {
    private final LinearLayout rootView;
    public final View llMoreTest;
    public final View llHackingTest;
    public final View llRadiationTest;
    public final View llPing;

    private FragmentToolsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llMoreTest = rootView.findViewById(R.id.ll_more_test);
        this.llHackingTest = rootView.findViewById(R.id.ll_hacking_test);
        this.llRadiationTest = rootView.findViewById(R.id.ll_radiation_test);
        this.llPing = rootView.findViewById(R.id.ll_ping);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflating, so the inflater only uses parent
        // for layout params; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolsBinding bind(View rootView) {
        return new FragmentToolsBinding((LinearLayout) rootView);
    }
}
