/*
 * Wraps an inflated net speed screen and keeps its dial, start button, result texts, scene rows
 * and scroll view as fields. inflate builds the view tree from the layout and hands it to bind,
 * which casts the root and runs the constructor. The constructor does every id lookup once, so
 * callers read fields instead of searching the tree again. A view missing from the layout leaves
 * its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yx.wifimaster.R;
import com.yx.wifimaster.ui.views.NetSpeedDialView;

/**
 * Views of R.layout.fragment_tab_net_speed, looked up once by id.
 */
public final class FragmentTabNetSpeedBinding {
    private final LinearLayout rootView;
    public final NetSpeedDialView speedMeter;
    public final TextView btnStartTest;
    public final TextView tvDownload;
    public final TextView tvUpload;
    public final TextView tvDelay;
    public final TextView tvJitter;
    public final TextView tvCurrentSpeed;
    public final TextView tvBandwidth;
    public final TextView tvGame;
    public final TextView tvVideo;
    public final TextView tvStream;
    public final TextView tvShopping;
    public final View layoutResult;
    public final View layoutTip;
    public final View layoutScenes;
    public final View ivTip;
    public final View llGame;
    public final View llVideo;
    public final View llStream;
    public final View llShopping;
    public final ScrollView scrollView;

    /**
     * Each findViewById searches rootView's subtree; the fields are final, so the lookups happen
     * only here and a view added to the tree later is never picked up.
     */
    private FragmentTabNetSpeedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.speedMeter = rootView.findViewById(R.id.speed_meter);
        this.btnStartTest = rootView.findViewById(R.id.btn_start_test);
        this.tvDownload = rootView.findViewById(R.id.tv_download);
        this.tvUpload = rootView.findViewById(R.id.tv_upload);
        this.tvDelay = rootView.findViewById(R.id.tv_delay);
        this.tvJitter = rootView.findViewById(R.id.tv_jitter);
        this.tvCurrentSpeed = rootView.findViewById(R.id.tv_current_speed);
        this.tvBandwidth = rootView.findViewById(R.id.tv_bandwidth);
        this.tvGame = rootView.findViewById(R.id.tv_game);
        this.tvVideo = rootView.findViewById(R.id.tv_video);
        this.tvStream = rootView.findViewById(R.id.tv_stream);
        this.tvShopping = rootView.findViewById(R.id.tv_shopping);
        this.layoutResult = rootView.findViewById(R.id.layout_result);
        this.layoutTip = rootView.findViewById(R.id.layout_tip);
        this.layoutScenes = rootView.findViewById(R.id.layout_scenes);
        this.ivTip = rootView.findViewById(R.id.iv_tip);
        this.llGame = rootView.findViewById(R.id.ll_game);
        this.llVideo = rootView.findViewById(R.id.ll_video);
        this.llStream = rootView.findViewById(R.id.ll_stream);
        this.llShopping = rootView.findViewById(R.id.ll_shopping);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTabNetSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabNetSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent so the root's layout params can be made for it, but attaching
        // is left to the explicit addView below; with the null parent that the one-argument
        // inflate passes, nothing is attached.
        View root = inflater.inflate(R.layout.fragment_tab_net_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works for a root inflated elsewhere; the cast throws ClassCastException when rootView
     * is not a LinearLayout, for example a view from another layout.
     */
    public static FragmentTabNetSpeedBinding bind(View rootView) {
        return new FragmentTabNetSpeedBinding((LinearLayout) rootView);
    }
}
