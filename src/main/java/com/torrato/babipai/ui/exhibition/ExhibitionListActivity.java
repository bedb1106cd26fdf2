/*
 * Pages through exhibitions in a refreshable list. RefreshActivity calls loadListData for page
 * kPage, the result list goes to setListData, and each row is created by getViewHolder and filled
 * by BindViewHolder. A row's detail button opens ExhibitionDetailActivity with that row's bean.
 * getEmptyMessage supplies the placeholder image and text shown when there are no items.
 */
package com.torrato.babipai.ui.exhibition;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.babipai.ui.dynamic.holder.DynamicViewHolder;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class ExhibitionListActivity extends RefreshActivity<ExpoInfoBean,ExhibitionModel> {

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // kPage is the paging counter kept by RefreshActivity. The success payload is cast to an
        // ArrayList of ExpoInfoBean and handed to setListData unchanged.
        new ExhibitionModel().expo_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object t) {
                ArrayList<ExpoInfoBean> beans = (ArrayList<ExpoInfoBean>) t;
                setListData(beans);
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the exhibition item layout whatever the viewType, wrapped in
        // DynamicViewHolder.
        return new DynamicViewHolder(inflateContentView(R.layout.item_exhibition_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewholder, int position, int viewType, Object itemData) {
        // The holder is cast to BaseViewHolder and each child is looked up by id on every bind, so
        // all of these ids must exist in item_exhibition_layout.
        BaseViewHolder holder = (BaseViewHolder) viewholder;
        TextView txtExoTitle = (TextView) holder.findViewById(R.id.txt_exo_title);
        RoundedImageView ivExoImage = (RoundedImageView) holder.findViewById(R.id.iv_exo_image);
        TextView txtExoAddress = (TextView) holder.findViewById(R.id.txt_exo_address);
        TextView txtExoTime = (TextView) holder.findViewById(R.id.txt_exo_time);
        SuperShapeTextView txtExoDetail = (SuperShapeTextView) holder.findViewById(R.id.txt_exo_detail);

        ExpoInfoBean bean = (ExpoInfoBean) itemData;
        txtExoTitle.setText(bean.title);
        ImageLoader.loadImage(holder.convertView.getContext(),ivExoImage,bean.image);
        txtExoAddress.setText("地点:"+bean.address);
        // Both dates are shown exactly as the bean holds them, joined by a fixed separator, with
        // no formatting.
        txtExoTime.setText("截止日期:"+ bean.start_time+"至"+bean.end_time);
        // Each bind sets a new listener that replaces the old one, so a recycled row always opens
        // the bean it currently shows.
        txtExoDetail.setOnClickListener(v -> {
            IntentHelper.startActivity(this, ExhibitionDetailActivity.class,bean);
        });

        ImageView imgStatus = (ImageView) holder.findViewById(R.id.img_status);
        // my_is_order 0 picks the not-registered badge. Any other value, such as 1, picks the
        // registered one, which is the same rule the detail screen uses for its apply button.
        if (bean.my_is_order == 0){
            imgStatus.setImageResource(R.mipmap.ic_unbaoming);
        }else {
            imgStatus.setImageResource(R.mipmap.ic_baoming);
        }
    }

    @Override
    protected ExhibitionModel createModel() {
        return new ExhibitionModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("展会活动").builder();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Image and text shown in place of the list when there are no exhibitions.
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_no_activity);
        message.setMessage("暂无活动");
        return message;
    }

    @Override
    protected boolean getSortType() {
        return false;
    }
}
