/*
 * A horizontal RecyclerView layout that lines up equal-width items around a centre point set by a
 * pixel scroll offset, with item i exactly centred when scrollOffset equals i × itemWidth.
 * onLayoutChildren measures the first item to fix the common size, and both layout and scrolling
 * clamp the offset and call fill. fill lays out the items within maxVisibleItems of the centre and
 * passes each one's fractional distance from the centre to postLayoutListener.
 */
package com.torrato.babipai.widget.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 横向轮播：中间一项居中，两边各摆 maxVisibleItems 项，摆好后交给 postLayoutListener 按离中心的距离变换。
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Optional; when set it is given each laid-out child and its signed distance from the centre
     * in item widths.
     */
    private CarouselZoomPostLayoutListener postLayoutListener;
    /**
     * How many items are laid out on each side beyond the centre.
     */
    private int maxVisibleItems = 2;
    /**
     * Size taken from item 0 and used for every item, so items are assumed to be equal in size.
     */
    private int itemWidth, itemHeight;
    /**
     * Horizontal scroll in pixels, kept within 0 to (itemCount - 1) × itemWidth.
     */
    private int scrollOffset;

    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are dropped and the offset goes back to the start.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        // Kept at 1 or more so the divisions by itemWidth in fill and the position math never
        // divide by zero.
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        itemHeight = getDecoratedMeasuredHeight(first);
        // Item 0 is only measured here; it is recycled and laid out again by fill if it is in
        // range.
        removeAndRecycleView(first, recycler);
        // Clamps again, since the item count or width may have changed since the last layout.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset(state.getItemCount())));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        // Clamps the new offset to the ends. For example, at offset 0 a dx of -50 stays at 0, so 0
        // is consumed.
        int offset = Math.max(0, Math.min(scrollOffset + dx, maxOffset(state.getItemCount())));
        // Returning the amount actually consumed tells RecyclerView where the edges are, so
        // over-scroll and flings stop there.
        int consumed = offset - scrollOffset;
        scrollOffset = offset;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Not clamped here; the following layout pass clamps it. Before the first layout itemWidth
        // is 0, so this gives 0.
        scrollOffset = position * itemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls by the pixel distance from the current offset to the target's centred offset.
        recyclerView.smoothScrollBy(position * itemWidth - scrollOffset, 0);
    }

    /**
     * 当前居中的一项
     */
    public int getCenterItemPosition() {
        if (itemWidth == 0) {
            return 0;
        }
        // Rounds to the nearest item. For example, with itemWidth 300 and offset 420, 1.4 rounds
        // to item 1, and the result is clamped to a valid position.
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(scrollOffset / (float) itemWidth)));
    }

    /**
     * 让居中项正好居中还要滚动的距离
     */
    public int getOffsetCenterView() {
        // Can be negative. In the same example, 1 × 300 - 420 = -120, so scrolling by -120 centres
        // item 1.
        return getCenterItemPosition() * itemWidth - scrollOffset;
    }

    private int maxOffset(int itemCount) {
        // The last item is centred at the maximum offset.
        return (itemCount - 1) * itemWidth;
    }

    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        // All current views are scrapped first, so each call rebuilds the visible range from the
        // offset.
        detachAndScrapAttachedViews(recycler);
        float center = scrollOffset / (float) itemWidth;
        // Covers maxVisibleItems beyond the floor and ceiling of the fractional centre. For
        // example, a centre of 1.4 with 2 visible gives items 0 to 4 when that many exist.
        int from = Math.max(0, (int) Math.floor(center) - maxVisibleItems);
        int to = Math.min(itemCount - 1, (int) Math.ceil(center) + maxVisibleItems);
        // Centres items vertically; the view's padding is not used.
        int top = (getHeight() - itemHeight) / 2;
        for (int i = from; i <= to; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = i - center;
            // The centred item's left edge is (width - itemWidth) / 2, shifted by diff item
            // widths. For example, width 1080 and itemWidth 300 put the centre item at 390 and the
            // next one at 690 when diff is 1.
            int left = (getWidth() - itemWidth) / 2 + Math.round(diff * itemWidth);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                // Called after layout, so the listener can change scale, alpha or other properties
                // based on the final position.
                postLayoutListener.transformChild(child, diff);
            }
        }
        // Scrapped views that fill did not reuse are recycled; a copy is iterated because removing
        // views changes the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
