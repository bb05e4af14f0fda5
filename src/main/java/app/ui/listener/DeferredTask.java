/*
 * Wraps one of two deferred UI actions as a Runnable, chosen by kind. Kind 0 stores the furthest
 * completely visible item of a staggered grid in a StateHolder. Any other kind shows a result
 * count on HackingTestActivity's screen and relabels its scan button. target and payload are cast
 * to the types the kind expects, so a mismatched constructor call fails with ClassCastException
 * when run is called.
 */
package app.ui.listener;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yx.wifimaster.ui.activity.HackingTestActivity;

import databinding.HackingTestBinding;

import toast.ToastUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable adapter that invokes the captured outer-class method. {@code kind}
 * discriminates which enclosing type's behaviour is opted in.
 */
public final class DeferredTask implements Runnable {
    /**
     * 0 selects the grid branch; every other value, negative included, selects the activity
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) target;
                StateHolder owner = (StateHolder) payload;
                int spanCount = manager.getSpanCount();
                // Takes the last completely visible position of each span.
                int[] positions = manager.findLastCompletelyVisibleItemPositions(new int[spanCount]);

                // With zero spans the holder's lastVisiblePosition keeps whatever value it had.
                if (spanCount != 0) {
                    // highest position over all spans
                    int maxPosition = -1;
                    for (int index = 0; index < spanCount; ++index) {
                        int position = positions[index];
                        if (position > maxPosition) {
                            maxPosition = position;
                        }
                    }
                    // For example, spans reporting {7, 9, 8} store 9; if every span reports -1,
                    // the stored value is -1.
                    owner.lastVisiblePosition = maxPosition;
                }
                break;
            }
            default:
                HackingTestActivity activity = (HackingTestActivity) target;
                ArrayList results = (ArrayList) payload;
                HackingTestBinding binding = activity.binding;
                // binding is a late-initialized property, so reading it before assignment throws
                // this exception instead of dereferencing null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                StringBuilder builder = new StringBuilder();
                Integer count;
                if (results != null) {
                    count = results.size();
                } else {
                    count = null;
                }

                // A null list appends "null", so the count view shows that text rather than a
                // number.
                binding.countView.setText(builder.append(count).toString());
                // binding is read again from the activity and checked again before its second use.
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.scanButton.setText("重新扫描");
                    ToastUtils.show(activity, "扫描完成");
                }
        }
    }
}
