/*
 * Holds a confirm button, a message and a title, all TextView, under a FrameLayout root set once
 * by the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of the result dialog (layout 0x7f0c0049).
 */
public final class ResultBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView confirmButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * The three TextView arguments can be swapped without a compile error, so only the caller
     * guarantees the order confirm, message, title.
     */
    public ResultBinding(FrameLayout root, TextView confirmButton, TextView messageView, TextView titleView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
