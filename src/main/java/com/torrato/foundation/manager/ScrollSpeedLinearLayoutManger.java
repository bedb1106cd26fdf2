/*
 * LinearLayoutManager whose smooth scroll aligns the target item's top edge with the top of the
 * list and moves faster than the stock scroller.
 */
package com.torrato.foundation.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 平滑滚动更快的 LinearLayoutManager,目标项滚到顶部
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * 滚过一英寸所用的毫秒数(系统默认 25)
     */
    private static final float MILLISECONDS_PER_INCH = 5f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel; at 480 dpi, 5 / 480 is about 0.0104, so a
                // 1000 px distance is budgeted about 10 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
