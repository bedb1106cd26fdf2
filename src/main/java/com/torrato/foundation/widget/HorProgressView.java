/*
 * A horizontal bar with rounded ends. It draws a light grey track over the padded area and a red
 * fill whose length is currentValue / maxValue of the track, clamped to the track. Both setters
 * only store the value and redraw.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar filled to currentValue of maxValue.
 */
public class HorProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMaxValue = 100;
    private float mCurrentValue;

    public HorProgressView(Context context) {
        this(context, null);
    }

    public HorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(float currentValue) {
        mCurrentValue = currentValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is 8 dp tall plus vertical padding, and its width takes what the parent's spec
        // allows.
        int height = (int) (8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the bar height makes the ends semicircular.
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        mPaint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The ratio is clamped to 0..1, and a max of 0 or less gives 0. For example, 30/100 gives
        // 0.3, and 150/100 gives 1.
        float ratio = mMaxValue <= 0 ? 0 : Math.max(0, Math.min(1, mCurrentValue / mMaxValue));
        if (ratio > 0) {
            // The same rect is reused with its right edge pulled in. For example, a 200 px track
            // at 0.3 ends 60 px from the left.
            mRect.right = left + (right - left) * ratio;
            mPaint.setColor(0xFFFE1D1D);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
