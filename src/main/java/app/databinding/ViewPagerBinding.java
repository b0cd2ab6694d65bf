/*
 * Holds a RelativeLayout root, three RelativeLayout panels that are each followed by a TextView,
 * and a ViewPager2, all in final fields. The constructor maps positional arguments onto
 * descriptive field names, so the order of the arguments, not their names, decides which view
 * lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class ViewPagerBinding implements BindingHolder {
    public final RelativeLayout rootView;

    public final RelativeLayout firstPanel;

    public final TextView titleView;

    public final RelativeLayout secondPanel;

    public final TextView countView;

    public final ViewPager2 pager;

    public final RelativeLayout thirdPanel;

    public final TextView footerView;

    /**
     * Two arguments are stored under shifted names: relativeLayout goes into secondPanel, and
     * relativeLayout2 into thirdPanel. Callers must keep this order when passing the three
     * layouts.
     */
    public ViewPagerBinding(RelativeLayout rootView, RelativeLayout linearLayout, TextView textView,
            RelativeLayout relativeLayout, TextView textView2, ViewPager2 viewPager2,
            RelativeLayout relativeLayout2, TextView textView3) {
        this.rootView = rootView;
        // Despite its name, the linearLayout parameter is a RelativeLayout, and it fills
        // firstPanel.
        this.firstPanel = linearLayout;
        this.titleView = textView;
        this.secondPanel = relativeLayout;
        this.countView = textView2;
        // pager sits between countView and thirdPanel in argument order; the four RelativeLayout
        // arguments can be told apart only by their position.
        this.pager = viewPager2;
        this.thirdPanel = relativeLayout2;
        this.footerView = textView3;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
