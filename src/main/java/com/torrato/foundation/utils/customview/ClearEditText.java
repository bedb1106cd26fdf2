/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. Tapping the icon empties the field. The text watcher and the focus listener both
 * recompute whether the icon shows. onTouchEvent treats a release as a tap on the icon only when
 * that slot is filled and the touch falls inside it.
 */
package com.torrato.foundation.utils.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 有焦点且有内容时在右侧显示清除图标,点它清空输入
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局里给了 drawableRight 就用它,否则用系统的清除图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon gets bounds equal to the text size, because setCompoundDrawables
            // draws nothing for a drawable without bounds.
            int size = (int) getTextSize();
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(this);
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        // The icon starts hidden until the field gains focus with text.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept, and only the right slot is switched.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area runs from width minus total right padding (which includes the drawable) to
        // width minus plain right padding. For example, with width 500, total right padding 80 and
        // padding 20, an x between 420 and 480 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            // The release is consumed, so the default handling does not also act on it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
