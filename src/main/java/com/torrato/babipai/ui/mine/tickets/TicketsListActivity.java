/*
 * Lists the user's expo tickets as a paged, refreshable list. loadListData asks
 * ExhibitionModel.my_expo_order_list for page kPage and passes the returned TicketsBean list to
 * setListData. BindViewHolder fills each item_tickets row with title, status, image, time and
 * address. A tap on a row opens TicketsDetailActivity with that row's bean. getEmptyMessage
 * supplies the image and text shown when there are no tickets.
 */
package com.torrato.babipai.ui.mine.tickets;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpTicketModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.TicketsBean;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 门票列表
 */
public class TicketsListActivity extends RefreshActivity {
    private ArrayList<DpTicketModel> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent makes
        // it throw a ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The list is pushed down by 50dp converted to pixels.
        params.topMargin = DimensUtils.dip2px(this, 50);
        mRecyclerView.setLayoutParams(params);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        ExhibitionModel qrderModel = new ExhibitionModel();

        // kPage selects which page is requested.
        qrderModel.my_expo_order_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                // The success result is assumed to be an ArrayList of TicketsBean; any other type
                // fails at this cast.
                ArrayList<TicketsBean> datas = (ArrayList<TicketsBean>) obj;
                setListData(datas);
            }

            // A failed request does nothing here, so no message is shown and no list data is set.
            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type gets the same item_tickets layout wrapped in a BaseViewHolder.
        return new BaseViewHolder(inflateContentView(R.layout.item_tickets));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object model) {
        BaseViewHolder mViewHolder = (BaseViewHolder) holder;
        Context context = mViewHolder.convertView.getContext();
        // Each list item is expected to be a TicketsBean, which matches what loadListData passes
        // to setListData.
        TicketsBean bean = (TicketsBean) model;
        //演出名称
        TextView tvTicketsName = (TextView) mViewHolder.findViewById(R.id.tv_ticketsName);
        if (bean.expo_info != null) {
            // A null or empty title is shown as an empty string.
            tvTicketsName.setText(StringUtil.isNotEmpty(bean.expo_info.title) ? (bean.expo_info.title) : ("") );
        }
        int status = bean.order_state;
        TextView tvStatus = (TextView) mViewHolder.findViewById(R.id.tv_ticketsStatus);
        // State 0 shows the awaiting-payment text and 1 the awaiting-check text. Every other
        // value, 2 included, shows the checked text.
        if (status == 0) {
            tvStatus.setText("待支付");
        } else if (status == 1) {
            tvStatus.setText("待验票");
        } else {
            tvStatus.setText("已验票");
        }
        // The image, time and address are set only when expo_info is present.
        if (bean.expo_info != null) {
            //展览图
            ImageView mImgMain = (ImageView) mViewHolder.findViewById(R.id.img_tickets_goodsMain);
            ImageLoader.loadImage(context, mImgMain, bean.expo_info.image);

            //时间
            TextView tvTickewMeal = (TextView) mViewHolder.findViewById(R.id.img_ticketsTime);
            // Time is start, the "至" separator, then end, the same format the detail screen
            // builds.
            tvTickewMeal.setText(bean.expo_info.start_time + "至" + bean.expo_info.end_time);

            //地址
            TextView tvAddress = (TextView) mViewHolder.findViewById(R.id.tv_ticketsAddress);
            tvAddress.setText(bean.expo_info.address);
        }

        // 点击事件
        mViewHolder.itemView.setOnClickListener(v -> {
            // The detail screen casts its "data" extra to TicketsBean, so the bean passed here is
            // what it displays.
            IntentHelper.startActivity(mContext,TicketsDetailActivity.class,bean);
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的门票").builder();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // This image and the no-tickets text are returned for the list's empty state.
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_tickets);
        emptyMessage.setMessage("暂无门票");
        return emptyMessage;
    }

    @Override
    protected boolean getSortType() {
        return false;
    }
}
