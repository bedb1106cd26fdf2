/*
 * Extends RefreshActivity with every hook left empty: no title bar, no data requests and no row
 * binding. getViewHolder and createModel both return null, so this screen supplies no rows and no
 * model.
 */
package com.torrato.babipai.ui.goods;

import android.support.v7.widget.RecyclerView;

import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;

public class LimitGoodsActivity extends RefreshActivity {
    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return null;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

}
