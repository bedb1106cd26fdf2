/*
 * A SeekBar whose progress drawable can be replaced with a supplied image clipped horizontally, so
 * only the part up to the current progress is visible.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 进度条：已到的进度部分显示 setBackGround 给的图片。
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackGround(Drawable drawable) {
        // ClipDrawable shows a share of the image from the start edge that follows its level,
        // which ProgressBar sets from progress / max. For example, 30 of 100 shows the first 30%.
        // The clip replaces the whole progress drawable.
        setProgressDrawable(new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL));
    }
}
