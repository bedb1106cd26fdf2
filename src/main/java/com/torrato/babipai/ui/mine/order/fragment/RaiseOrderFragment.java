/*
 * Lists the user's crowdfunding orders for one status, using RefreshFragment for paging and rows.
 * The status travels through the arguments from newInstance to onAttach, loadListData fetches page
 * kPage from CkdModle and passes it to setListData, and BindViewHolder fills each row from the
 * order's crowd_info: image, name, state with a start or end date, funding percentage and progress
 * bar, supporter count, raised amount and shop. Tapping a row opens RaiseOrderDetailActivity with
 * the order id.
 */
package com.torrato.babipai.ui.mine.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.RaiseOrderBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.mine.order.OrderViewHolder;
import com.torrato.babipai.ui.mine.order.RaiseOrderDetailActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class RaiseOrderFragment extends RefreshFragment {
    /**
     * Status filter for my_crowd_order_list; stays 0 when no arguments were set.
     */
    private int orderStatus;
    private ArrayList<RaiseOrderBean> arrayList  =null;
    private CkdModle ckdModle =null;
    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }


    public static RaiseOrderFragment newInstance(int orderStatus) {
        RaiseOrderFragment fragment = new RaiseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus",orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getArguments() != null){
            orderStatus=getArguments().getInt("orderStatus");
        }
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public void loadListData() {
        // The model is created on the first load and reused for later pages and refreshes.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.my_crowd_order_list(kPage, orderStatus, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The list is kept so a later failed load can pass it to setListData again.
                arrayList= (ArrayList<RaiseOrderBean> ) data;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // After the error toast the last successful list, or null before any success, is
                // passed back.
                setListData(arrayList);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses item_raise_layout and viewType is ignored; this file uses OrderViewHolder
        // only for findViewById and itemView.
        View view = inflateContentView(R.layout.item_raise_layout);
        return new OrderViewHolder(view,mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder bindViewHolder, int position, int viewType, Object itemObject) {
        OrderViewHolder holder= (OrderViewHolder) bindViewHolder;
        RaiseOrderBean  raiseOrderBean=(RaiseOrderBean)itemObject;
        // Rows without an order or without crowd_info return early, so a recycled holder keeps
        // what it showed before.
        if(raiseOrderBean==null){
            return;
        }
        RaiseOrderBean.CrowdInfoBean crowd_info=raiseOrderBean.getCrowd_info();
        if(crowd_info==null){
            return;
        }
        TextView tv_raise_time= (TextView)  holder.findViewById(R.id.tv_raise_time);

        long  crowd_starttime=crowd_info.getCrowd_starttime();
        long  crowd_endtime=crowd_info.getCrowd_endtime();

        ImageView ingImage = (ImageView) holder.findViewById(R.id.img_raise_goodsMain);
        String img = crowd_info.getImage();
        img = StringUtil.isNotEmpty(img) ? crowd_info.getImage() : "";
        // The corner radius is a dimension resource converted to pixels for the current device.
        ImageLoader.loadRoundImage(getActivity(), ingImage, img, getResources().getDimensionPixelSize(R.dimen.widget_size_8));


        TextView tv_raise_goodsName= (TextView)  holder.findViewById(R.id.tv_raise_goodsName);
        tv_raise_goodsName.setText(StringUtil.isNotEmpty(crowd_info.getName()) ? crowd_info.getName() : "");

        SuperShapeTextView tv_raise_qiDai= (SuperShapeTextView)    holder.findViewById(R.id.tv_raise_qiDai);
        // The tv_raise_qiDai badge is hidden on every row that gets this far.
        tv_raise_qiDai.setVisibility(View.GONE);

        SuperShapeTextView txt_raise_state= (SuperShapeTextView)    holder.findViewById(R.id.txt_raise_state);

      int crowd_state= crowd_info.getCrowd_state();
        // State 1 shows the start date, 2 the end date, 3 success and any other value failure; the
        // date line is hidden once the campaign has ended either way.
        if(crowd_state == 1){
            txt_raise_state.setText("预热中");
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(DateUtils.timestamp2Date(""+crowd_starttime, "yyyy年MM月dd日")+"开始");
        }else if(crowd_state == 2){
            txt_raise_state.setText("众筹中");
            tv_raise_time.setVisibility(View.VISIBLE);
            tv_raise_time.setText(DateUtils.timestamp2Date(""+crowd_endtime, "yyyy年MM月dd日")+"结束");
        }else if(crowd_state == 3){
            txt_raise_state.setText("众筹成功");
            tv_raise_time.setVisibility(View.GONE);
        }else{
            txt_raise_state.setText("众筹失败");
            tv_raise_time.setVisibility(View.GONE);
        }

        TextView tv_raise_baiFenBi= (TextView)     holder.findViewById(R.id.tv_raise_baiFenBi);
        String need_price=crowd_info.getNeed_price();
        // Empty prices become "0" before parsing; b is the target amount and c the amount raised,
        // and both strings must be numeric.
        need_price=StringUtil.isNotEmpty(need_price)?need_price:"0";
       float b= Float.parseFloat(need_price);

        String order_price=crowd_info.getOrder_price();
        order_price=StringUtil.isNotEmpty(order_price)?order_price:"0";
       float c= Float.parseFloat(order_price);//筹集金额

       // A target of 0 gives 0% instead of dividing by zero. For example, 300 raised of 200 gives
       // 150.00%, while 0 raised of 200 gives 0.00%.
       float f2 = b > 0 ? c / b * 100 : 0;//百分比
       tv_raise_baiFenBi.setText(String.format("%.2f", f2)+"%");

        ProgressBar progressBar= (ProgressBar)     holder.findViewById(R.id.progressBar);
        // ProgressBar only takes ints, so it shows the raised share in steps of 0.01% and any
        // target fits. For example, 25.00% sets progress 2500 of 10000.
        progressBar.setMax(b > 0 ? 10000 : 0);
        // At or above the target the bar is pinned at 10000, so shares over 100% stay full; with a
        // zero target max is 0 and ProgressBar clamps progress to 0, leaving it empty.
        if(c <b){
            progressBar.setProgress((int)(f2*100));
        }else{
            progressBar.setProgress(10000);

        }
        TextView tv_raise_suportNum= (TextView)     holder.findViewById(R.id.tv_raise_suportNum);
        // Supporter count and raised amount are printed as delivered; the amount uses the raw
        // order_price string, not the defaulted value parsed above.
        tv_raise_suportNum.setText(crowd_info.getOrder_count()+"人支持");

        TextView tv_raise_money= (TextView)      holder.findViewById(R.id.tv_raise_money);
        tv_raise_money.setText("已筹金额:￥"+crowd_info.getOrder_price());

        TextView tv_raise_shopName= (TextView)       holder.findViewById(R.id.tv_raise_shopName);
        ImageView tv_raise_shopLogo = (ImageView)    holder.findViewById(R.id.tv_raise_shopLogo);





        RaiseOrderBean.CrowdInfoBean.StoreInfoBean store_info=crowd_info.getStore_info();

        // Shop name and logo come from store_info, and are cleared when it is absent.
        if(store_info!= null){
            String storeName= store_info.getStore_name();
            storeName=StringUtil.isNotEmpty(storeName)?storeName:"";
            tv_raise_shopName.setText(storeName);

            String store_pic= store_info.getStore_pic();
            store_pic=StringUtil.isNotEmpty(store_pic)?store_pic:"";
            ImageLoader. loadCircleImage(getActivity(),tv_raise_shopLogo, store_pic);

        }else{
            tv_raise_shopName.setText("");
            // An empty path is still passed to the loader so the logo view is rebound on every
            // row.
            ImageLoader. loadCircleImage(getActivity(),tv_raise_shopLogo, "");
        }




        // The listener captures this row's order; its id goes to the detail screen as a string
        // through IntentHelper.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=raiseOrderBean.getId();
                IntentHelper.startActivity(getActivity(), RaiseOrderDetailActivity.class,id+"");
            }
        });

    }


}
