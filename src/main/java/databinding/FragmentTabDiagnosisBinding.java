/*
 * Gives typed access to the fragment_tab_diagnosis views: a start button and, for the setting,
 * signal, connection and server rows, a text, an icon and a loading view each. The private
 * constructor looks each one up once from the root. bind only casts the root, and both inflate
 * overloads end in bind.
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
 * Views of R.layout.fragment_tab_diagnosis, looked up once by id.
 */
public final class FragmentTabDiagnosisBinding {
    private final LinearLayout rootView;
    /**
     * The field and its id btn_start_dianosis are spelled the same way as in the layout; changing
     * one side alone breaks the lookup.
     */
    public final View btnStartDianosis;
    public final TextView tvSetting;
    public final TextView tvSignal;
    public final TextView tvConnection;
    public final TextView tvServer;
    public final ImageView ivSetting;
    public final ImageView ivSignal;
    public final ImageView ivConnection;
    public final ImageView ivServer;
    /**
     * The loading views are plain View, so any widget class under those ids binds.
     */
    public final View loadingSetting;
    public final View loadingSignal;
    public final View loadingConnection;
    public final View loadingServer;

    /**
     * Each lookup sets a named field, so the order of these lines doesn't matter. A wrongly typed
     * view throws ClassCastException, and a missing id leaves its field null.
     */
    private FragmentTabDiagnosisBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnStartDianosis = rootView.findViewById(R.id.btn_start_dianosis);
        this.tvSetting = rootView.findViewById(R.id.tv_setting);
        this.tvSignal = rootView.findViewById(R.id.tv_signal);
        this.tvConnection = rootView.findViewById(R.id.tv_connection);
        this.tvServer = rootView.findViewById(R.id.tv_server);
        this.ivSetting = rootView.findViewById(R.id.iv_setting);
        this.ivSignal = rootView.findViewById(R.id.iv_signal);
        this.ivConnection = rootView.findViewById(R.id.iv_connection);
        this.ivServer = rootView.findViewById(R.id.iv_server);
        this.loadingSetting = rootView.findViewById(R.id.loading_setting);
        this.loadingSignal = rootView.findViewById(R.id.loading_signal);
        this.loadingConnection = rootView.findViewById(R.id.loading_connection);
        this.loadingServer = rootView.findViewById(R.id.loading_server);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTabDiagnosisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params; attaching
        // happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_tab_diagnosis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTabDiagnosisBinding bind(View rootView) {
        // Throws ClassCastException if the root isn't a LinearLayout.
        return new FragmentTabDiagnosisBinding((LinearLayout) rootView);
    }
}
