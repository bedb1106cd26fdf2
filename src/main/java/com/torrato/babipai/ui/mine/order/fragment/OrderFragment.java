/*
 * Shows a paged list of the user's orders filtered by one status, built on RefreshFragment's list
 * and paging. newInstance stores the status in the arguments, onAttach reads it back, and
 * loadListData asks CkdModle for page kPage with that status and hands the result to setListData.
 * Each order row holds its own nested RecyclerView of goods, and tapping either the row or a goods
 * line opens the order detail. While the view exists the fragment listens for the
 * refresh_orderList notification and reloads when it arrives.
 */
package com.torrato.babipai.ui.mine.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.OrderBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.mine.order.OrderDetailActivity;
import com.torrato.babipai.ui.mine.order.OrderViewHolder;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class OrderFragment extends RefreshFragment implements NotificationListener{
    /**
     * Status filter sent with each list request; stays 0 when no arguments were set.
     */
    private int orderStatus;
    /**
     * Last list the server returned, kept so the failure path can pass it again.
     */
    private ArrayList<OrderBean> arrayList = null;
    private CkdModle ckdModle = null;
    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }


    public static OrderFragment newInstance(int orderStatus) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus",orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and removed in onDestroyView, so a refresh notification only triggers a
        // reload while the fragment has a view.
        NotificationCenter.defaultCenter.addListener("refresh_orderList",this);
    }

    @Override
    public void onDestroyView() {
        NotificationCenter.defaultCenter.removeListener(this);
        super.onDestroyView();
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
        ckdModle.my_order_list(kPage, orderStatus, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The callback data is cast without a check; the model must deliver a list of
                // OrderBean.
                arrayList = (ArrayList<OrderBean>) data;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // After the error toast, the last successful list, or null before any success, is
                // passed again.
                setListData(arrayList);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every outer row uses the same layout; viewType is ignored.
        View view = inflateContentView(R.layout.item_order_first);
        return new OrderViewHolder(view,mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder bindViewHolder, int position, int viewType, Object itemObject) {
        OrderViewHolder holder= (OrderViewHolder) bindViewHolder;

        OrderBean orderBean= (OrderBean) itemObject;
        holder.setPublicUi(orderBean,orderBean.getOrder_state());

                // Each bind gives the nested list a new layout manager and an adapter over this
                // order's snapshot items, so the goods shown always belong to the order being
                // bound.
                RecyclerView recyclerView= (RecyclerView) holder.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseRecyclerViewAdapter recyclerViewAdapter= new BaseRecyclerViewAdapter(mContext, (ArrayList) orderBean.getSnap_items()) {
                    @Override
                    public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object itemObject) {

                        OrderViewHolder holder2= (OrderViewHolder) holder;
                        OrderBean.SnapItemsBean  beanItem=(OrderBean.SnapItemsBean)itemObject;
                        // Inner rows reuse OrderViewHolder and receive the parent order's state
                        // along with the item.
                        holder2.setGoodsUi(beanItem,orderBean.getOrder_state());

                        // A tap on a goods line opens the same detail page, with the order's state
                        // and id, as a tap on the outer row.
                        holder2.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OrderDetailActivity.newInstance(mContext,orderBean.getOrder_state(),orderBean.getId());
                            }
                        });
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        // Goods lines inflate item_order through the fragment, not the outer
                        // item_order_first layout.
                        View view = OrderFragment.this.inflateContentView(R.layout.item_order);
                        return new OrderViewHolder(view,mContext);
                    }
                };
                recyclerView.setAdapter(recyclerViewAdapter);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderDetailActivity.newInstance(mContext, orderBean.getOrder_state(), orderBean.getId());
                    }
                });
    }


    @Override
    public boolean onNotification(NotificationListener.Notification notification) {
        if (notification == null) {
            return false;
        }
        // Only refresh_orderList is handled and reported as consumed by returning true; any other
        // key, or a null notification, returns false.
        if (notification.key.equals("refresh_orderList")) {
            loadListData();

            return true;
        }
        return false;
    }

}
