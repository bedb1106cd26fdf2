package com.torrato.foundation.widget.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One page of a ConvenientBanner: initView looks up the page's views once, updateUI fills them.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
