/*
 * Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup library, not available here), with
 * its members under the names the project uses: a full-screen android.widget.PopupWindow whose
 * mask holds the content view at the configured gravity. Java because field `l` and method `l()`
 * coexist.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import popup.AppContextHolder;

public abstract class BasePopupWindow {
    /** Content view; null until set through {@link #setContentView}. */
    public View h;
    /** View the show and dismiss animations run on: the content view. */
    public View i;
    /** Popup settings. */
    public final Config c = new Config();
    /** Sets up the content view (popup.InitRunnable). */
    public Runnable l;

    private final ContextWrapper context;
    private final PopupWindow window;
    private FrameLayout mask;
    private boolean dismissing;

    /** @param context an Activity or a context wrapping one; may be null */
    public BasePopupWindow(Context context) {
        if (context == null) {
            this.context = null;
        } else {
            this.context = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
            AppContextHolder.remember(context);
        }
        window = new PopupWindow((View) null, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    public ContextWrapper getContext() {
        return context;
    }

    /** Makes view the content (h) and the animation target (i). */
    public void setContentView(View view) {
        h = view;
        i = view;
    }

    /** Show animation, or null for none. */
    protected Animation n() {
        return null;
    }

    /** Dismiss animation, or null for none. */
    protected Animation l() {
        return null;
    }

    /** Show animator, or null for none. */
    protected Animator o() {
        return null;
    }

    /** Dismiss animator, or null for none. */
    protected Animator m() {
        return null;
    }

    /**
     * Shows the popup over the anchor's window, or over the context activity's decor view when
     * anchor is null. The content sits in a full-screen mask at gravity c.u (centre when 0).
     * positionMode is kept for the library's signature: placement always follows the gravity.
     */
    public void t(View anchor, boolean positionMode) {
        if (h == null || window.isShowing()) {
            return;
        }
        View parent = anchor != null ? anchor : activityOf(context).getWindow().getDecorView();
        if (mask == null) {
            mask = new FrameLayout(h.getContext());
            mask.setOnClickListener(v -> {
                if (c.outsideDismiss) {
                    dismiss();
                }
            });
            // Taps on the content must not reach the mask.
            h.setClickable(true);
        }
        if (h.getParent() != mask) {
            FrameLayout.LayoutParams lp = c.A != null ? new FrameLayout.LayoutParams(c.A)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = c.u != 0 ? c.u : Gravity.CENTER;
            mask.addView(h, lp);
        }
        mask.setBackground(c.w);
        window.setContentView(mask);
        window.setFocusable(c.q);
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // Started once laid out, so the animations see the content's real size.
        h.post(() -> {
            Animation animation = n();
            if (animation != null) {
                i.startAnimation(animation);
            }
            Animator animator = o();
            if (animator != null) {
                animator.start();
            }
        });
    }

    /** Plays the dismiss animations, if any, then closes the popup. */
    public void dismiss() {
        if (!window.isShowing() || dismissing) {
            return;
        }
        long wait = 0;
        Animation animation = l();
        if (animation != null) {
            i.startAnimation(animation);
            wait = animation.getStartOffset() + animation.getDuration();
        }
        Animator animator = m();
        if (animator != null) {
            animator.start();
            wait = Math.max(wait, animator.getStartDelay() + animator.getDuration());
        }
        if (wait <= 0) {
            window.dismiss();
            return;
        }
        dismissing = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismissing = false;
            window.dismiss();
        }, wait);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("the popup needs an Activity to show over");
    }

    /** Popup settings, under the library's short names. */
    public static final class Config {
        /** Gravity of the content inside the popup; 0 means centre. */
        public int u;
        /** Size and margins of the content, taken from its layout. */
        public ViewGroup.MarginLayoutParams A;
        /** Background of the full-screen mask; null for none. */
        public Drawable w = new ColorDrawable(0x8f000000);
        /** Whether the back key closes the popup (the popup takes focus). */
        public boolean q = true;
        private boolean outsideDismiss = true;

        /** Whether a tap outside the content closes the popup. */
        public void p(boolean outsideDismiss) {
            this.outsideDismiss = outsideDismiss;
        }
    }
}
