/*
 * Collects the page's views into 36 final fields. Twenty-one come straight from the constructor,
 * and the other 15 are extra names for some of those same objects, so a change made through either
 * name shows through both. Some extra names also change the declared type: recyclerView is held as
 * a ScrollView, statusBarView and shadowView as plain View, and appBarLayout and drawer as the one
 * AppBarLayout passed in as scrollContainer. getRoot returns the FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import binding.BindingHolder;

/**
 * Views of the baby-theme filter page (layout 0x7f0c0052). Callers name some views twice: the
 * second names (recyclerView, tab*, panel*, ...) are kept as the same view under the other name.
 */
public final class ScrollPageBinding implements BindingHolder {
    public final FrameLayout root;
    public final RecyclerView femaleList;
    public final TextView ageLabel;
    public final AppBarLayout scrollContainer;
    public final ImageView coverImage;
    public final ScrollView scrollView;
    public final TextView genderIcon;
    public final RecyclerView categoryList;
    public final TextView categoryLabel;
    public final CollapsingToolbarLayout toolbar;
    public final RecyclerView maleList;
    public final TextView genderLabel;
    public final TextView ageIcon;
    public final FrameLayout frameLayout;
    public final LoadMoreRecycleView photoGrid;
    public final RelativeLayout headerSpacer;
    public final RelativeLayout heroSpacer;
    public final ImageView imageView;
    public final TextView categoryIcon;
    public final TextView textView;
    public final ScrollView recyclerView;
    /**
     * categoryLabel carries three names (categoryLabel, categoryView, tabThree), and so does
     * scrollContainer (scrollContainer, appBarLayout, drawer); a listener set through one of these
     * names replaces one set through another.
     */
    public final TextView categoryView;
    public final TextView countView;
    public final AppBarLayout appBarLayout;
    public final AppBarLayout drawer;
    public final ImageView backButton;
    public final View statusBarView;
    public final RelativeLayout toolbarContainer;
    public final View shadowView;
    /**
     * By number, tabOne and panelOne are genderLabel and maleList, tabTwo and panelTwo are
     * ageLabel and femaleList, and tabThree and panelThree are categoryLabel and categoryList.
     */
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;
    public final RecyclerView panelOne;
    public final RecyclerView panelTwo;
    public final RecyclerView panelThree;
    public final LinearLayout resultPanel;

    /**
     * resultPanel is the fourteenth argument, between ageIcon and frameLayout, but it is declared
     * and stored last, so the field list is not a guide to the argument order.
     */
    public ScrollPageBinding(FrameLayout root, RecyclerView femaleList, TextView ageLabel, AppBarLayout scrollContainer, ImageView coverImage, ScrollView scrollView, TextView genderIcon, RecyclerView categoryList, TextView categoryLabel, CollapsingToolbarLayout toolbar, RecyclerView maleList, TextView genderLabel, TextView ageIcon, LinearLayout resultPanel, FrameLayout frameLayout, LoadMoreRecycleView photoGrid, RelativeLayout headerSpacer, RelativeLayout heroSpacer, ImageView imageView, TextView categoryIcon, TextView textView) {
        this.root = root;
        this.femaleList = femaleList;
        this.ageLabel = ageLabel;
        this.scrollContainer = scrollContainer;
        this.coverImage = coverImage;
        this.scrollView = scrollView;
        this.genderIcon = genderIcon;
        this.categoryList = categoryList;
        this.categoryLabel = categoryLabel;
        this.toolbar = toolbar;
        this.maleList = maleList;
        this.genderLabel = genderLabel;
        this.ageIcon = ageIcon;
        this.frameLayout = frameLayout;
        this.photoGrid = photoGrid;
        this.headerSpacer = headerSpacer;
        this.heroSpacer = heroSpacer;
        this.imageView = imageView;
        this.categoryIcon = categoryIcon;
        this.textView = textView;
        // Aliases are copied from the parameters after the originals are stored, so each one is
        // the identical object and never a fresh lookup.
        this.recyclerView = scrollView;
        this.categoryView = categoryLabel;
        this.countView = textView;
        this.appBarLayout = scrollContainer;
        this.drawer = scrollContainer;
        this.backButton = imageView;
        this.statusBarView = toolbar;
        this.toolbarContainer = headerSpacer;
        this.shadowView = frameLayout;
        this.tabOne = genderLabel;
        this.tabTwo = ageLabel;
        this.tabThree = categoryLabel;
        this.panelOne = maleList;
        this.panelTwo = femaleList;
        this.panelThree = categoryList;
        this.resultPanel = resultPanel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
