/*
 * Holds final references to the views of one inflated layout, so callers reach the TextView, the
 * NestedScrollView and the LoadMoreRecycleView without lookups. The constructor only stores its
 * arguments, and getRoot returns the FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import binding.BindingHolder;

/**
 * Views of the my-albums list page (layout 0x7f0c0056).
 */
public final class ThemeListBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView tvEmpty;
    public final NestedScrollView scroll;
    public final LoadMoreRecycleView rvTheme;

    public ThemeListBinding(FrameLayout root, TextView tvEmpty, NestedScrollView scroll, LoadMoreRecycleView rvTheme) {
        this.root = root;
        this.tvEmpty = tvEmpty;
        this.scroll = scroll;
        this.rvTheme = rvTheme;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
