// Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base), not served
// by any registry: a RecyclerView adapter that inflates one item layout per list entry and hands it to
// convert(), with header views above, footer views below and an empty view while the list is empty.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int FOOTER_VIEW = 0x10000333;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void addHeaderView(View header) {
        if (headerLayout == null) headerLayout = box(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) footerLayout = box(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private static LinearLayout box(View first) {
        LinearLayout layout = new LinearLayout(first.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private int bodyCount() {
        return data.isEmpty() && emptyLayout != null ? 1 : data.size();
    }

    @Override
    public int getItemCount() {
        // Header and footer rows stay next to the empty view here, unlike
        // BaseRecyclerViewAdapterHelper, which by default shows the empty view alone.
        return headerCount() + bodyCount() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER_VIEW;
        int body = position - headerCount();
        if (body < bodyCount()) return data.isEmpty() ? EMPTY_VIEW : 0;
        return FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(footerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        // Always a plain BaseViewHolder, unlike BaseRecyclerViewAdapterHelper, which builds the
        // adapter's K subclass by reflection.
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == 0) convert(holder, data.get(position - headerCount()));
    }
}
