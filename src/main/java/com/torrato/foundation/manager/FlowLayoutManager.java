/*
 * Lays out items left to right and wraps to a new line when the next item would cross the right
 * padding, optionally stopping after maxLines lines. Every layout pass measures and places all
 * items from position 0, shifted up by the current mScrollOffset, and records the total content
 * height. scrollVerticallyBy then keeps the offset between 0 and that height minus the view
 * height, and moves the attached children by the amount it consumed.
 */
package com.torrato.foundation.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 条目从左到右排,一行放不下就换行,可竖直滚动。
 * 高度随内容(wrap_content)时显示全部条目。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int mMaxLines;
    private int mHorizontalSpace;
    private int mVerticalSpace;
    private int mScrollOffset;
    private int mContentHeight;

    public FlowLayoutManager() {
    }

    /**
     * @param maxLines        最多显示的行数,0 为不限
     * @param horizontalSpace 同一行条目间距,px
     * @param verticalSpace   行间距,px
     */
    public FlowLayoutManager(int maxLines, int horizontalSpace, int verticalSpace) {
        mMaxLines = maxLines;
        setSpace(horizontalSpace, verticalSpace);
    }

    public void setSpace(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // x > left means an item already sits on this line, so an item wider than the whole
            // row is placed alone on the current line instead of starting an empty line first.
            if (x > left && x + w > right) {
                // At the line limit the overflowing item is recycled and every later item is left
                // out of this pass.
                if (mMaxLines > 0 && lines == mMaxLines) {
                    recycler.recycleView(view);
                    break;
                }
                lines++;
                x = left;
                y += lineHeight + mVerticalSpace;
                lineHeight = 0;
            }
            addView(view);
            layoutDecoratedWithMargins(view, x, y - mScrollOffset, x + w, y + h - mScrollOffset);
            x += w + mHorizontalSpace;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        // Re-clamps the saved offset when content shrinks; an offset of 300 with content 500 and
        // height 400 becomes 100.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        // Limits dy so the offset stays between 0 and max; at offset 20, a dy of -50 consumes only
        // -20.
        int consumed = Math.max(-mScrollOffset, Math.min(dy, max - mScrollOffset));
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
