/*
 * Draws a circular progress arc at a fixed square size read from XML attributes. The arc can be
 * filled as a wedge, and the percentage can be shown as a label in the center. The constructor
 * fixes sizes, stroke and colors, and update converts a progress value out of 100 into a sweep
 * angle and a label before requesting a redraw.
 */
package com.telvorix.welnotia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.utils.CommonUtils;

import androidx.core.content.ContextCompat;

public class CircleProgressView extends View {

    private Paint paint;
    private float sweepAngle = 0f;
    private int centerX, centerY;
    private int size;
    private int radius;
    private boolean isFilled;
    private int percent;
    private boolean isShowText;
    private TextPaint textPaint;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        int progressSize;
        int progressStrokeWidth;
        int progressColor = 2131099677;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

            size = array.getDimensionPixelSize(2,
                    CommonUtils.dip2px(40));
            progressStrokeWidth = array.getDimensionPixelSize(3,
                    CommonUtils.dip2px(4));
            progressColor = array.getResourceId(5, 2131099677);
            isFilled = array.getBoolean(0, false);
            isShowText = array.getBoolean(1, false);
            progressSize = array.getDimensionPixelSize(4, CommonUtils.dip2px(14));
            array.recycle();
        } else {
            size = CommonUtils.dip2px(40);
            progressStrokeWidth = CommonUtils.dip2px(4);
            isFilled = false;
            isShowText = false;
            progressSize = CommonUtils.dip2px(14);
        }

        centerX = size / 2;
        centerY = size / 2;
        // The radius is inset by the stroke width so the stroke stays inside the square; e.g. size
        // 120 px and stroke 12 px give center 60 and radius 48.
        radius = size / 2 - progressStrokeWidth;

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, progressColor));
        paint.setStyle(isFilled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressStrokeWidth);

        if (isShowText) {
            textPaint = new TextPaint();
            textPaint.setTextSize(progressSize);
            textPaint.setColor(ContextCompat.getColor(context, progressColor));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, and the view takes the configured size in both
        // directions.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowText) {
            float textWidth = textPaint.measureText(percent + "%");
            float textAscent = textPaint.ascent();
            float textDescent = textPaint.descent();
            // Ascent is negative and descent positive, so half their absolute sum shifts the
            // baseline down to center the glyphs; e.g. ascent -30 and descent 8 give 11, and the
            // text is drawn at centerY + 11.
            float baseline = Math.abs(textAscent + textDescent) / 2;
            float total = baseline;
            float textX = -textWidth / 2 + centerX;
            float textY = total + centerY;
            canvas.drawText(percent + "%", textX, textY, textPaint);
        }
        // Starting at -90 degrees puts zero progress at the top and sweeps clockwise; isFilled is
        // also the useCenter flag, so a filled paint draws a pie wedge.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius,
                -90f, sweepAngle, isFilled, paint);
    }

    public void update(float progress) {
        // For example, update(25) gives a 90-degree sweep and the label 25%; the cast drops the
        // fraction from the label only. postInvalidate allows the call from a non-UI thread.
        sweepAngle = progress / 100f * 360f;
        percent = (int) progress;
        postInvalidate();
    }
}
