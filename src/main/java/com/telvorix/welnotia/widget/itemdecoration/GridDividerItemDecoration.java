/*
 * Sets RecyclerView item offsets for a grid. The horizontal divider is split between neighbouring
 * cells according to each item's column, and the vertical divider becomes each item's top offset.
 * The first row's top offset can be switched off.
 */
package com.telvorix.welnotia.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private boolean mFirstItemDividerEnable;
    private int mHorizontalDivider;
    private int mVerticalDivider;

    /**
     * Uses one size for both directions and keeps the first row's top offset.
     */
    public GridDividerItemDecoration(int divider) {
        this.mFirstItemDividerEnable = true;
        this.mHorizontalDivider = divider;
        this.mVerticalDivider = divider;
    }

    /**
     * Any layout manager that is not a grid, or a missing one, gives -1. Then position % -1 is
     * always 0, so every item takes the first-column branch.
     */
    private int getSpanCount(RecyclerView recyclerView) {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
        }
        return spanCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int right;
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(recyclerView);
        int left = 0;
        // With divider 10 and 3 spans, column 0 gets left 0 and right 5, the middle column gets 5
        // and 5, and the last column gets 5 and 0. Each gap between cells therefore totals 10.
        if (position % spanCount == 0) {
            int horizontalDivider = this.mHorizontalDivider;
            // A divider of 1 cannot be halved, since 1 / 2 is 0. The whole pixel goes to the left
            // of every column except the first.
            if (horizontalDivider == 1) {
                right = 0;
            } else {
                right = horizontalDivider / 2;
            }
        } else if ((position + 1) % spanCount == 0) {
            left = this.mHorizontalDivider != 1 ? this.mHorizontalDivider / 2 : this.mHorizontalDivider;
            right = 0;
        } else {
            if (this.mHorizontalDivider != 1) {
                left = this.mHorizontalDivider / 2;
                right = this.mHorizontalDivider / 2;
            } else {
                left = this.mHorizontalDivider;
                right = 0;
            }
        }
        // Items with position / spanCount equal to 0 form the first row and get the vertical
        // divider only when enabled. The bottom offset is always 0.
        rect.set(left, position / spanCount == 0 ? this.mFirstItemDividerEnable ? this.mVerticalDivider : 0 : this.mVerticalDivider, right, 0);
    }

    public GridDividerItemDecoration(int horizontalDivider, int verticalDivider, boolean firstItemDividerEnable) {
        this.mHorizontalDivider = horizontalDivider;
        this.mVerticalDivider = verticalDivider;
        this.mFirstItemDividerEnable = firstItemDividerEnable;
    }
}
