/*
 * Holds confirm and cancel text views and a RecyclerView option list under a FrameLayout root,
 * each fixed at construction, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of the option picker dialog (layout 0x7f0c0048).
 */
public final class PickerBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final RecyclerView optionList;

    /**
     * confirmButton comes before cancelButton and both are TextView, so a swapped pair compiles
     * but binds each action to the other view.
     */
    public PickerBinding(FrameLayout root, TextView confirmButton, TextView cancelButton, RecyclerView optionList) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.optionList = optionList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
