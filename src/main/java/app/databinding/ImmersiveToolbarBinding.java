/*
 * Holds a toolbar's views: a back icon, a RelativeLayout and a title text under a FrameLayout
 * root. getRoot returns the outer FrameLayout, not rlRoot, so code that needs the inner bar must
 * use that field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class ImmersiveToolbarBinding implements BindingHolder {
    public final FrameLayout root;

    public final ImageView ivBack;

    public final RelativeLayout rlRoot;

    public final TextView tvTitle;

    public ImmersiveToolbarBinding(FrameLayout root, ImageView ivBack, RelativeLayout rlRoot, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.rlRoot = rlRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
