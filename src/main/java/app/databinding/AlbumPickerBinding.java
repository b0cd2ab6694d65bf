/*
 * Holds the picker dialog's root, its close button and the RecyclerView of choices. The
 * constructor only stores the views passed in, and getRoot returns the RelativeLayout to serve as
 * the dialog's content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of the Lora picker dialog (layout 0x7f0c0041).
 */
public final class AlbumPickerBinding implements BindingHolder {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    public AlbumPickerBinding(RelativeLayout root, ImageView closeButton, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
