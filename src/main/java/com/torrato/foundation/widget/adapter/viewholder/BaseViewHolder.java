/*
 * Caches each row's child views by id, so repeat lookups during binding skip the view-tree search;
 * convertView is the row's root view.
 */
package com.torrato.foundation.widget.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * A row holder that looks views up by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View convertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id is not cached, so it is searched again on every call and keeps
            // returning null.
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
