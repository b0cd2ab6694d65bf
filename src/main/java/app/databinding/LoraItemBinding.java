/*
 * Keeps the card's seven views, the root included, as final fields set once by the constructor,
 * and returns the FrameLayout root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.welnotia.view.AImageView;

import binding.BindingHolder;

/**
 * Views of one theme card (layout lora_item).
 */
public final class LoraItemBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView action;
    public final ImageView addIcon;
    public final TextView count;
    /**
     * This is the only view of the project's own AImageView type; the other six are framework
     * widgets.
     */
    public final AImageView cover;
    public final TextView themeTitle;
    public final TextView description;

    /**
     * Arguments are stored as given with no null check; action, count, themeTitle and description
     * are all TextView, so swapping two of them still compiles but wires the wrong view.
     */
    public LoraItemBinding(FrameLayout root, TextView action, ImageView addIcon, TextView count, AImageView cover, TextView themeTitle, TextView description) {
        this.root = root;
        this.action = action;
        this.addIcon = addIcon;
        this.count = count;
        this.cover = cover;
        this.themeTitle = themeTitle;
        this.description = description;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
