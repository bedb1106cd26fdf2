/*
 * A plain View with only the two standard constructors; it draws nothing and keeps no state, so it
 * only takes up layout space.
 */
package com.torrato.babipai.widget.scroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 商家列表旁的气泡滚动条位置（列表用 WaveSideBar 索引，这里只占位）。
 */
public class BubbleScroller extends View {

    public BubbleScroller(Context context) {
        super(context);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
