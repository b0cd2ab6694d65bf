/*
 * Holds a detail page's views as 15 final fields: 11 come from the constructor and 4 are second
 * names for the same objects. The pairs are llRoot with root, indicator with llPage, collectView
 * with imgMarkTheme, and makeTextView with tvMake. A change through either name of a pair shows
 * through both, and getRoot returns root, which is also llRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class ThemeDetailBinding implements BindingHolder {
    public final LinearLayout root;

    public final LinearLayout llRoot;

    public final RecyclerView rcvCover;

    public final ViewPager2 pager;

    public final ImageView imgBack;

    public final LinearLayout llPage;

    public final LinearLayout indicator;

    public final RelativeLayout imgMarkTheme;

    public final RelativeLayout collectView;

    public final TextView tvDesc;

    public final TextView tvName;

    public final TextView tvSmallName;

    public final TextView imgSmall;

    public final TextView tvMake;

    public final TextView makeTextView;

    /**
     * There are only eleven arguments; the alias fields are filled from them here, so a caller
     * that passes a different view for llPage also changes what indicator refers to.
     */
    public ThemeDetailBinding(LinearLayout root, RecyclerView rcvCover, ViewPager2 pager, ImageView imgBack, LinearLayout llPage, RelativeLayout imgMarkTheme, TextView tvDesc, TextView tvName, TextView tvSmallName, TextView imgSmall, TextView tvMake) {
        this.root = root;
        this.llRoot = root;
        this.rcvCover = rcvCover;
        this.pager = pager;
        this.imgBack = imgBack;
        this.llPage = llPage;
        this.indicator = llPage;
        this.imgMarkTheme = imgMarkTheme;
        this.collectView = imgMarkTheme;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvSmallName = tvSmallName;
        this.imgSmall = imgSmall;
        this.tvMake = tvMake;
        this.makeTextView = tvMake;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
