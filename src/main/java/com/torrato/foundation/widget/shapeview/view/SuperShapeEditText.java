/*
 * An EditText whose constructors hand the view and its XML attributes to SuperManager, which
 * paints the rounded solid and stroke background when shape attributes are present.
 */
package com.torrato.foundation.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

import com.torrato.foundation.widget.shapeview.SuperManager;

/**
 * An EditText with the rounded solid/stroke background of SuperManager.
 */
public class SuperShapeEditText extends AppCompatEditText {
    public SuperShapeEditText(Context context) {
        this(context, null);
    }

    public SuperShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new SuperManager(this, context, attrs);
    }
}
