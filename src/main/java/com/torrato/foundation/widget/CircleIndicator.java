/*
 * Draws one dot per page of the attached ViewPager's adapter, white for the current page and
 * half-transparent white for the rest. setViewPager moves its page listener onto the new pager and
 * reads the current item. The listener then stores each selected position and redraws. Measuring
 * and drawing both use the adapter count, so with no pager or adapter the row is empty.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CircleIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    private int mCurrent;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dots have a 4 dp radius with 8 dp between them.
        mRadius = 4 * density;
        mGap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // The listener is removed from the previous pager so that it no longer moves the dots.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageListener);
        mCurrent = viewPager.getCurrentItem();
        // A new pager may have a different page count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This forwards to the pager, so setViewPager must be called first.
        mViewPager.addOnPageChangeListener(listener);
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For example, 3 pages at density 2 give radius 8 and gap 16, so width is 3*16 + 2*16 = 80
        // px plus padding. The max keeps a count of 0 from producing a negative gap.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // The row is centred across the full width, and x starts at the first dot's centre.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
