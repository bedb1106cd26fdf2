/*
 * Lists the candidates for one goods item passed in the Intent under "data". loadListData requests
 * goods_alternative_list with the goods id as a string and hands the result to setListData. Each
 * row then shows rank, nickname, time and image.
 */
package com.torrato.babipai.ui.auction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class CandidateListActivity extends RefreshActivity {

    /**
     * This is read from the Intent before super.onCreate, so any loading the base class starts
     * during creation already has the goods id.
     */
    private DpGoodsModel dpGoodsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        dpGoodsModel = (DpGoodsModel) intent.getSerializableExtra("data");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadListData() {
        // No page number is sent, so every load asks for the same candidate list for this goods
        // id.
        new GoodsModel().goods_alternative_list(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpGoodsModel> list = (ArrayList<DpGoodsModel>) data;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel model) {
                // On failure only a toast is shown, and setListData is not called.
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_candidate_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        DpGoodsModel dpGoodsModel = (DpGoodsModel) item;
        TextView txtViewPoint = viewHolder.findViewById(R.id.txt_point);
        RoundedImageView ivImage = viewHolder.findViewById(R.id.iv_goods_image);
        TextView txtNickName = viewHolder.findViewById(R.id.txt_user_name);
        TextView txtTime = viewHolder.findViewById(R.id.txt_time);
        // The row's position (the base class passes it before the view type) is shown from 1.
        txtViewPoint.setText(position + 1 + "");
        txtNickName.setText(dpGoodsModel.nickname);
        // create_time is passed to DateUtils unscaled.
        txtTime.setText(DateUtils.toYYYYMMDD1(dpGoodsModel.create_time));
        ImageLoader.loadImage(this, ivImage, dpGoodsModel.image);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // The title bar shows a fixed candidate-list title.
        NavigationBar.getInstance(this).setTitle("候选列表").builder();
    }

    @Override
    protected void initData() {

    }


}
