package com.torrato.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The tab switch of the attention screen; it checks and reports like a RadioGroup.
 */
public class CustomRadioGroup extends RadioGroup {

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
