/*
 * Shows a single message passed in as a serialized MessageBean through the intent extra "data".
 * Its time, title and content go straight into three text views bound by
 * MessageDetailActivity_ViewBinding. initData also starts a my_msg_detail request through the
 * CkdModle from createModel, and a failure is reported as a toast. If the extra is absent, nothing
 * is shown and no request is made.
 */
package com.torrato.babipai.ui.mine.message;

import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.MessageBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class MessageDetailActivity extends BaseActivity<CkdModle> {
    TextView mTxtTime;
    TextView mTxtTitle;
    TextView mTxtContent;

    /**
     * Set from the intent in initData; null when the extra is missing.
     */
    MessageBean messageBean;
    @Override
    protected CkdModle createModel() {
        return new CkdModle();
    }

    @Override
    protected void setTitleBar() {
        // Title only, with no right-hand action on this screen.
        NavigationBar.getInstance(this).setTitle("消息详情").builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activiyt_message_detail_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        messageBean = (MessageBean) getIntent().getSerializableExtra("data");
        // The bean's id is needed for the request, so both the request and the text fill are
        // skipped when the bean is null.
        if (messageBean != null) {
            getMessageDetail();
            mTxtTime.setText(messageBean.getCreate_time());
            mTxtTitle.setText(messageBean.getTitle());
            mTxtContent.setText(messageBean.getContent());
        }

    }

    private void getMessageDetail() {
        mModel.my_msg_detail(messageBean.getId(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                MessageBean result = (MessageBean) o;
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // Failure only shows a toast; the text already filled from the intent stays.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
}
