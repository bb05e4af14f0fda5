package app.ui.listener;

/**
 * Mutable state read and moved on by ViewClickListener kind 0; DeferredTask kind 0 keeps the
 * highest completely visible position of its grid here.
 */
public class StateHolder {
    public int state;
    public int lastVisiblePosition = -1;
}
