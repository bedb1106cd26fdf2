/*
 * Adds a gap before each list item and optionally after the last one, turning top/bottom offsets
 * into left/right ones when the layout manager is a horizontal LinearLayoutManager.
 */
package com.torrato.foundation.widget.decortion;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the rows of a linear list: before every row (the first too when includeFirst),
 * and after the last when includeLast.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeFirst;
    private final boolean includeLast;

    public SpaceItemDecoration(int space) {
        this(space, true, false);
    }

    public SpaceItemDecoration(int space, boolean includeFirst) {
        this(space, includeFirst, false);
    }

    public SpaceItemDecoration(int space, boolean includeFirst, boolean includeLast) {
        this.space = space;
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With space 8, three items, includeFirst false and includeLast true: item 0 gets 0
        // before, items 1 and 2 get 8 before, and item 2 also gets 8 after.
        int before = position > 0 || includeFirst ? space : 0;
        int after = includeLast && position == count - 1 ? space : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager, like a vertical one, gets vertical offsets.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
