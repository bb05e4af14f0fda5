package app.ui.listener;

/**
 * Mutable state read and moved on by ViewClickListener kind 0.
 */
public class StateHolder {
    public int state;
}
