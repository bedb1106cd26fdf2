/*
 * Base adapter for ListView or GridView where every row inflates the same layout. getView reuses
 * or creates a ListviewViewHolder for that layout, then hands it, the item and the position to the
 * subclass's convert to fill in.
 */
package com.torrato.foundation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrato.foundation.adapter.viewholder.ListviewViewHolder;

import java.util.List;

/**
 * ListView/GridView 通用适配器,每个条目用同一个布局,由 convert 填充
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonListAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is requested from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListviewViewHolder holder = ListviewViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ListviewViewHolder viewHolder, T item, int position);
}
