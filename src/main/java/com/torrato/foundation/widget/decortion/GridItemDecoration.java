package com.torrato.foundation.widget.decortion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the space around every cell of a grid of spanCount columns, so cells stand space apart and
 * half of it from the side and bottom edges; the first row stands a whole space below the top.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public GridItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        int position = parent.getChildAdapterPosition(view);
        outRect.set(half, position >= 0 && position < spanCount ? space : half, half, half);
    }
}
