package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import binding.BindingHolder;

/**
 * Holds the RelativeLayout root, its ImmersiveToolbar and a ViewPager2. The viewPager2 argument is
 * stored in pager.
 */
public final class ImmersiveBinding implements BindingHolder {
    public final RelativeLayout rootView;

    public final ImmersiveToolbar toolbar;

    public final ViewPager2 pager;

    public ImmersiveBinding(RelativeLayout rootView, ImmersiveToolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
