/*
 * Shows the user's points history page by page. loadListData creates a CkdModle on first use, asks
 * integral_log for the page at kPage, and gives the rows to setListData. On failure it shows the
 * error and re-sends the last good list. Each row shows a description, a time and an amount whose
 * sign comes from in_out.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.IntegralRecordBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 积分记录
 */
public class IntegralRecordActivity extends RefreshActivity {

    /**
     * Created on the first load and reused for later pages.
     */
    private CkdModle ckdModle = null;
    /**
     * Rows from the last successful load. It stays null until one succeeds, so a failure before
     * that passes null to setListData.
     */
    private ArrayList<IntegralRecordBean> arrayList = null;

    @Override
    protected void initData() {

    }

    @Override
    protected int getSpacingInPixels() {
        // The widget_size_1 dimension, rounded to whole pixels.
        return this.getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.integral_log(kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast of the callback result to the record list.
                arrayList = (ArrayList<IntegralRecordBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // Re-sends the previous rows, or null, so the list keeps what it showed.
                setListData(arrayList);
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // All rows use item_jifen_record.
        return new BaseViewHolder(inflateContentView(R.layout.item_jifen_record));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object model) {

        BaseViewHolder integralRecordHolder = (BaseViewHolder) holder;

        final IntegralRecordBean integralRecordBean = (IntegralRecordBean) model;

        TextView tv_title = integralRecordHolder.findViewById(R.id.tv_title);
        TextView tv_time = integralRecordHolder.findViewById(R.id.tv_time);
        TextView tv_count = integralRecordHolder.findViewById(R.id.tv_count);

        // Fallbacks used when the record's description or time is empty.
        String description = "";
        String time = "";
        String integer = "0";

        if (StringUtil.isNotEmpty(integralRecordBean.getDescription())) {
            description = integralRecordBean.getDescription();
        }

        if (StringUtil.isNotEmpty(integralRecordBean.getTime())) {
            time = integralRecordBean.getTime();
        }

        // The value is joined with an empty string first, so the tested text is never the empty
        // string. For example, an integral of 20 becomes "20".
        if (StringUtil.isNotEmpty(integralRecordBean.getIntegral() + "")) {
            integer = integralRecordBean.getIntegral() + "";
        }

        tv_title.setText(description);
        tv_time.setText(time);

        // in_out 1 shows a gain ("+20"), 2 shows a loss ("-20"), and any other value shows the
        // bare number ("20").
        if (integralRecordBean.getIn_out() == 1) {
            tv_count.setText("+" + integer);
        } else if (integralRecordBean.getIn_out() == 2) {
            tv_count.setText("-" + integer);
        } else {
            tv_count.setText(integer);
        }

    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // Fixed title "积分记录".
        NavigationBar.getInstance(this).setTitle("积分记录").builder();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {

        // Empty-state icon icon_no_integral with the text "暂无积分".
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_integral);
        emptyMessage.setMessage("暂无积分");
        return emptyMessage;
    }
}
