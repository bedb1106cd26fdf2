// Stands in for XTabLayout (com.androidkun.xtablayout), not served by any registry: the served design
// TabLayout (its Tab, OnTabSelectedListener and tab members), plus how many tabs share the width.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XTabLayout extends TabLayout {

    private int displayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each tab takes 1/num of the width; more tabs than that scroll. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        setTabMode(MODE_SCROLLABLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0 && getChildCount() > 0) {
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / displayNum;
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                tab.setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
