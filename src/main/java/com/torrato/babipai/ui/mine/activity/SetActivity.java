/*
 * Settings screen that sends each tapped row to its action: other account screens, customer
 * service, a camera QR scan for ticket checking, an image-cache wipe, or a confirmed logout.
 * SetActivity_ViewBinding fills the view fields and forwards every tap to onViewClicked, which
 * chooses the action by view id. initData reads tvSetScan and txtCache, so binding must already
 * have run. The only state kept across calls is the lazily created Handler that clearCache uses to
 * refresh the displayed cache size after a delay.
 */
package com.torrato.babipai.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.ExhibitionModel;
import com.torrato.babipai.ui.LoginActivity;
import com.torrato.babipai.utils.DialogUitl;
import com.torrato.babipai.utils.GlideCatchUtil;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {
    private int REQUESTCODE = 100;
    TextView tvSetSafe;
    TextView tvSetPayPsw;
    TextView tvSetScan;
    TextView tvSetOpinion;
    TextView tvSetServer;
    TextView txtCache;
    LinearLayout layoutClear;
    TextView tvSetAboutUs;
    Button btExit;
    /**
     * Created on first use in clearCache, from the click callback, so its delayed tasks run on
     * that same thread and may update txtCache directly.
     */
    private Handler mHandler;


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置").builder();
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        // Dereferences the stored member directly, so a current member must exist when this screen
        // loads; is_work 1 shows the scan entry, and any other value, such as 0, hides it.
        int work = DatasStore.getCurMember().is_work;
        tvSetScan.setVisibility(work == 1 ? View.VISIBLE : View.GONE);
        // Shows the Glide cache size as the text returned by GlideCatchUtil, unformatted.
        txtCache.setText(getCacheSize());
    }

    /**
     * Called by the binding's click listeners for eight views; an id that matches no case falls
     * through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_set_safe:
                IntentHelper.startActivity(this, AcountAndSafeActivity.class);
                break;
            case R.id.tv_set_payPsw:
                IntentHelper.startActivity(this, CheckPhoneActivity.class);
                break;
            case R.id.tv_set_scan:
                scan();
                break;
            case R.id.tv_set_opinion:
                IntentHelper.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.tv_set_server:
                UnicornHelper.startServiceActivity(this);
                break;
            case R.id.layout_clear:
                clearCache();
                break;
            case R.id.tv_set_aboutUs:
                IntentHelper.startActivity(this, AboutActivity.class);
                break;
            case R.id.bt_exit:
                showExitDialog();
                break;
        }
    }

    private void scan() {
        // The camera permission is requested on every tap; if it is already granted the subscriber
        // receives true without prompting.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startScan();

                    } else {
                        // On denial only a toast appears and no scanner opens, so the user can tap
                        // again to retry.
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Builds the scanner settings; in looper mode the screen stays open after a read and scans
     * again after 5000 ms, so one session can check several codes and the callback fires once for
     * each decoded code.
     */
    private void startScan() {
        QrConfig qrConfig = new QrConfig.Builder()
                .setDesText("扫描二维码")//扫描框下文字
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowTitle(true)//显示Title
                .setCornerColor(Color.parseColor("#FFD61B"))//设置扫描框颜色
                .setLineColor(Color.parseColor("#FFD61B"))//设置扫描线颜色
                .setLineSpeed(2 * 1000)//设置扫描线速度
                .setCustombarcodeformat(57)
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setTitleText("二维码")//设置Title内容
                .setTitleBackgroudColor(Color.parseColor("#ffffff"))//Title背景色
                .setTitleTextColor(Color.BLACK)//Title字体颜色
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)//设置屏幕方向
                .setOpenAlbumText("选择要识别的图片")//图片识别界面，选择图片按钮的文字

                .setLooperScan(true)//启动轮询识别模式（扫码后暂停一段时间不关闭界面继续扫描）
                .setLooperWaitTime(1000 * 5)//设置轮询识别时间间隔（毫秒）


                .setShowVibrator(false)//是否显示扫码成功后震动几下（动效）

                .create();

        QrManager.getInstance().init(qrConfig).startScan(SetActivity.this, result -> verification(result));
    }

    /**
     * Sends the raw decoded text as the order to verify; success and failure only show a toast,
     * and nothing is stored on this screen.
     */
    private void verification(ScanResult result) {
        new ExhibitionModel().verification_expo_order(result.content, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ToastUtils.show("检票成功");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // The server's error message is shown as it is, so a rejected code is reported in
                // the server's own words.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * The cancel listener is null, so cancelling only closes the popup and leaves the session
     * untouched.
     */
    private void showExitDialog() {
        new XPopup.Builder(this).asCustom(new ConfirmPopupView(this).setTitleContent("", "是否退出", "")
                .setListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The stored member is cleared first, then the customer-service session
                        // ends, then LoginActivity opens through readyGoThenKill, so the login
                        // screen starts with no cached member.
                        DatasStore.removeCurMember();
                        UnicornHelper.logout();
                        readyGoThenKill(LoginActivity.class);
                    }
                }, null)).show();
    }

    private void clearCache() {
        // The loading dialog stays up for the fixed delay below, whether the clear call takes more
        // or less time.
        Dialog loadialog = DialogUitl.loadingDialog(mContext, "清除中");
        loadialog.show();
        GlideCatchUtil.getInstance().clearImageAllCache();
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // After 2000 ms the dialog closes and the size is read again; the label changes only here,
        // not straight after the clear call.
        mHandler.postDelayed(() -> {
            if (loadialog != null) {
                loadialog.dismiss();
            }
            txtCache.setText(getCacheSize());
            ToastUtils.show("缓存已清除");
        }, 2000);
    }

    private String getCacheSize() {
        String cacheSize = GlideCatchUtil.getInstance().getCacheSize();
        return cacheSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_layout;
    }



    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }
}
