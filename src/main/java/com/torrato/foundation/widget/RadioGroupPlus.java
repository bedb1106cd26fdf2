/*
 * A LinearLayout that acts as a radio group for RadioButtons nested at any depth. When a child is
 * added, attachButtons finds its buttons, gives them ids and listeners, and records any that are
 * already checked. Checking a button calls setCheckedId, which unchecks the previous button and
 * notifies the listener.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts: checking one unchecks the others
 * and tells the OnCheckedChangeListener.
 */
public class RadioGroupPlus extends LinearLayout {
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Unchecks are ignored, as is any change made while the previous button is being cleared.
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener = (buttonView, isChecked) -> {
        if (mProtectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public RadioGroupPlus(Context context) {
        super(context);
        // Only the code constructor forces vertical orientation. The XML constructor keeps what
        // the attributes give.
        setOrientation(VERTICAL);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Buttons are found only when a child is added here, so a button added later inside an
        // already-added nested group is not attached.
        attachButtons(child);
    }

    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Checked state is tracked by id, so buttons without one get a generated id.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // A button that is already checked becomes the current one.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        int previous = mCheckedId;
        mCheckedId = id;
        if (previous != View.NO_ID && previous != id) {
            // findViewById searches the whole subtree, so a nested previous button is found.
            View view = findViewById(previous);
            if (view instanceof RadioButton) {
                // The flag is held while the previous button is unchecked, so the child listener
                // does nothing for it.
                mProtectFromCheckedChange = true;
                ((RadioButton) view).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        // The listener hears only real changes, so checking the current button again does not
        // notify it.
        if (previous != id && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPlus group, int checkedId);
    }
}
