/*
 * Lists past auction goods for one PageType passed in the Intent. The PageType supplies the bar
 * title and the code that history_goods_list receives together with the current page kPage. Each
 * row is filled inline from a DpGoodsModel with rank, name, closing price, date and image.
 * showAuctionRecordActivity is the launcher that puts the PageType into the Intent.
 */
package com.torrato.babipai.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.PageType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class AuctionRecordActivity extends RefreshActivity {


    /**
     * pageType is set from the Intent in onCreate before super.onCreate runs, so setTitleBar and
     * any loading the base class starts there can already read it.
     */
    private PageType pageType;



    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle(pageType.getTitle()).builder();
    }

    @Override
    public void loadListData() {
        new GoodsModel().history_goods_list(pageType.getCode(),kPage,new BaseModel.BaseModelIB(){

            @Override
            public void successful(Object data) {
                ArrayList<DpGoodsModel> list = (ArrayList<DpGoodsModel>) data;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel model) {

            }
        });
    }



    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_action_record_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        DpGoodsModel dpGoodsModel = (DpGoodsModel) item;
        TextView txtPoint = viewHolder.findViewById(R.id.txt_record_point);
        RoundedImageView ivImage = viewHolder.findViewById(R.id.iv_goods_image);
        TextView txtName = viewHolder.findViewById(R.id.txt_goods_name);
        TextView txtPrice = viewHolder.findViewById(R.id.txt_goods_price);
        TextView txtTime = viewHolder.findViewById(R.id.txt_time);
        // The rank is computed as the adapter position plus 1, and the int addition happens before
        // the string concatenation. Position 0 therefore becomes 0+1=1 and shows "1".
        txtPoint.setText(holder.getAdapterPosition() + 1 + "");
        txtName.setText(dpGoodsModel.name);
        txtPrice.setText("成交价格:" + dpGoodsModel.price);
        // update_time is multiplied by 1000 to turn seconds into milliseconds for DateUtils. The
        // 1000L literal makes the product long, so a seconds value above 2,147,483 cannot wrap
        // around as int arithmetic would.
        txtTime.setText(DateUtils.toYYYYMMDD1(dpGoodsModel.update_time * 1000L));
        ImageLoader.loadImage(this, ivImage, dpGoodsModel.image);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra must be read before super.onCreate, because the title set during base setup
        // depends on pageType. A missing "pageType" extra leaves it null, and pageType.getTitle()
        // would then throw.
        pageType = (PageType) intent.getSerializableExtra("pageType");
        super.onCreate(savedInstanceState);
    }

    /**
     * This starts the screen with the PageType stored under "pageType", the same key that onCreate
     * reads back.
     */
    public static void showAuctionRecordActivity(Context context, PageType pageType){
        Intent intent = new Intent(context,AuctionRecordActivity.class);
        intent.putExtra("pageType",pageType);
        context.startActivity(intent);
    }
}
