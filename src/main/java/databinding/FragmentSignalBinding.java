/*
 * Gives typed access to the list, permission button, SSID text and search icon of the
 * fragment_signal layout. Unlike the activity bindings, the private constructor does the id
 * lookups itself. bind only casts the root, and both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.yx.wifimaster.R;

/**
 * Views of R.layout.fragment_signal, looked up once by id.
 */
public final class FragmentSignalBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvContent;
    /**
     * Held as plain View, so any widget class under that id binds.
     */
    public final View btnRequestPermission;
    public final TextView tvSsidConnected;
    public final ImageView ivSearch;

    /**
     * Lookups run once here, each by its own named field, so the order of these lines doesn't
     * matter; a missing id leaves its field null.
     */
    private FragmentSignalBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rvContent = rootView.findViewById(R.id.rv_content);
        this.btnRequestPermission = rootView.findViewById(R.id.btn_request_permission);
        this.tvSsidConnected = rootView.findViewById(R.id.tv_ssid_connected);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSignalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params even though attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSignalBinding bind(View rootView) {
        // Throws ClassCastException if the root isn't a LinearLayout.
        return new FragmentSignalBinding((LinearLayout) rootView);
    }
}
