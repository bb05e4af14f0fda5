/*
 * Routes a click to one of eleven actions, chosen by kind and applied to target. Six kinds close
 * an activity, and one advances a StateHolder's state. Others validate the ping inputs and start
 * the ping on the IO dispatcher, show a tip popup, launch DiagnosisActivity for a result, or
 * dismiss an ActionDialog and notify its listener. target is cast to the type each kind expects,
 * so a mismatched pair fails with ClassCastException on the click.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.yx.wifimaster.R;
import com.yx.wifimaster.ui.activity.AboutActivity;
import com.yx.wifimaster.ui.activity.DiagnosisActivity;
import com.yx.wifimaster.ui.activity.HackingTestActivity;
import com.yx.wifimaster.ui.activity.LuckyPackageTestActivity;
import com.yx.wifimaster.ui.activity.PingTestActivity;
import com.yx.wifimaster.ui.activity.RadiationTestActivity;
import com.yx.wifimaster.ui.activity.ShoppingTestActivity;
import com.yx.wifimaster.ui.activity.TravelTestActivity;
import com.yx.wifimaster.ui.fragments.TabFragmentDiagnosis;
import com.yx.wifimaster.ui.views.PopupTip;

import app.testtask.PingStartAction;

import razerdp.basepopup.BasePopupWindow;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import keyboard.KeyboardUtils;

import app.styleable.InputHelper;

import databinding.ActivityPingTestBinding;

import dialog.ActionDialog;

import toast.ToastUtils;

/**
 * Click adapter that routes each {@code View.OnClickListener} invocation
 * through a captured outer reference. {@code kind} discriminates which
 * enclosing type's behaviour is opted in.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 pick a specific branch; any other value, negative included, treats target as
     * an ActionDialog.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                StateHolder holder = (StateHolder) target;
                // Only states 1 and 3 move to 2; any other state, 2 included, is left unchanged.
                if (holder.state != 1 && holder.state != 3) {
                    return;
                }
                holder.state = 2;
                return;
            }
            case 1: {
                AboutActivity activity = (AboutActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                DiagnosisActivity activity = (DiagnosisActivity) target;
                activity.finish();
                return;
            }
            case 3: {
                HackingTestActivity activity = (HackingTestActivity) target;
                activity.finish();
                return;
            }
            case 4: {
                LuckyPackageTestActivity activity = (LuckyPackageTestActivity) target;
                activity.finish();
                return;
            }
            case 5: {
                PingTestActivity activity = (PingTestActivity) target;
                // The keyboard is hidden first, then the three fields are read in order: address,
                // count and timeout.
                KeyboardUtils.hideKeyboard(activity.activity);
                ActivityPingTestBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText input = binding.etAddr;
                // Each read passes the activity's current value along with the field, and the
                // result replaces that stored value.
                activity.address = InputHelper.readInput(input, activity.address);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                input = binding.etCount;
                activity.count = InputHelper.readInput(input, activity.count);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                input = binding.etTimeout;
                activity.timeout = InputHelper.readInput(input, activity.timeout);
                // Only the address is checked: if it is empty after trimming, a toast is shown and
                // no ping starts. Count and timeout are not validated here.
                if (TextUtils.isEmpty(StringsKt.trim(activity.address).toString())) {
                    ToastUtils.show(activity.activity, "请先输入有效的地址");
                    return;
                }

                // The activity serves as the coroutine scope, and the ping runs on the IO
                // dispatcher, so the click handler returns at once. PingStartAction receives both
                // the coroutine scope and the activity.
                BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { new PingStartAction(scope, activity).invoke(); return Unit.INSTANCE; });
                return;
            }
            case 6: {
                RadiationTestActivity activity = (RadiationTestActivity) target;
                BasePopupWindow popup = new PopupTip(activity);
                // The title and content text views are each looked up in the popup's content view.
                // When that view is null, only an error is logged.
                View contentView = popup.h;

                View textView;
                if (contentView != null) {
                    textView = contentView.findViewById(R.id.tv_title);
                } else {
                    Log.e("BasePopupWindow", "contentView is null,please call setContentView() before findViewById()");
                    textView = null;
                }

                ((TextView) textView).setText("小知识");
                contentView = popup.h;
                if (contentView != null) {
                    textView = contentView.findViewById(R.id.tv_content);
                } else {
                    Log.e("BasePopupWindow", "contentView is null,please call setContentView() before findViewById()");
                    textView = null;
                }

                ((TextView) textView).setText("通常来说，正常居住密度的环境辐射并不会对人体产生任何不利影响，所以不必过度焦虑。\n\n如果实在担心辐射可能带来的危害，可以适当调低路由器的功率，断开非必要高功率电器的电源，打开窗户，摆放室内绿植均可减少辐射。\n");
                popup.c.p(false);
                popup.t(null, false);
                return;
            }
            case 7: {
                ShoppingTestActivity activity = (ShoppingTestActivity) target;
                activity.finish();
                return;
            }
            case 8: {
                TravelTestActivity activity = (TravelTestActivity) target;
                activity.finish();
                return;
            }
            case 9: {
                TabFragmentDiagnosis fragment = (TabFragmentDiagnosis) target;
                // The fragment must have registered resultLauncher before any click; otherwise the
                // uninitialized-property exception is thrown.
                ActivityResultLauncher<Intent> launcher = fragment.resultLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }

                // Starting DiagnosisActivity through the launcher sends its result back to that
                // launcher.
                launcher.launch(new Intent(fragment.currentActivity(), DiagnosisActivity.class));
                return;
            }
            default: {
                ActionDialog dialog = (ActionDialog) target;
                // The dialog is dismissed before the listener runs. With no listener set, the
                // click only closes the dialog.
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onConfirm();
                }
            }
        }
    }
}
