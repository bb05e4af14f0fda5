/*
 * Wraps the device scan screen: its scan button, found-count text and device list. Unlike the
 * fragment bindings, bind does the three id lookups and passes the views into the constructor,
 * which only stores them. inflate builds the tree from the layout, adds it to parent when asked,
 * then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.wifimaster.R;

/**
 * Views of activity_hacking_test: the scan button, the device count and the device list.
 */
public final class HackingTestBinding {
    private final LinearLayout rootView;
    public final TextView scanButton;
    public final TextView countView;
    public final RecyclerView rvDevices;

    private HackingTestBinding(LinearLayout rootView, TextView scanButton, TextView countView,
            RecyclerView rvDevices) {
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.countView = countView;
        this.rvDevices = rvDevices;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HackingTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HackingTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hacking_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HackingTestBinding bind(View rootView) {
        // The cast is evaluated first, so a root that is not a LinearLayout throws before any
        // lookup; an id absent from the layout gives a null field rather than an exception.
        return new HackingTestBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.scan_button),
                rootView.findViewById(R.id.count_view),
                rootView.findViewById(R.id.rv_devices));
    }
}
