package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.testtask.ActionClickListener;

/**
 * Small confirm dialog: a message and a confirm button that dismisses it and tells listener.
 */
public class ActionDialog extends Dialog {

    public ActionDialogListener listener;

    public ActionDialog(Context context, String message) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(0, pad, 0, 0);
        // Any action outside 0-8 is the dialog branch: dismiss, then listener.onConfirm().
        confirm.setOnClickListener(new ActionClickListener(this, -1));
        layout.addView(confirm);
        setContentView(layout);
    }

    public interface ActionDialogListener {
        void onConfirm();
    }
}
