/*
 * Holds the theme feed page's views: a collapsing banner header over a load-more list, plus a top
 * bar. The constructor takes thirteen views and derives six alias fields from them. Each alias is
 * the same object as its source, so setting up a view through either name changes one view. Some
 * aliases carry a different declared type than their name suggests.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import binding.BindingHolder;

/**
 * Views of the theme feed page with its banner header (layout 0x7f0c004d). Callers name some views
 * twice: the second names (recyclerView, loadMoreView, backButton, ...) are kept as the same view.
 */
public final class AutoScrollBinding implements BindingHolder {
    public final FrameLayout root;
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final ScrollView scrollView;
    public final TextView bannerText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView hintText;
    public final View spaceView;
    public final LoadMoreRecycleView themeListView;
    public final RelativeLayout topBarLayout;
    public final RelativeLayout headerLayout;
    public final ImageView topBarIcon;
    public final TextView topBarText;
    /**
     * Typed ScrollView and set to scrollView, so despite its name it gives no RecyclerView
     * methods.
     */
    public final ScrollView recyclerView;
    public final LoadMoreRecycleView loadMoreView;
    public final ImageView backButton;
    /**
     * Typed View but set to collapsingToolbar, so callers reach CollapsingToolbarLayout methods
     * only through the other field or a cast.
     */
    public final View statusBarView;
    public final RelativeLayout toolbarContainer;
    /**
     * Typed View and set to spaceView, so hiding or resizing it through this name changes the
     * spacer view.
     */
    public final View shadowView;

    public AutoScrollBinding(FrameLayout root, AppBarLayout appBarLayout, ImageView bannerImage, ScrollView scrollView, TextView bannerText, CollapsingToolbarLayout collapsingToolbar, TextView hintText, View spaceView, LoadMoreRecycleView themeListView, RelativeLayout topBarLayout, RelativeLayout headerLayout, ImageView topBarIcon, TextView topBarText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.scrollView = scrollView;
        this.bannerText = bannerText;
        this.collapsingToolbar = collapsingToolbar;
        this.hintText = hintText;
        this.spaceView = spaceView;
        this.themeListView = themeListView;
        this.topBarLayout = topBarLayout;
        this.headerLayout = headerLayout;
        this.topBarIcon = topBarIcon;
        this.topBarText = topBarText;
        // The aliases are assigned from the constructor arguments, not from other fields. Each one
        // is final and equal by reference to its source, and a null source leaves its alias null
        // as well.
        this.recyclerView = scrollView;
        this.loadMoreView = themeListView;
        this.backButton = topBarIcon;
        this.statusBarView = collapsingToolbar;
        this.toolbarContainer = topBarLayout;
        this.shadowView = spaceView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
