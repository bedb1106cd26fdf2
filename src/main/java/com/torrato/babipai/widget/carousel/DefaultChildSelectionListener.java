/*
 * Routes clicks on carousel children. A click on the item at the center position goes to the
 * supplied OnCenterItemClickListener, and a click on any other item smooth-scrolls the
 * RecyclerView to that item. Instances are made only through initCenterItemListener, which
 * registers one as the RecyclerView's child attach listener. Each child therefore gets this click
 * handler when it attaches and loses it when it detaches.
 */
package com.torrato.babipai.widget.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 点中间一项回调监听者，点两边的项先把它滚到中间。
 */
public class DefaultChildSelectionListener implements View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {
    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    public static void initCenterItemListener(@NonNull OnCenterItemClickListener listener, @NonNull RecyclerView recyclerView,
                                              @NonNull CarouselLayoutManager layoutManager) {
        recyclerView.addOnChildAttachStateChangeListener(new DefaultChildSelectionListener(listener, recyclerView, layoutManager));
    }

    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildLayoutPosition(v);
        // Center is tested first, and a child with no layout position gives NO_POSITION and is
        // ignored, unless the center position itself equals NO_POSITION.
        if (position == layoutManager.getCenterItemPosition()) {
            listener.onCenterItemClicked(recyclerView, layoutManager, v);
        } else if (position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnClickListener(null);
    }
}
