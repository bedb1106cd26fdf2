/*
 * Collects free-text feedback and sends it through MemberModel.add_feedback. A tap on the submit
 * button checks for empty text, sends it, and finishes the screen on success. On failure it shows
 * a retry toast and keeps the screen open with the text intact.
 */
package com.torrato.babipai.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class FeedBackActivity extends BaseActivity<MemberModel>{

    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;


    @Override
    protected void initData() {

    }
    /**
     * Read once to validate and again when sending, so both checks see the field's current text.
     */
    private String getContent(){
        return mEdtContent.getText().toString();
    }

    @Override
    protected MemberModel createModel() {
        return new MemberModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_layout;
    }

    @Override
    protected void setTitleBar() {
        // Colours the title bar with app_style_color, while the status bar below uses app_color.
        NavigationBar.getInstance(this)
                .setBackgroundColor(R.color.app_style_color)
                .setTitle("意见反馈").builder();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @OnClick({R.id.bt_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.bt_submit:
                // Only an empty string is refused; text of nothing but spaces still counts as
                // content and is sent.
                if (TextUtils.isEmpty(getContent())){
                    ToastUtils.show("请输入内容");
                    return;
                }
                add_feedBack();
                break;
            default:
                break;
        }
    }

    private void add_feedBack() {
        // Sends through a fresh MemberModel instead of the one createModel returns.
        new MemberModel().add_feedback(getContent(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object arg) {
                ToastUtils.show("反馈成功");
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show("反馈失败，请重试");
            }
        });
    }
}
