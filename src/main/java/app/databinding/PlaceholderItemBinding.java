/*
 * Keeps one row's five views as final fields set by the constructor and returns the RelativeLayout
 * root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.welnotia.view.AImageView;

import binding.BindingHolder;

/**
 * Views of one order-theme row (layout placeholder_item): cover, title and optional summary.
 */
public final class PlaceholderItemBinding implements BindingHolder {
    public final RelativeLayout root;
    public final AImageView coverView;
    /**
     * summaryLayout and summaryView are separate objects, and this class sets no visibility on
     * either, so whether a row shows its summary is decided by the caller through one or both of
     * them.
     */
    public final LinearLayout summaryLayout;
    public final TextView summaryView;
    public final TextView titleView;

    public PlaceholderItemBinding(RelativeLayout root, AImageView coverView, LinearLayout summaryLayout, TextView summaryView, TextView titleView) {
        this.root = root;
        this.coverView = coverView;
        this.summaryLayout = summaryLayout;
        this.summaryView = summaryView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
