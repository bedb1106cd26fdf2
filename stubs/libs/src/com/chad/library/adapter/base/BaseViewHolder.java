// Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library.adapter.base), not served by any registry.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }
}
