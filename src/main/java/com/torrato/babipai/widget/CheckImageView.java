/*
 * An ImageView that implements Checkable and exposes its checked flag as the state_checked
 * drawable state, so selector drawables switch image with it. The flag can come from
 * android:checked in XML, and every change refreshes the drawable state, which calls
 * onCreateDrawableState to add or omit the extra state.
 */
package com.torrato.babipai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * 可勾选的 ImageView，勾选状态进 drawable state（state_checked），selector 图片随之切换。
 */
public class CheckImageView extends AppCompatImageView implements Checkable {
    /**
     * The one extra state merged in while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckImageView(Context context) {
        super(context);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:checked from XML; index 0 refers to the single attribute in the array, and
        // the default is false.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        checked = a.getBoolean(0, false);
        a.recycle();
        // Applies the initial checked state to the drawable before first draw.
        refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates needs free room in the array to
        // append state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
