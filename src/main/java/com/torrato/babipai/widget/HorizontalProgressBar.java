/*
 * A ProgressBar that defaults to the platform horizontal style whether it is created in code or
 * from XML.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（默认 progressBarStyleHorizontal，最大值 100）。
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        // Delegates with null attrs, so code-created instances also get the horizontal style.
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        // Passes progressBarStyleHorizontal as defStyleAttr, so the theme's horizontal style
        // applies unless the XML sets its own.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
