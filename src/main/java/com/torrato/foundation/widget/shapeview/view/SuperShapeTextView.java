/*
 * A TextView whose constructors hand the view and its XML attributes to SuperManager, which paints
 * the shape background when shape attributes are present.
 */
package com.torrato.foundation.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatTextView;

import com.torrato.foundation.widget.shapeview.SuperManager;

/**
 * A TextView with the rounded solid/stroke background of SuperManager.
 */
public class SuperShapeTextView extends AppCompatTextView {
    private final SuperManager mSuperManager;

    public SuperShapeTextView(Context context) {
        this(context, null);
    }

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSuperManager = new SuperManager(this, context, attrs);
    }

    /**
     * Kept so code can change the fill later through setSolidColor, which repaints the background
     * at once.
     */
    public SuperManager getSuperManager() {
        return mSuperManager;
    }
}
