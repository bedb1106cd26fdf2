/*
 * Logs a user in either with a phone number and SMS code, or through a third-party account via the
 * UMeng social SDK. onViewClicked dispatches each click by view id. Phone actions prefix the
 * number with the chosen region code and call SystemModel or MemberModel. Third-party login
 * fetches platform info with UMShareAPI and passes it to third_login_v3. Depending on the server
 * data, that call either opens phone binding or stores the member and opens MainActivity.
 * onActivityResult must forward results to UMShareAPI so the authorization callbacks arrive.
 */
package com.torrato.babipai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.dependencies.BusProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.torrato.babipai.R;
import com.torrato.babipai.base.UiActivity;
import com.torrato.babipai.even.MessageEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.ThirdPartyBean;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.model.method.SystemModel;
import com.torrato.babipai.ui.mine.activity.BindPhoneActivity;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.utils.customview.ClearEditText;
import com.torrato.foundation.utils.customview.EditTextInputHelper;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.torrato.foundation.widget.CountDownTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends UiActivity {

    ClearEditText mPhoneView;
    ClearEditText mEdtCode;
    CountDownTextView mTxtCode;
    Button mCommitView;
    TextView mTxtSelectCode;

    CheckBox mRbCheck;

    /**
     * Index 0 is the default region. getAreaCode turns it into an empty prefix, and the other
     * entries are sent as their code from the "+" on.
     */
    String[] codes = {"中国+86", "澳门（中国）+853", "台湾（中国）+886", "香港（中国）+852"};

    /**
     * Bound to the commit button and the phone and code fields in initView, and detached in
     * onDestroy.
     */
    private EditTextInputHelper mEditTextInputHelper;

    private String getPhone() {
        return mPhoneView.getText().toString();
    }

    private String getCode() {
        return mEdtCode.getText().toString();
    }

    /**
     * Returns "" for the first entry; otherwise returns the label's code from its "+" on.
     */
    private String getAreaCode() {
        // For "澳门（中国）+853", indexOf("+") finds the plus sign and "+853" is returned. Unless the
        // label equals the first entry, it must contain "+", because indexOf gives -1 and
        // substring(-1) throws.
        String s = mTxtSelectCode.getText().toString();
        if (s.equals(codes[0])) {
            return "";
        } else {
            return s.substring(s.indexOf("+"));
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(mCommitView, false);
        mEditTextInputHelper.addViews(mPhoneView, mEdtCode);
        // The countdown label is wrapped in the given prefix and suffix, with the interval counted
        // in seconds.
        mTxtCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
    }

    @Override
    protected void initData() {
        // Posted on the shared bus each time data is initialised. This class's own subscriber does
        // nothing with events.
        BusProvider.getInstance().post(new MessageEvent(9));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the check, and only for the focused view. super is always called
        // afterwards, so the touch still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Detaches the watched fields before the base class tears down.
        mEditTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected boolean needRegisterEvent() {
        // Registration needs at least one subscriber method, and the empty listenEvent serves that
        // role.
        return true;
    }

    @Subscribe
    private void listenEvent(MessageEvent event) {

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //第三方登陆
            case R.id.iv_sina:
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_wechat:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq:
                // Only the QQ path sets this config, asking for authorization when user info is
                // fetched, before starting authorization.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.txt_select_code:
                chooseCode();
                break;
            case R.id.tv_getCode:
                // 获取验证码
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                getMessageCode();
                break;
            case R.id.btn_login_commit:
                // 提交
                if (TextUtils.isEmpty(getPhone())) {
                    ToastUtils.show("手机号不为空");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.show("验证码不为空");
                    return;
                }
                if (!mRbCheck.isChecked()) {
                    ToastUtils.show("请勾选用户协议与隐私协议");
                    return;
                }
                login();
                break;
            case R.id.rb_check:
                mRbCheck.toggle();
                break;
        }
    }

    private void getMessageCode() {
        // The 60-second countdown starts only on success. A failure shows the error message.
        new SystemModel().identifycode(getAreaCode() + getPhone(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                mTxtCode.startCountDown(60);
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }

    private void login() {
        // Uses the same prefixed number as the code request. On success it opens MainActivity and
        // finishes, so Back does not return to login.
        new MemberModel().index_phone(getAreaCode() + getPhone(), getCode(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                MainActivity.forward(LoginActivity.this);
                finish();
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }

    /**
     * 第三方授权
     */
    private void authorization(SHARE_MEDIA media) {
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtil.i("onComplete 授权完成");
                String unionId = map.get("uid");
                String openId = map.get("openid");
                String uid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");//用户名
                String gender = map.get("gender");//性别
                String iconurl = map.get("iconurl");//用户头像
                ThirdPartyBean bean = new ThirdPartyBean(name, iconurl, "男".equals(gender) ? 1 : 2);
                bean.setShare_media(share_media);
                bean.setUid(unionId);
                third_login_v3(unionId, share_media, bean);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.i("onError 授权失败");
                ToastUtils.show(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.i("onCancel 授权取消");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.i("onStart 授权开始");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI must receive the result, or the platform's authorization reply never reaches
        // the UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 三方登录
     */

    private void third_login_v3(String unionId, final SHARE_MEDIA share_media, final ThirdPartyBean thirdPartyBean) {
        new MemberModel().third_login_v3(unionId, share_media, thirdPartyBean.getNickname(), thirdPartyBean.getAvatar(), thirdPartyBean.getSex(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ResultsModel resultsModel = (ResultsModel) obj;
                // Data of exactly "{}" means no linked account, so the bean is handed to
                // BindPhoneActivity. Otherwise the JSON is parsed as a member, saved as current,
                // and MainActivity opens. A null parse shows an error toast.
                if (resultsModel.getStringDatas().equals("{}")) {
                    //跳转到绑定手机号码页面
                    IntentHelper.startActivity(LoginActivity.this, BindPhoneActivity.class, thirdPartyBean);
                } else {
                    Gson gson = ThtGosn.genGson();
                    DpMemberModel memberModel = gson.fromJson(resultsModel.getJsonDatas(), new TypeToken<DpMemberModel>() {
                    }.getType());
                    if (memberModel != null) {
                        DatasStore.setCurMember(memberModel);
                        MainActivity.forward(LoginActivity.this);
                        finish();
                    } else {
                        ToastUtils.show("数据错误，请联系客服!");
                    }
                }
            }

            @Override
            public void failed(ResultsModel error) {
                ToastUtils.show(error.getErrorMsg());
            }
        });
    }


    private void chooseCode() {
        // The chosen label text goes straight into mTxtSelectCode. getAreaCode later reads it, so
        // only entries from codes can appear there.
        new XPopup.Builder(this).asCenterList("选择手机号段", codes, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                mTxtSelectCode.setText(text);
            }
        })
                .show();
    }
}
