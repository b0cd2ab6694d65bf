/*
 * Holds final references to the seven views of one inflated layout, LinearLayout root included,
 * for code that reaches them by field; getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class VoucherBinding implements BindingHolder {
    public final LinearLayout root;

    public final ImageView imgBack;

    public final LinearLayout llVoucherUnused;

    public final TextView tvVoucherUnused;

    public final LinearLayout llVoucherUsed;

    public final TextView tvVoucherUsed;

    public final ViewPager2 pager;

    /**
     * Parameters alternate LinearLayout and TextView for the unused pair and then the used pair,
     * so a swap between same-typed arguments compiles; the order must follow the fields.
     */
    public VoucherBinding(LinearLayout root, ImageView imgBack, LinearLayout llVoucherUnused, TextView tvVoucherUnused, LinearLayout llVoucherUsed, TextView tvVoucherUsed, ViewPager2 pager) {
        this.root = root;
        this.imgBack = imgBack;
        this.llVoucherUnused = llVoucherUnused;
        this.tvVoucherUnused = tvVoucherUnused;
        this.llVoucherUsed = llVoucherUsed;
        this.tvVoucherUsed = tvVoucherUsed;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
