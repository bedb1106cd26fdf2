/*
 * A RelativeLayout whose constructors hand the view and its XML attributes to SuperManager, which
 * paints the rounded solid and stroke background when shape attributes are present.
 */
package com.torrato.foundation.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torrato.foundation.widget.shapeview.SuperManager;

/**
 * A RelativeLayout with the rounded solid/stroke background of SuperManager.
 */
public class SuperShapeRelativeLayout extends RelativeLayout {
    public SuperShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SuperManager(this, context, attrs);
    }
}
