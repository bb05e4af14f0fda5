/*
 * Holds typed references to the activity_ping_test views, so callers read fields instead of
 * searching by id. inflate inflates the layout, attaches it to the parent only when asked and then
 * calls bind. bind casts the root to LinearLayout and looks up each child once by id. The three
 * EditTexts share one type, so their order in bind and in the constructor has to agree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.wifimaster.R;

/**
 * Views of activity_ping_test: the three inputs, the start button and the log.
 */
public final class ActivityPingTestBinding {
    private final LinearLayout rootView;
    /**
     * Address, count and timeout inputs, in this same order in the constructor and in bind.
     */
    public final EditText etAddr;
    public final EditText etCount;
    public final EditText etTimeout;
    public final TextView btnStart;
    public final TextView logText;

    private ActivityPingTestBinding(LinearLayout rootView, EditText etAddr, EditText etCount,
            EditText etTimeout, TextView btnStart, TextView logText) {
        this.rootView = rootView;
        this.etAddr = etAddr;
        this.etCount = etCount;
        this.etTimeout = etTimeout;
        this.btnStart = btnStart;
        this.logText = logText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPingTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPingTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attaching happens only in the next step.
        View root = inflater.inflate(R.layout.activity_ping_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPingTestBinding bind(View rootView) {
        // A view of the wrong class under one of these ids throws ClassCastException; a missing id
        // leaves its field null.
        return new ActivityPingTestBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.et_addr),
                rootView.findViewById(R.id.et_count),
                rootView.findViewById(R.id.et_timeout),
                rootView.findViewById(R.id.btn_start),
                rootView.findViewById(R.id.log_text));
    }
}
