/*
 * Keeps typed references to the views of the activity_diagnosis layout, so callers read fields
 * instead of searching by id. The views are texts, loading views and icons for the setting,
 * signal, connect and server rows, plus a header image and a retry button. inflate inflates the
 * layout and passes its root to bind. bind finds every child by id and hands them all to the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.wifimaster.R;

/**
 * Views of activity_diagnosis. loadingView spins for both the setting row and its DNS line
 * (statusIcon, detailText).
 */
public final class ActivityDiagnosisBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageView diagnosisImage;
    public final TextView settingText;
    /**
     * The loading and progress views are held as plain View, so any widget class under those ids
     * binds.
     */
    public final View loadingView;
    public final ImageView resultIcon;
    public final TextView detailText;
    public final ImageView statusIcon;
    public final TextView signalText;
    public final View signalLoading;
    public final ImageView signalIcon;
    public final TextView connectText;
    public final View progressView;
    public final ImageView connectIcon;
    public final TextView serverText;
    public final View serverLoading;
    public final ImageView serverIcon;
    public final TextView retryButton;

    /**
     * Takes the root plus sixteen views: six TextViews, six ImageViews and four Views. Arguments
     * of the same type can be swapped without a compile error and would then bind the wrong
     * widgets.
     */
    private ActivityDiagnosisBinding(LinearLayout rootView, ImageView diagnosisImage, TextView settingText,
            View loadingView, ImageView resultIcon, TextView detailText, ImageView statusIcon,
            TextView signalText, View signalLoading, ImageView signalIcon, TextView connectText,
            View progressView, ImageView connectIcon, TextView serverText, View serverLoading,
            ImageView serverIcon, TextView retryButton) {
        this.rootView = rootView;
        this.diagnosisImage = diagnosisImage;
        this.settingText = settingText;
        this.loadingView = loadingView;
        this.resultIcon = resultIcon;
        this.detailText = detailText;
        this.statusIcon = statusIcon;
        this.signalText = signalText;
        this.signalLoading = signalLoading;
        this.signalIcon = signalIcon;
        this.connectText = connectText;
        this.progressView = progressView;
        this.connectIcon = connectIcon;
        this.serverText = serverText;
        this.serverLoading = serverLoading;
        this.serverIcon = serverIcon;
        this.retryButton = retryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDiagnosisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params even though attaching is left to the
        // next step.
        View root = inflater.inflate(R.layout.activity_diagnosis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so every instance is built by bind.
        return bind(root);
    }

    public static ActivityDiagnosisBinding bind(View rootView) {
        // Argument order must match the constructor's parameters exactly. findViewById's generic
        // result is cast to each parameter type, so a view of the wrong class throws
        // ClassCastException here, and a missing id leaves its field null.
        return new ActivityDiagnosisBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.diagnosis_image),
                rootView.findViewById(R.id.setting_text),
                rootView.findViewById(R.id.loading_view),
                rootView.findViewById(R.id.result_icon),
                rootView.findViewById(R.id.detail_text),
                rootView.findViewById(R.id.status_icon),
                rootView.findViewById(R.id.signal_text),
                rootView.findViewById(R.id.signal_loading),
                rootView.findViewById(R.id.signal_icon),
                rootView.findViewById(R.id.connect_text),
                rootView.findViewById(R.id.progress_view),
                rootView.findViewById(R.id.connect_icon),
                rootView.findViewById(R.id.server_text),
                rootView.findViewById(R.id.server_loading),
                rootView.findViewById(R.id.server_icon),
                rootView.findViewById(R.id.retry_button));
    }
}
