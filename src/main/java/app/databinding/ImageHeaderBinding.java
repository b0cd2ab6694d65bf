/*
 * Holds a ConstraintLayout root and one ImageView as final fields, both set by the constructor;
 * getRoot returns the root so callers can attach the header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class ImageHeaderBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final ImageView iconView;

    public ImageHeaderBinding(ConstraintLayout rootView, ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
