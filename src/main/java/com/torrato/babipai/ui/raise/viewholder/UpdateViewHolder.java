/*
 * Binds the latest-updates section. It loads the item's update-detail URL into a SimpleWebView and
 * sets a look-more button that opens RaiseUpdateActivity, passing the item's whole RaiseDetailBean
 * through IntentHelper.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.ui.raise.RaiseUpdateActivity;
import com.torrato.babipai.ui.raise.model.UpdateDataModel;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 最新动态
 */

public class UpdateViewHolder extends ItemViewBinder<UpdateDataModel, BaseViewHolder> {

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated from update_content_layout without attaching to parent.
        return new BaseViewHolder(inflater.inflate(R.layout.update_content_layout,parent,false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, UpdateDataModel item) {
        // 最新动态
        SimpleWebView upWebView = holder.findViewById(R.id.upWebView);
        // The page is loaded again on every bind, including when a recycled holder is rebound to
        // the same item.
        upWebView.loadUrl(item.raiseDetailBean.getUpd_detail_url());
        View tvLookMore = holder.findViewById(R.id.tv_lookMore);
        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures holder and item, so a click uses the values from the bind
                // that set it. Each bind replaces the listener.
                IntentHelper.startActivity(holder.itemView.getContext(),RaiseUpdateActivity.class,item.raiseDetailBean);
            }
        });
    }

}
