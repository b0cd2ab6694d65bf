/*
 * Holds a close button, a content RelativeLayout, two text views and a RecyclerView under a
 * FrameLayout root, each set once through the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of the selected themes dialog (layout 0x7f0c0045).
 */
public final class PhotoRangeBinding implements BindingHolder {
    public final FrameLayout root;
    public final ImageView closeButton;
    public final RelativeLayout contentLayout;
    /**
     * countText and rangeText are both TextView and sit next to each other in the constructor, so
     * passing them swapped compiles but shows each value in the other view.
     */
    public final TextView countText;
    public final TextView rangeText;
    public final RecyclerView recyclerView;

    public PhotoRangeBinding(FrameLayout root, ImageView closeButton, RelativeLayout contentLayout, TextView countText, TextView rangeText, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.rangeText = rangeText;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
