/*
 * Holds the root and the single container view of activity_splash. Like the other bindings, it is
 * created by inflating the layout or by binding an existing root, and both paths end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yx.wifimaster.R;

/**
 * Views of activity_splash, the launcher screen that hosts the splash ad.
 */
public final class ActivitySplashBinding {
    /**
     * Unlike the LinearLayout roots of the other bindings, this root is a FrameLayout; bind casts
     * it and throws ClassCastException on any other class.
     */
    private final FrameLayout rootView;
    public final FrameLayout splashContainer;

    private ActivitySplashBinding(FrameLayout rootView, FrameLayout splashContainer) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // A missing splash_container id leaves splashContainer null.
        return new ActivitySplashBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.splash_container));
    }
}
