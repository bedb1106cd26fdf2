// Stands in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not served by any registry: a layout
// around its content that fires refresh on a pull down at the top and load-more on a pull up or a scroll
// to the bottom, and keeps the refresh state that the code sets and reads.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    private View content;
    private TextView header;
    private TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private float pull;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View target = scrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    private TextView indicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, gravity);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header);
        addView(footer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** The view that scrolls inside the content: the content itself or the first list/scroll view in it. */
    private View scrollTarget() {
        return content == null ? null : findScrollable(content);
    }

    private static View findScrollable(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof android.support.v4.widget.NestedScrollView
                || view instanceof android.webkit.WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) return found;
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return isEnabled() && enableRefresh && state == RefreshState.None;
    }

    private boolean canLoadMore() {
        return isEnabled() && enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View target = scrollTarget();
            // Pulls are caught only by intercepting touch events; SmartRefreshLayout also takes
            // part in nested scrolling, which this stub does not, so a nested scroll that reaches
            // the top does not turn into a pull.
            if (dy > touchSlop && canRefresh() && (target == null || !target.canScrollVertically(-1))) {
                setState(RefreshState.PullDownToRefresh);
                return true;
            }
            if (dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1))) {
                setState(RefreshState.PullUpToLoad);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = (ev.getY() - downY) / 2;
                if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    pull = Math.max(0, pull);
                    setState(pull >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
                    pull = Math.min(0, pull);
                    setState(-pull >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                if (content != null) content.setTranslationY(pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(RefreshState newState) {
        state = newState;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        switch (newState) {
            case PullDownToRefresh:
                show(header, "下拉可以刷新");
                break;
            case ReleaseToRefresh:
                show(header, "释放立即刷新");
                break;
            case Refreshing:
                show(header, "正在刷新...");
                break;
            case RefreshFinish:
                show(header, "刷新完成");
                break;
            case PullUpToLoad:
                show(footer, "上拉加载更多");
                break;
            case ReleaseToLoad:
                show(footer, "释放立即加载");
                break;
            case Loading:
                show(footer, "正在加载...");
                break;
            default:
                break;
        }
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
        view.bringToFront();
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null turns load-more off here; SmartRefreshLayout's setter only ever turns
        // load-more on from a listener and leaves it enabled when the listener is cleared.
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // This only blocks further load-more and the footer shows no text, whereas
        // SmartRefreshLayout's classic footer displays a no-more-data message.
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            int background = ContextCompat.getColor(getContext(), colorIds[0]);
            header.setBackgroundColor(background);
            footer.setBackgroundColor(background);
        }
        if (colorIds.length > 1) {
            int text = ContextCompat.getColor(getContext(), colorIds[1]);
            header.setTextColor(text);
            footer.setTextColor(text);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * success is ignored, so a failed refresh shows the same 刷新完成 text as a good one;
     * SmartRefreshLayout's classic header shows a failure text instead.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                // A finished refresh starts the list again, so it may load more again.
                noMoreData = false;
                setState(RefreshState.RefreshFinish);
                // RefreshFinish lasts only until this posted run, so the finished text just
                // flashes; SmartRefreshLayout keeps the finished header up for a short while
                // before collapsing it.
                post(() -> {
                    if (state == RefreshState.RefreshFinish) setState(RefreshState.None);
                });
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /**
     * success is ignored as with refresh, and loading drops straight to None with no finished or
     * failed footer text, unlike SmartRefreshLayout's classic footer.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.Loading) setState(RefreshState.None);
        }, delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
