/*
 * Shows one exhibition. initData takes the bean from the "data" extra, and getExoDetail asks
 * ExhibitionModel for the server copy by its id. initExpoInfo then fills the header, the
 * registration count, the apply button and the web view from whichever copy is current. Apply taps
 * reach onClick through ExhibitionDetailActivity_ViewBinding and hand the current bean on to
 * RegistrationActivity.
 */
package com.torrato.babipai.ui.exhibition;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ExpoInfoBean;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.webview.SimpleWebView;

public class ExhibitionDetailActivity extends BaseActivity<ExhibitionModel> {
    TextView mTxtPeopleNumber;
    TextView mTxtApply;
    TextView mTxtExoTitle;
    RoundedImageView mIvExoImage;
    TextView mTxtExoContent;
    SimpleWebView simpleWebView;

    /**
     * Current exhibition: first the copy from the intent, then the fetched copy once a request
     * succeeds. It is also the payload passed to the apply screen.
     */
    private ExpoInfoBean expoInfoBean;

    @Override
    protected ExhibitionModel createModel() {
        return new ExhibitionModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("展会活动").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With no "data" extra the bean stays null, no request is made and the views keep what the
        // layout gives them.
        expoInfoBean = (ExpoInfoBean) getIntent().getSerializableExtra("data");
        if (expoInfoBean != null) {
            getExoDetail();
        }
    }

    private void getExoDetail(){
        // Only the id of the passed bean is sent. Both callbacks end in initExpoInfo, so the
        // screen is filled whether or not the request succeeds.
        mModel.expo_detail(expoInfoBean.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object t) {
                // The fetched bean replaces the intent copy, so a later apply tap forwards the
                // server version. On failure the error is shown and the intent copy is kept.
                expoInfoBean = (ExpoInfoBean) t;
                ExhibitionDetailActivity.this.initExpoInfo(expoInfoBean);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                ExhibitionDetailActivity.this.initExpoInfo(expoInfoBean);
            }
        });
    }

    private void initExpoInfo(ExpoInfoBean bean){
        mTxtPeopleNumber.setText("已报名:"+bean.order_count+"人");
        // my_is_order 0 means not yet registered, so the button stays tappable with the first
        // label. Any other value, such as 1, disables the button and shows the other label.
        int my_is_order = bean.my_is_order;
        mTxtApply.setEnabled( my_is_order == 0);
        mTxtApply.setText(my_is_order == 0 ?"报名":"已报名");
        mTxtExoTitle.setText(bean.title);
        ImageLoader.loadImage(this,mIvExoImage,bean.image);
        // The body of the exhibition comes from web_url loaded into the web view, not from a text
        // field.
        simpleWebView.loadUrl(bean.web_url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exhibition_detail_layout;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_apply:{
                // Reached only while the button is enabled, that is while my_is_order is 0. The
                // bean passed on is the fetched copy when the request succeeded.
                IntentHelper.startActivity(this, RegistrationActivity.class,expoInfoBean);
            } break;
        }
    }
}
