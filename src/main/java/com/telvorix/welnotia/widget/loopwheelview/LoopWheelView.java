package com.telvorix.welnotia.widget.loopwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items that loops round at both ends. The centre row is the selected
 * item; dragging moves the wheel by whole rows and a tap on a row above or below the centre moves
 * that row to the centre. The listener hears only selections made by the user, not setItems.
 */
public class LoopWheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float rowHeight;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private float downY;
    private float dragOffset;
    private OnItemSelectedListener listener;

    public LoopWheelView(Context context) {
        this(context, null);
    }

    public LoopWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    /** Shows the given names and selects the first one; null shows an empty wheel. */
    public void setItems(List items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<String>(items);
        selectedIndex = 0;
        dragOffset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The index of the centre item, 0 for an empty wheel. */
    public int getSelectedItem() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            float y = centerY + row * rowHeight + dragOffset;
            boolean centre = Math.abs(y - centerY) < rowHeight / 2;
            textPaint.setColor(centre ? Color.BLACK : Color.GRAY);
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(items.get(wrap(selectedIndex + row)), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (Math.abs(event.getY() - downY) < rowHeight / 4) {
                    // A tap: the tapped row comes to the centre.
                    steps = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                } else {
                    steps = Math.round(-dragOffset / rowHeight);
                }
                dragOffset = 0;
                select(wrap(selectedIndex + steps));
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(index);
        }
    }

    private int wrap(int index) {
        int size = items.size();
        return ((index % size) + size) % size;
    }
}
