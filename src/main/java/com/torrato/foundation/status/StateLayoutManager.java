/*
 * Keeps several state views as children of one FrameLayout and shows the requested one by setting
 * every other child to GONE. Layout ids and the network listener come from the Builder. Each
 * non-content state's layout is inflated and added on its first show call, then reused. A state
 * whose layout id is 0 has no view, so showing it leaves the current view as it is. The host puts
 * getRootLayout in its window, as AppBaseActivity does.
 */
package com.torrato.foundation.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 页面的内容、空数据、错误、加载中、无网络五种状态,同一时间只显示一种。
 * 内容布局在 build 时就加载(默认显示),其余状态布局第一次显示时才加载。
 */
public class StateLayoutManager {

    private final Context mContext;
    private final FrameLayout mRootLayout;
    private final View mContentView;
    private final int mEmptyDataLayoutId, mErrorLayoutId, mLoadingLayoutId, mNetWorkErrorLayoutId;
    private final OnNetworkListener mOnNetworkListener;
    private View mEmptyDataView, mErrorView, mLoadingView, mNetWorkErrorView;

    private StateLayoutManager(Builder builder) {
        mContext = builder.context;
        mEmptyDataLayoutId = builder.emptyDataLayoutId;
        mErrorLayoutId = builder.errorLayoutId;
        mLoadingLayoutId = builder.loadingLayoutId;
        mNetWorkErrorLayoutId = builder.netWorkErrorLayoutId;
        mOnNetworkListener = builder.onNetworkListener;
        mRootLayout = new FrameLayout(mContext);
        // The root fills its parent, so each state view covers the same full area.
        mRootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // A content id of 0 leaves mContentView null, and showContent then does nothing.
        mContentView = builder.contentLayoutId != 0 ? addLayout(builder.contentLayoutId) : null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return mRootLayout;
    }

    public void showContent() {
        show(mContentView);
    }

    public void showEmptyData() {
        // The view is inflated once; later calls find it non-null and only switch visibility.
        if (mEmptyDataView == null && mEmptyDataLayoutId != 0) {
            mEmptyDataView = addLayout(mEmptyDataLayoutId);
        }
        show(mEmptyDataView);
    }

    public void showError() {
        if (mErrorView == null && mErrorLayoutId != 0) {
            mErrorView = addLayout(mErrorLayoutId);
        }
        show(mErrorView);
    }

    public void showLoading() {
        if (mLoadingView == null && mLoadingLayoutId != 0) {
            mLoadingView = addLayout(mLoadingLayoutId);
        }
        show(mLoadingView);
    }

    public void showNetWorkError() {
        if (mNetWorkErrorView == null && mNetWorkErrorLayoutId != 0) {
            mNetWorkErrorView = addLayout(mNetWorkErrorLayoutId);
            // The click listener is attached only when the view is first inflated, so repeat calls
            // do not stack listeners; the listener field is read at click time and may be null.
            mNetWorkErrorView.setOnClickListener(v -> {
                if (mOnNetworkListener != null) {
                    mOnNetworkListener.onNetwork();
                }
            });
        }
        show(mNetWorkErrorView);
    }

    private View addLayout(int layoutId) {
        // Inflating against the root with attachToRoot false applies the layout's own FrameLayout
        // params, and addView then attaches the view once.
        View view = LayoutInflater.from(mContext).inflate(layoutId, mRootLayout, false);
        mRootLayout.addView(view);
        return view;
    }

    /**
     * 只显示 target;该状态没有布局时什么都不变
     */
    private void show(View target) {
        if (target == null) {
            return;
        }
        for (int i = 0; i < mRootLayout.getChildCount(); i++) {
            View child = mRootLayout.getChildAt(i);
            // New views are added as VISIBLE, so this loop is what hides the previously shown
            // state.
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each id defaults to 0, meaning no view for that state; setters can be chained in any order
     * before build.
     */
    public static class Builder {
        private final Context context;
        private int contentLayoutId, emptyDataLayoutId, errorLayoutId, loadingLayoutId, netWorkErrorLayoutId;
        private OnNetworkListener onNetworkListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder onNetworkListener(OnNetworkListener listener) {
            onNetworkListener = listener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
