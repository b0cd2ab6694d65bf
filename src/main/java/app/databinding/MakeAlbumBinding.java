/*
 * Holds a step list, a ViewPager2 pager and a toolbar under a ConstraintLayout root, each set once
 * by the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

public final class MakeAlbumBinding implements BindingHolder {
    public final ConstraintLayout root;

    public final RecyclerView stepList;

    public final ViewPager2 pager;

    public final Toolbar toolbar;

    /**
     * Stores each reference as given; none is checked for null, so a null argument only fails when
     * that field is first dereferenced.
     */
    public MakeAlbumBinding(ConstraintLayout root, RecyclerView stepList, ViewPager2 pager, Toolbar toolbar) {
        this.root = root;
        this.stepList = stepList;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
