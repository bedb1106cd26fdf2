/*
 * Lists the stores the current user follows as a three-span vertical grid. getStoreList requests a
 * page through CkdModle and hands the result to setListData. It serves both the base class's
 * loadListData and the follow toggle, which calls it again after make_store_atten completes.
 * Tapping a cell opens StoreDetailActivity for that store.
 */
package com.torrato.babipai.ui.mine.follow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 商家关注界面
 */

public class StoreFollowFragment extends RefreshFragment {

    /**
     * Last list a load delivered; the failure path passes it back unchanged, and it is null before
     * any success.
     */
    private ArrayList<DpStoreModel> arrayList = null;
    /**
     * Created lazily on the first getStoreList call and reused afterwards.
     */
    private CkdModle ckdModle = null;

    public static StoreFollowFragment newInstance(){ return new StoreFollowFragment(); }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    /**
     * Three spans, read by the base class together with getOrientation.
     */
    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    protected int getOrientation() {
        return GridLayoutManager.VERTICAL;
    }

    @Override
    protected boolean getSortType() {
        return true;
    }


    @Override
    public void loadListData() {
        getStoreList();

    }
    private void getStoreList(){
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // kPage is read at call time, so a reload triggered by the follow toggle requests whatever
        // page the base class is on at that moment.
        ckdModle.my_atten_store_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast that relies on the model delivering an ArrayList of DpStoreModel.
                arrayList = (ArrayList<DpStoreModel>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                setListData(arrayList);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_store_list_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        DpStoreModel dpStoreModel = (DpStoreModel) itemData;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        TextView tv_shop_name = (TextView) viewHolder.findViewById(R.id.txt_shop_name);
        TextView tv_fans_count = (TextView) viewHolder.findViewById(R.id.txt_fans_count);
        CheckedTextView ck_attention = (CheckedTextView) viewHolder.findViewById(R.id.ck_attention);
        RoundedImageView head_image = (RoundedImageView) viewHolder.findViewById(R.id.head_image);
        tv_shop_name.setText(dpStoreModel.store_name);
        // Builds the fan label by concatenation, so atten_count 25 gives 粉丝数:25.
        tv_fans_count.setText("粉丝数:" + dpStoreModel.atten_count);

        // Only my_is_atten equal to 1 shows the box checked with the text 已关注; 0 or any other
        // value shows it unchecked with 关注.
        ck_attention.setChecked(dpStoreModel.my_is_atten==1);
        ck_attention.setText(dpStoreModel.my_is_atten==1?"已关注":"关注");

        // Loads the store picture using the row view's own context.
        ImageLoader.loadImage(viewHolder.convertView.getContext(), head_image, dpStoreModel.store_pic);

        // Hands the whole DpStoreModel of this cell to IntentHelper along with the detail activity
        // class.
        viewHolder.itemView.setOnClickListener(view -> {
            IntentHelper.startActivity(getActivity(),StoreDetailActivity.class,dpStoreModel);
        });
        ck_attention.setOnClickListener(view -> {
            // Sends the store id as a string. The completion callback reloads through getStoreList
            // rather than onRefresh, so the checked state shown afterwards comes from the next
            // server answer and not from a local toggle.
            ItemClick.getItemClick().make_store_atten("" + dpStoreModel.id, () -> {
               getStoreList();
            });

        });
    }



    /**
     * Image and 暂无关注 text used by the base class when no stores come back.
     */
    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_attention);
        emptyMessage.setMessage("暂无关注");
        return emptyMessage;
    }

}
