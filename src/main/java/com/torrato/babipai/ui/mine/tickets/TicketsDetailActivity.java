/*
 * Shows one ticket's details from the TicketsBean passed in the "data" extra. initData fills the
 * show's name, time and address, the ticket number and a check-status stamp, then starts
 * createQRCode. That method builds a QR bitmap in a SimpleAsyncTask and sets it on imgTicketsQr.
 * The view fields are filled by TicketsDetailActivity_ViewBinding.
 */
package com.torrato.babipai.ui.mine.tickets;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.bean.TicketsBean;
import com.torrato.foundation.task.SimpleAsyncTask;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

/**
 * 门票详情
 */
public class TicketsDetailActivity extends BaseActivity {

    /**
     * 演出名称
     */
    TextView tvTicketsName;
    /**
     * 演出时间
     */
    TextView imgTicketsTime;
    /**
     * 演出地点
     */
    TextView tvTicketsAddress;
    /**
     * 二维码
     */
    ImageView imgTicketsQr;
    /**
     * 票号
     */
    TextView tvTicketsNumber;

    /**
     * The ticket read from the intent; it stays null when no "data" extra was supplied.
     */
    private TicketsBean dpTicketModel;
    ImageView mIvStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tickets_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The extra must be a TicketsBean, or this cast throws; when it is absent, nothing on the
        // screen is filled.
        dpTicketModel = (TicketsBean) getIntent().getSerializableExtra("data");
        if (dpTicketModel != null) {
            // Without expo_info the name, time and address keep their layout text, but the ticket
            // number, QR code and stamp are still set.
            if (dpTicketModel.expo_info != null) {
                tvTicketsName.setText(dpTicketModel.expo_info.title);
                String startTime = dpTicketModel.expo_info.start_time;
                String endTime = dpTicketModel.expo_info.end_time;
                // Shown as start, the "至" separator, then end, the same format the list rows use.
                imgTicketsTime.setText(startTime + "至" + endTime);
                tvTicketsAddress.setText(dpTicketModel.expo_info.address);
            }
            tvTicketsNumber.setText("票号:" + dpTicketModel.order_sn);
            // The QR code encodes the numeric ticket id as text, not order_sn; for id 42 the
            // content is "42".
            createQRCode(dpTicketModel.id + "");

            // A state of 1 hides the stamp and 2 shows the checked stamp; any other value leaves
            // the stamp as the layout defines it.
            int status = dpTicketModel.order_state;
            if (status == 1) {
                mIvStatus.setVisibility(View.GONE);
            } else if (status == 2) {
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.ic_tickets_jianpiao);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("门票").builder();
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * Generates the bitmap in doInBackground and sets it on the QR view only in onSuccess, so the
     * image appears once generation finishes.
     */
    private void createQRCode(String content){
        new SimpleAsyncTask<Bitmap>() {
            @Override
            protected Bitmap doInBackground() {
                Bitmap mBitmap = QRUtils.getInstance().createQRCode(content);
                return mBitmap;
            }

            @Override
            protected void onSuccess(Bitmap bitmap) {
                super.onSuccess(bitmap);
                imgTicketsQr.setImageBitmap(bitmap);
            }
        }.execute();
    }
}
