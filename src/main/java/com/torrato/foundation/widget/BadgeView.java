/*
 * A count badge drawn as a red rounded TextView. setTargetView moves the badge beside a target
 * inside a FrameLayout. If the target's parent is another kind of ViewGroup, a new FrameLayout
 * takes the target's old index and layout params and wraps it. The gravity and margin setters edit
 * the FrameLayout params made in the constructor. The count setters set the text and show the
 * badge only for positive counts.
 */
package com.torrato.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red count badge laid over a corner of a target view. setTargetView puts the target into a
 * FrameLayout (unless its parent is one) and the badge above it. A count of 0 or less hides it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Sizes are converted from dp with rounding. For example, at density 2.75, 4 dp gives
        // 11.5, which truncates to 11 px.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A radius of half the 16 dp minimum height gives a single-digit badge fully round ends.
        background.setCornerRadius(dp(8));
        setBackground(background);
        // By default the badge sits in the top end corner of its FrameLayout.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setVisibility(GONE);
    }

    public void setTargetView(View target) {
        // The badge is detached from any earlier parent first, since a view can have only one
        // parent and may be retargeted.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With no target, or a target lacking a ViewGroup parent, the badge stays detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else {
            // The index and params are read before removal so that the new container takes the
            // target's exact place.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The badge is added after the target, so it is drawn on top.
            container.addView(this);
        }
    }

    public void setBadgeGravity(int gravity) {
        // This cast works because the params set in the constructor are FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    /**
     * Counts above 99 show as "99+".
     */
    public void setBadgeCount(int count) {
        // For example, 150 shows "99+", 99 shows "99", and 0 or less hides the badge.
        showCount(count, count > 99 ? "99+" : String.valueOf(count));
    }

    public void setBadgeRealCount(int count) {
        // The full number is shown, so 150 stays "150".
        showCount(count, String.valueOf(count));
    }

    private void showCount(int count, String text) {
        setText(text);
        // The text is still updated when the badge is hidden.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
