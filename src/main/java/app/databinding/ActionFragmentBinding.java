/*
 * Holds the cancel-confirm dialog's root and its two buttons, as found by the caller. getRoot
 * returns the FrameLayout, for a dialog base to use as its view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of the order cancel confirm dialog (layout 0x7f0c003f).
 */
public final class ActionFragmentBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public ActionFragmentBinding(FrameLayout root, TextView cancelButton, TextView confirmButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
