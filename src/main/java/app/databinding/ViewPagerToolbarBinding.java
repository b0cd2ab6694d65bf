package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

/**
 * Holds the ConstraintLayout root, a ViewPager2 stored as pager, and a Toolbar. The arguments
 * come in the order root, pager, toolbar.
 */
public final class ViewPagerToolbarBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final ViewPager2 pager;

    public final Toolbar toolbar;

    public ViewPagerToolbarBinding(ConstraintLayout rootView, ViewPager2 viewPager2, Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = viewPager2;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
