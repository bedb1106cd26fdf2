/*
 * Lists the user's prize-draw history as a refreshable list. loadListData fetches the page given
 * by kPage and hands the results to setListData; on failure it hands over an empty list. Every row
 * uses one layout, and BindViewHolder fills it with the prize name, the draw date and the prize
 * image.
 */
package com.torrato.babipai.ui.lucky;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.PrizeData;
import com.torrato.babipai.model.bean.PrizeInfo;
import com.torrato.babipai.model.method.PrizeModel;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class LuckyRecordActivity extends RefreshActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // The request is for the current page number kPage. On success the result is cast to a
        // list of PrizeData. On failure setListData still gets a list, an empty one, instead of
        // none.
        new PrizeModel().prize_log_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object successObj) {
                ArrayList<PrizeData> list = (ArrayList<PrizeData>) successObj;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ArrayList<PrizeData> list = new ArrayList<>();
                setListData(list);
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        BaseModel model = new BaseModel();
        return model;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int layoutType) {
        // The layout type is ignored, and every row inflates the same record layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_lucky_record_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int layoutType, Object obj) {
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        RoundedImageView ivImage = (RoundedImageView) holder.findViewById(R.id.iv_image);
        TextView txtName = (TextView) holder.findViewById(R.id.txt_name);
        TextView txtTime = (TextView) holder.findViewById(R.id.txt_time);

        PrizeData prized = (PrizeData)obj;
        // Each record's prize_info supplies the name and image, so the code expects it to be
        // present.
        PrizeInfo prize_info = prized.prize_info;
        txtName.setText(prize_info.name);
        // create_time is in seconds and is turned into milliseconds. Multiplying by 1000L keeps
        // the product a long: 1,600,000,000 seconds becomes 1,600,000,000,000 ms, which is beyond
        // the range of an int.
        txtTime.setText(DateUtils.toYYYYMMDD1(prized.create_time * 1000L));
        ImageLoader.loadImage(holder.itemView.getContext(), ivImage, prize_info.image);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.Builder builder = NavigationBar.getInstance(this);
        builder.setTitle("抽奖记录")
                .builder();
    }
}
