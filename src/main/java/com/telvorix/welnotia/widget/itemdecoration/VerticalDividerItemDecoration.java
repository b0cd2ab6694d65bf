/*
 * Reuses the parent's size, paint, isLast and Builder but turns the gap sideways: getItemOffsets
 * reserves mSize pixels to each item's right, and onDraw fills that strip between the list's top
 * and bottom padding.
 */
package com.telvorix.welnotia.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given size and colour to the right of every item of a horizontal list but the last.
 */
public class VerticalDividerItemDecoration extends HorizontalDividerItemDecoration {

    /**
     * Private, so instances come only from Builder.build().
     */
    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLast(view, parent) ? 0 : mSize, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right of the child's right margin and is shifted by translationX, mirroring
            // the horizontal bar's use of translationY.
            int left = child.getRight() + params.rightMargin + (int) child.getTranslationX();
            canvas.drawRect(left, top, left + mSize, bottom, mPaint);
        }
    }

    /**
     * size() and color() return the parent Builder type, yet build() dispatches to this override,
     * so a chained call still yields a vertical divider, statically typed as the parent.
     */
    public static class Builder extends HorizontalDividerItemDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
