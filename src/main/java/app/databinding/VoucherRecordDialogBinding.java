/*
 * Keeps final references to the five views of one inflated layout, FrameLayout root first, and
 * returns that root from getRoot; it does no work beyond storing them.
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
 * Views of the appendable voucher dialog (layout 0x7f0c0044).
 */
public final class VoucherRecordDialogBinding implements BindingHolder {
    public final FrameLayout root;
    public final ImageView closeButton;
    public final TextView emptyView;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;

    /**
     * Each argument lands in the field of the same name, and none is checked for null here.
     */
    public VoucherRecordDialogBinding(FrameLayout root, ImageView closeButton, TextView emptyView, RelativeLayout contentLayout, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
