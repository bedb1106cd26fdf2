/*
 * Shows a refreshable list screen titled 抽奖任务 on top of RefreshActivity, which gets a plain
 * BaseModel, a navigation bar title and row holders from this class. Every row is a BaseViewHolder
 * over item_lucky_layout, and binding looks up the row's name and reward text views by id.
 */
package com.torrato.babipai.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class LuckyTaskActicity extends RefreshActivity {
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public void loadListData() {

    }

    @Override
    protected void setTitleBar() {
        // builder() is what applies the title set just before it to the navigation bar.
        NavigationBar.getInstance(this).setTitle("抽奖任务").builder();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row shares one layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_lucky_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object item) {
        // The cast holds because getViewHolder above only ever creates BaseViewHolder instances.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        TextView txt_item_name = (TextView) viewHolder.findViewById(R.id.txt_item_name);
        TextView txt_reward = (TextView) viewHolder.findViewById(R.id.txt_reward);
    }

    @Override
    protected void initData() {

    }
}
