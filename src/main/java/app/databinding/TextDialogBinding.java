/*
 * Holds confirm, content and title text views under a FrameLayout root, set once through the
 * constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of the text dialog (layout 0x7f0c0043).
 */
public final class TextDialogBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView confirmButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * All three text arguments are TextView, so only the caller keeps the order confirm, content,
     * title right.
     */
    public TextDialogBinding(FrameLayout root, TextView confirmButton, TextView contentText, TextView titleText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
