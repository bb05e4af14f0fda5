/*
 * Holds typed references to the activity_radiation_test views: the custom progress ring, a tip
 * text, a result block and a loading view with their texts. inflate inflates the layout, attaches
 * it only on request and then calls bind. bind casts the root and finds each child by id once. The
 * constructor takes eleven views, eight of them TextViews, so argument order is not checked by the
 * compiler.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.wifimaster.R;
import com.yx.wifimaster.ui.views.RadiationProgressView;

/**
 * Views of activity_radiation_test: the step progress ring, the Wi-Fi/base-station result and the
 * other-sources result (loading).
 */
public final class ActivityRadiationTestBinding {
    private final LinearLayout rootView;
    /**
     * Typed as RadiationProgressView, so the view under progress_bar must be that class or bind
     * throws ClassCastException.
     */
    public final RadiationProgressView progressBar;
    public final TextView tvTip;
    /**
     * Held as plain View, like loading below, so any widget class under these ids binds.
     */
    public final View resultLayout;
    /**
     * averageText and avgText are separate views with separate ids, and so are levelText and
     * levelView.
     */
    public final TextView averageText;
    public final TextView wifiCountText;
    public final TextView stationText;
    public final TextView levelText;
    public final View loading;
    public final TextView avgText;
    public final TextView otherText;
    public final TextView levelView;

    private ActivityRadiationTestBinding(LinearLayout rootView, RadiationProgressView progressBar,
            TextView tvTip, View resultLayout, TextView averageText, TextView wifiCountText,
            TextView stationText, TextView levelText, View loading, TextView avgText, TextView otherText,
            TextView levelView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvTip = tvTip;
        this.resultLayout = resultLayout;
        this.averageText = averageText;
        this.wifiCountText = wifiCountText;
        this.stationText = stationText;
        this.levelText = levelText;
        this.loading = loading;
        this.avgText = avgText;
        this.otherText = otherText;
        this.levelView = levelView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRadiationTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRadiationTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; addView below attaches the root only
        // when asked.
        View root = inflater.inflate(R.layout.activity_radiation_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRadiationTestBinding bind(View rootView) {
        // Argument order must match the constructor's parameters. A missing id leaves its field
        // null.
        return new ActivityRadiationTestBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.progress_bar),
                rootView.findViewById(R.id.tv_tip),
                rootView.findViewById(R.id.result_layout),
                rootView.findViewById(R.id.average_text),
                rootView.findViewById(R.id.wifi_count_text),
                rootView.findViewById(R.id.station_text),
                rootView.findViewById(R.id.level_text),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.avg_text),
                rootView.findViewById(R.id.other_text),
                rootView.findViewById(R.id.level_view));
    }
}
