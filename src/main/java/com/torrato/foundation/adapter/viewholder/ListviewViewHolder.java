/*
 * Holds one inflated row view and caches child lookups by id. The holder stores itself as the
 * row's tag, so a recycled convertView leads back to the same holder and its cache.
 */
package com.torrato.foundation.adapter.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView/GridView 的条目 holder,缓存条目内查找过的 view
 */
public class ListviewViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ListviewViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ListviewViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ListviewViewHolder(context, parent, layoutId);
        }
        // On reuse the holder comes from the tag the constructor set; layoutId and parent are not
        // consulted on this path.
        return (ListviewViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A lookup that finds nothing stores null, which the next call treats as a miss and
            // searches again.
            mViews.put(viewId, view);
        }
        return view;
    }
}
