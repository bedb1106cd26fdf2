/*
 * Shows a list of pages in a horizontal RecyclerView that snaps to one page per swipe, with a row
 * of dots along the bottom. setPages stores the data and the CBViewHolderCreator that the inner
 * PageAdapter uses to inflate and bind pages; setPageIndicator and setCanLoop rebuild or
 * reposition around that data. When looping, the adapter reports many copies of the pages and
 * every position is reduced modulo the page count. The dots refresh whenever scrolling comes to
 * rest.
 */
package com.torrato.foundation.widget.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages sideways through its pages, with an indicator dot per page and optional
 * endless looping.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    /**
     * Copies of the page list reported while looping; starting in the middle leaves about 150
     * rounds of swiping room in each direction.
     */
    private static final int LOOP_ROUNDS = 300;

    private final RecyclerView mPager;
    private final LinearLayout mIndicator;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<T> mDatas = new ArrayList<>();
    private final List<ImageView> mDots = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mIndicatorIds;
    private boolean mCanLoop = true;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        // The snap helper settles every fling on one whole page, which getCurrentItem relies on to
        // find the shown page.
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.setAdapter(new PageAdapter());
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dots update only once scrolling stops, not on every frame of a swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicator();
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(mIndicator, params);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> datas) {
        mCreator = creator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // The count must reflect the new pages before the jump to the start position; the dots are
        // then rebuilt to match the new page count.
        mPager.getAdapter().notifyDataSetChanged();
        mLayoutManager.scrollToPosition(startPosition());
        buildIndicator();
        return this;
    }

    /**
     * @param ids the dot drawable of a page not shown and of the page shown
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        mIndicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        // Switching loop mode changes the count between size and size × 300, so the old position
        // no longer means the same page; jumping to the start realigns it.
        mPager.getAdapter().notifyDataSetChanged();
        mLayoutManager.scrollToPosition(startPosition());
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    private int getCurrentItem() {
        View view = mSnapHelper.findSnapView(mLayoutManager);
        // Falls back to the first visible item when no snap view is found, as before the first
        // layout.
        int position = view == null ? mLayoutManager.findFirstVisibleItemPosition() : mLayoutManager.getPosition(view);
        // Reduces an adapter position to a page index: position 452 with 3 pages is page 2.
        return mDatas.isEmpty() || position < 0 ? 0 : position % mDatas.size();
    }

    private boolean looping() {
        // A single page never loops, so it cannot be swiped into copies of itself.
        return mCanLoop && mDatas.size() > 1;
    }

    private int startPosition() {
        // With 3 pages this is 450, and 450 % 3 is 0, so the banner opens on the first page.
        return looping() ? mDatas.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        mDots.clear();
        // Dots need both drawables and at least two pages; otherwise the indicator stays empty and
        // updateIndicator does nothing.
        if (mIndicatorIds == null || mIndicatorIds.length < 2 || mDatas.size() < 2) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mDots.isEmpty()) {
            return;
        }
        int current = getCurrentItem();
        for (int i = 0; i < mDots.size(); i++) {
            // Index 1 is the shown page's drawable, index 0 every other page's.
            mDots.get(i).setImageResource(mIndicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5, which truncates to
        // 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mCreator is set before this runs, since getItemCount reports 0 until setPages
            // supplies a creator.
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mCreator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // getItemCount is 0 when there are no pages, so this modulo never divides by zero;
            // clicks report this real page index, not the looped position.
            int real = position % mDatas.size();
            holder.updateUI(mDatas.get(real));
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mCreator == null || mDatas.isEmpty()) {
                return 0;
            }
            return looping() ? mDatas.size() * LOOP_ROUNDS : mDatas.size();
        }
    }
}
