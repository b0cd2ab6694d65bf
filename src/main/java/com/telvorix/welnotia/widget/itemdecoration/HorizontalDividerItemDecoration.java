/*
 * The Builder gathers a pixel size and a colour, build() copies them into mSize and mPaint, and
 * RecyclerView then calls getItemOffsets to reserve the gap and onDraw to paint it. Both consult
 * isLast, so the reserved space and the painted bar skip the same item.
 * VerticalDividerItemDecoration reuses the fields, isLast and the Builder.
 */
package com.telvorix.welnotia.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given size and colour below every item of a vertical list but the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    final int mSize;
    final Paint mPaint = new Paint();

    HorizontalDividerItemDecoration(Builder builder) {
        this.mSize = builder.size;
        this.mPaint.setColor(builder.color);
    }

    /**
     * Also true when there is no adapter, so nothing is reserved or drawn then; with 5 items only
     * position 4 is last.
     */
    static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset: size 2 with 5 items leaves a 2 px gap under items 0 to 3 and
        // none under item 4.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and is shifted by translationY, so the bar
            // follows an item as it animates.
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            canvas.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    /**
     * size and color default to 0, so a build() without them gives a zero-height, transparent
     * divider.
     */
    public static class Builder {
        final Context context;
        int size;
        int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Whichever of color and colorResId runs last sets the colour.
         */
        public Builder colorResId(int colorResId) {
            return color(ContextCompat.getColor(context, colorResId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
