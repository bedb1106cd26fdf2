/*
 * When a carousel scroll settles, this asks the layout manager how far the nearest item is from
 * center and smooth-scrolls by that offset so the item lands at center.
 */
package com.torrato.babipai.widget.carousel;

import android.support.v7.widget.RecyclerView;

/**
 * 滚动停下时把最近的一项滚到正中。
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            int dx = ((CarouselLayoutManager) layoutManager).getOffsetCenterView();
            // The settling scroll also ends in IDLE, so this check ends the cycle once
            // getOffsetCenterView reports zero.
            if (dx != 0) {
                recyclerView.smoothScrollBy(dx, 0);
            }
        }
    }
}
