package com.torrato.foundation.widget.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torrato.foundation.R;

/**
 * Draws the background of a SuperShape view: a rectangle filled with shape_solidColor, bordered
 * by shape_strokeWidth of shape_strokeColor and rounded by shape_cornersRadius. A view without any
 * of these attributes keeps the background the layout gave it.
 */
public class SuperManager {
    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private int mSolidColor = Color.TRANSPARENT;
    private int mStrokeColor = Color.TRANSPARENT;
    private int mStrokeWidth;

    public SuperManager(View view, Context context, AttributeSet attrs) {
        mView = view;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SuperShapeView);
        boolean shaped = array.getIndexCount() > 0;
        mSolidColor = array.getColor(R.styleable.SuperShapeView_shape_solidColor, mSolidColor);
        mStrokeColor = array.getColor(R.styleable.SuperShapeView_shape_strokeColor, mStrokeColor);
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.SuperShapeView_shape_strokeWidth, 0);
        mDrawable.setCornerRadius(array.getDimension(R.styleable.SuperShapeView_shape_cornersRadius, 0));
        array.recycle();
        if (shaped) {
            apply();
        }
    }

    public SuperManager setSolidColor(int color) {
        mSolidColor = color;
        apply();
        return this;
    }

    private void apply() {
        mDrawable.setColor(mSolidColor);
        mDrawable.setStroke(mStrokeWidth, mStrokeColor);
        mView.setBackground(mDrawable);
    }
}
