/*
 * Holds an agree and a disagree text button, a message text, an icon and a content LinearLayout
 * under a ConstraintLayout root, each set once by the constructor, and returns that root through
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class PromptBinding implements BindingHolder {
    public final ConstraintLayout root;

    public final TextView agreeButton;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final TextView messageView;

    public final TextView disagreeButton;

    /**
     * agreeButton is the second argument and disagreeButton the last; both are TextView, as is
     * messageView, so mixing up their positions still compiles but attaches actions to the wrong
     * view.
     */
    public PromptBinding(ConstraintLayout root, TextView agreeButton, LinearLayout contentLayout, ImageView iconView, TextView messageView, TextView disagreeButton) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.messageView = messageView;
        this.disagreeButton = disagreeButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
