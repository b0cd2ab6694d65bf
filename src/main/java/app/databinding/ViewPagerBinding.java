package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class ViewPagerBinding implements BindingHolder {
    public final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout despite its name.
     */
    public final RelativeLayout linearLayout;

    public final TextView textView;

    public final RelativeLayout relativeLayout2;

    public final TextView textView2;

    public final ViewPager2 viewpager;

    public final RelativeLayout relativeLayout3;

    public final TextView textView3;

    /**
     * Two arguments are stored under shifted names: relativeLayout goes into relativeLayout2, and
     * relativeLayout2 into relativeLayout3. Callers must keep this order when passing the three
     * layouts.
     */
    public ViewPagerBinding(RelativeLayout rootView, RelativeLayout linearLayout, TextView textView,
            RelativeLayout relativeLayout, TextView textView2, ViewPager2 viewPager2,
            RelativeLayout relativeLayout2, TextView textView3) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.relativeLayout2 = relativeLayout;
        this.textView2 = textView2;
        this.viewpager = viewPager2;
        this.relativeLayout3 = relativeLayout2;
        this.textView3 = textView3;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
