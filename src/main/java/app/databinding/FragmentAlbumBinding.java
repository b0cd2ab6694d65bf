/*
 * Holds the album preview's views under a ScrollView root. The constructor only stores what the
 * caller found, and getRoot returns that ScrollView to serve as the screen's view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

/**
 * The album preview: the photo pager, the thumbnail strip and the tips line.
 */
public final class FragmentAlbumBinding implements BindingHolder {
    public final ScrollView rootView;

    /**
     * A ViewPager2 pages through a RecyclerView adapter of its own, separate from the thumbnail
     * list's adapter.
     */
    public final ViewPager2 viewPager;

    public final RecyclerView recyclerView;

    public final TextView textTips;

    public FragmentAlbumBinding(ScrollView rootView, ViewPager2 viewPager, RecyclerView recyclerView, TextView textTips) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.textTips = textTips;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
