/*
 * Holds the photo-picking screen's views (root, photo list, confirm text, toolbar) exactly as the
 * constructor receives them; nothing is looked up or checked here, so a caller passing null gets
 * null fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class PickPhotoBinding implements BindingHolder {
    public final ConstraintLayout root;

    public final RecyclerView photoList;

    public final TextView confirmText;

    public final Toolbar toolbar;

    public PickPhotoBinding(ConstraintLayout root, RecyclerView photoList, TextView confirmText, Toolbar toolbar) {
        this.root = root;
        this.photoList = photoList;
        this.confirmText = confirmText;
        this.toolbar = toolbar;
    }

    /**
     * BaseViewHolder passes this root to RecyclerView as the item view, so the root must be the
     * top view of the bound layout.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
