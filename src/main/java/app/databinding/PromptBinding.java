package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class PromptBinding implements BindingHolder {
    public final ConstraintLayout root;

    public final TextView cancelButton;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final TextView messageView;

    public final TextView confirmButton;

    public PromptBinding(ConstraintLayout root, TextView cancelButton, LinearLayout contentLayout, ImageView iconView, TextView messageView, TextView confirmButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
