/*
 * Draws a straight dashed line through the middle of the view, horizontal by default or vertical
 * when the attribute at index 4 is set. The constructor fixes color, thickness, dash length and
 * gap length into one Paint with a DashPathEffect. onMeasure sizes the line's thin axis to its
 * thickness, and onDraw rebuilds a reused Path from the current size each time.
 */
package com.telvorix.welnotia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.utils.CommonUtils;

import androidx.core.content.ContextCompat;

public class DashLine extends View {

    private Paint paint;
    /**
     * Used both as the stroke width and as the measured size of the line's thin axis.
     */
    private int mDashHeight;
    private boolean isVertical;
    private int color;
    private Path path;
    private int dashWidth;
    private int dashGap;

    public DashLine(Context context) {
        this(context, null);
    }

    public DashLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashLine);

            try {
                isVertical = array.getBoolean(4, false);
                color = array.getResourceId(0, 2131099674);
                dashWidth = array.getDimensionPixelSize(3,
                        CommonUtils.dip2px( 1));
                mDashHeight = array.getDimensionPixelSize(2,
                        CommonUtils.dip2px(1));
                dashGap = array.getDimensionPixelSize(1,
                        CommonUtils.dip2px(4));
            } finally {
                array.recycle();
            }
        } else {
            color = 2131099674;
            dashWidth = CommonUtils.dip2px( 1);
            mDashHeight = CommonUtils.dip2px(1);
            dashGap = CommonUtils.dip2px(4);
            isVertical = false;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mDashHeight);
        paint.setColor(ContextCompat.getColor(context, color));
        // The intervals alternate on and off lengths, so with the defaults each 1 dp dash is
        // followed by a 4 dp gap.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
        path = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same Path is reused across draws, so without the reset each draw would add another
        // segment.
        path.reset();
        if (isVertical) {
            path.moveTo(getWidth()/2, 0);
            path.lineTo(getWidth()/2, getHeight());
        } else {
            path.moveTo(0, getHeight()/2);
            path.lineTo(getWidth(), getHeight()/2);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int realHeight = heightSize;
        int realWidth = widthSize;
        if (isVertical) {
            realWidth = mDashHeight;
            // Only UNSPECIFIED reaches this fallback. EXACTLY and AT_MOST keep the parent's size,
            // so a vertical line stretches to the height it is offered, while an unbounded parent
            // gets a square of mDashHeight.
            if (heightMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.AT_MOST) {
                realHeight = mDashHeight;
            }
        } else {
            realHeight = mDashHeight;
            if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
                realWidth = mDashHeight;
            }
        }

        setMeasuredDimension(realWidth, realHeight);
    }
}
