/*
 * Holds a close image, a content RelativeLayout and a RecyclerView list under a FrameLayout root,
 * each set once by the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of the order themes sheet (layout 0x7f0c004a).
 */
public final class OrderDetailBinding implements BindingHolder {
    public final FrameLayout root;
    public final ImageView closeView;
    public final RelativeLayout contentLayout;
    public final RecyclerView orderList;

    /**
     * No argument is checked; passing null defers the failure to the first use of that field.
     */
    public OrderDetailBinding(FrameLayout root, ImageView closeView, RelativeLayout contentLayout, RecyclerView orderList) {
        this.root = root;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.orderList = orderList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
