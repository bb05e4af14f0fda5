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
     * Selects the branch in onClick. 0 is a StateHolder; 1 to 4, 7 and 8 close their activity; 5
     * starts a ping; 6 shows a tip popup; 9 opens diagnosis. Any other value is handled as an
     * ActionDialog.
     */
    public final int kind;
    /**
     * Must match the type that kind expects, or the cast in onClick throws ClassCastException.
     */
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
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Only state 1 or 3 gets past here. Every other value returns and leaves the
                // holder unchanged.
                if (holder.state == 3) {
                    if (holder.state == 2) {
                        return;
                    }
                } else if (holder.state != 1) {
                    return;
                } else {
                    if (holder.state == 2) {
                        return;
                    }
                }
                int targetState = 2;
                // From either accepted state the holder moves to 2.
                holder.state = targetState;
                return;
            }
            case 1: {
                AboutActivity activity = (AboutActivity) target;
                int flag = AboutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back-style buttons for kinds 1 to 4, 7 and 8 do nothing but finish the activity.
                activity.finish();
                return;
            }
            case 2: {
                DiagnosisActivity activity = (DiagnosisActivity) target;
                int state = DiagnosisActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                HackingTestActivity activity = (HackingTestActivity) target;
                int flag = HackingTestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 4: {
                LuckyPackageTestActivity activity = (LuckyPackageTestActivity) target;
                int state = LuckyPackageTestActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 5: {
                PingTestActivity activity = (PingTestActivity) target;
                int flag = PingTestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The soft keyboard is hidden before the three fields are read and the ping is
                // started.
                KeyboardUtils.hideKeyboard(activity.activity);
                // binding is re-read before each field. A binding that is not set yet throws
                // UninitializedPropertyAccessException instead of reading a field.
                ActivityPingTestBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                EditText input = (EditText) binding.etAddr;
                Intrinsics.checkNotNullExpressionValue(input, "binding.etAddr");
                // The current value is passed along with the field, so each setting is read
                // against what the activity already holds.
                activity.address = InputHelper.readInput(input, activity.address);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                input = (EditText) binding.etCount;
                Intrinsics.checkNotNullExpressionValue(input, "binding.etCount");
                activity.count = InputHelper.readInput(input, activity.count);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                input = (EditText) binding.etTimeout;
                Intrinsics.checkNotNullExpressionValue(input, "binding.etTimeout");
                activity.timeout = InputHelper.readInput(input, activity.timeout);
                // Count and timeout are already stored by this point. An empty address only shows
                // a toast and starts nothing.
                if (TextUtils.isEmpty(StringsKt.trim(activity.address).toString())) {
                    ToastUtils.show(activity.activity, "请先输入有效的地址");
                    return;
                }

                // Reached only with a non-empty address.
                BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { new PingStartAction(scope, activity).invoke(); return Unit.INSTANCE; });
                return;
            }
            case 6: {
                RadiationTestActivity activity = (RadiationTestActivity) target;
                int state = RadiationTestActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new tip popup is built on every click.
                BasePopupWindow popup = new PopupTip(activity);
                View contentView = popup.h;

                View textView;
                // Title and content are filled through the popup's content view, so that view must
                // exist before findViewById is used.
                if (contentView != null) {
                    textView = contentView.findViewById(R.id.tv_title);
                } else {
                    Log.e("BasePopupWindow", "contentView is null,please call setContentView() before findViewById()");
                    textView = null;
                }

                ((TextView) textView).setText((CharSequence) "小知识");
                contentView = popup.h;
                if (contentView != null) {
                    textView = contentView.findViewById(R.id.tv_content);
                } else {
                    Log.e("BasePopupWindow", "contentView is null,please call setContentView() before findViewById()");
                    textView = null;
                }

                ((TextView) textView).setText((CharSequence) "通常来说，正常居住密度的环境辐射并不会对人体产生任何不利影响，所以不必过度焦虑。\n\n如果实在担心辐射可能带来的危害，可以适当调低路由器的功率，断开非必要高功率电器的电源，打开窗户，摆放室内绿植均可减少辐射。\n");
                popup.c.getClass();
                popup.c.p(false);
                popup.t((View) null, false);
                return;
            }
            case 7: {
                ShoppingTestActivity activity = (ShoppingTestActivity) target;
                int state = ShoppingTestActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 8: {
                TravelTestActivity activity = (TravelTestActivity) target;
                int state = TravelTestActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 9: {
                TabFragmentDiagnosis activity = (TabFragmentDiagnosis) target;
                int state = TabFragmentDiagnosis.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // resultLauncher has to be registered before the first click, or this throws
                // UninitializedPropertyAccessException.
                ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }

                // The diagnosis screen's result comes back through resultLauncher's callback, not
                // through this listener.
                launcher.launch(new Intent(activity.currentActivity(), DiagnosisActivity.class));
                return;
            }
            default: {
                ActionDialog activity = (ActionDialog) target;
                String tag = ActionDialog.TAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before the listener runs. With no listener set, the
                // click only dismisses.
                activity.dismiss();
                if (activity.listener != null) {
                    activity.listener.onConfirm();
                }
            }
        }
    }
}
