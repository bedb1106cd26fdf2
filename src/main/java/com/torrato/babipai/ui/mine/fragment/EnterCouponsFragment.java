/*
 * Lists the user's entry-ticket orders page by page and lets each one be used. loadListData
 * fetches a page with my_ticket_order_list and passes it to setListData. BindViewHolder shows the
 * expiry date and a status label derived from order_state. The use button calls use_ticket and,
 * when that succeeds, calls loadListData again.
 */
package com.torrato.babipai.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.EnterCounponBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 入场券fragment
 */
public class EnterCouponsFragment extends RefreshFragment {

    /**
     * Last list a load delivered; failures pass it back unchanged, and it is null before the first
     * success.
     */
    private ArrayList<EnterCounponBean> arrayList = null;
    /**
     * Created with the fragment and shared by page loading and ticket use.
     */
    private CkdModle ckdModle = new CkdModle();

    public static EnterCouponsFragment newInstance() {
        return new EnterCouponsFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so that mRecyclerView is already set. The cast assumes the list's
        // parent is a LinearLayout, and the changed margins are applied when the params are set
        // back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.widget_size_5);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.widget_size_5);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.widget_size_5);
        // The bottom margin uses the 10 dimension while the other three sides use 5.
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.widget_size_10);
        mRecyclerView.setLayoutParams(layoutParams);
    }
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }


    @Override
    public void loadListData() {
        ckdModle.my_ticket_order_list(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                arrayList = (ArrayList<EnterCounponBean>) object;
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

        return new BaseViewHolder(inflateContentView(R.layout.item_ruchangquan));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        EnterCounponBean enterCounponBean = (EnterCounponBean) itemData;
        TextView tv_time = (TextView) viewHolder.findViewById(R.id.tv_time);
        // An empty end time is shown as 暂无, giving 有效期至：暂无.
        String time = "有效期至：" + (StringUtil.isNotEmpty(enterCounponBean.getEnd_time()) ? enterCounponBean.getEnd_time() : "暂无");
        tv_time.setText(time);

        TextView tv_status = (TextView) viewHolder.findViewById(R.id.tv_counponStatus);
        // A missing state defaults to "0". "0" maps to 待支付, "1" to 待使用, and any other string, such
        // as "2", to 已使用.
        String order_state = StringUtil.isNotEmpty(enterCounponBean.getOrder_state()) ? enterCounponBean.getOrder_state() : "0";
        if (order_state.equals("0")) {
            tv_status.setText("待支付");
        } else if (order_state.equals("1")) {
            tv_status.setText("待使用");
        } else {
            tv_status.setText("已使用");
        }

        /*使用入场券*/
        viewHolder.findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a string by concatenation, so 7 becomes "7".
                userTicket(enterCounponBean.getId() + "");
            }
        });
    }

    private void userTicket(String ticketId) {
        ckdModle.use_ticket(ticketId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
             // Reloads through loadListData with the current kPage, without going through
             // onRefresh.
             loadListData();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure only a toast appears, and the list is not reloaded.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }



    /**
     * Image and 暂无入场券 text used by the base class when there are no tickets.
     */
    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.no_data);
        emptyMessage.setMessage("暂无入场券");
        return emptyMessage;
    }


}
