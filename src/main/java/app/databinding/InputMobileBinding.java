/*
 * Holds an icon, a text input and a submit text view under a ConstraintLayout root, each set once
 * by the constructor, and returns that root through the BindingHolder getRoot method.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class InputMobileBinding implements BindingHolder {
    public final ConstraintLayout root;

    public final ImageView iconView;

    public final EditText phoneInput;

    public final TextView submitView;

    /**
     * Stores each argument as given, with no lookup or null check, so a null view only fails when
     * its field is first used.
     */
    public InputMobileBinding(ConstraintLayout root, ImageView iconView, EditText phoneInput, TextView submitView) {
        this.root = root;
        this.iconView = iconView;
        this.phoneInput = phoneInput;
        this.submitView = submitView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
