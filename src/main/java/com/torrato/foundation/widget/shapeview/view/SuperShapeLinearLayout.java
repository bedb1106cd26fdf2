/*
 * A LinearLayout whose constructors hand the view and its XML attributes to SuperManager, which
 * paints the rounded solid and stroke background when shape attributes are present.
 */
package com.torrato.foundation.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torrato.foundation.widget.shapeview.SuperManager;

/**
 * A LinearLayout with the rounded solid/stroke background of SuperManager.
 */
public class SuperShapeLinearLayout extends LinearLayout {
    public SuperShapeLinearLayout(Context context) {
        this(context, null);
    }

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SuperManager(this, context, attrs);
    }
}
