/*
 * Customer-service contact screen. It shows the service image from the kf_image URL in
 * DatasStore's system model, and a text view that opens the service chat through UnicornHelper. A
 * long press on the image asks for storage permission, then asks for confirmation. After
 * confirmation it downloads the image on a background task and saves it to the gallery.
 */
package com.torrato.babipai.ui.mine.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.task.SimpleAsyncTask;
import com.torrato.foundation.utils.BitmapUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class NotescontactActivity extends BaseActivity {

    /**
     * These two views are package-private so NotescontactActivity_ViewBinding can assign them.
     * They must be bound before initView and initData use them, or those calls throw
     * NullPointerException.
     */
    ImageView mIvImage;
    TextView mTxtService;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("联系客服").builder();
    }

    @Override
    protected void initView() {
        // The permission result comes back asynchronously, so the long-click handler finishes
        // before saveImage runs.
        mIvImage.setOnLongClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(NotescontactActivity.this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    saveImage();
                } else {
                    ToastUtils.show("未授权权限，部分功能不能使用");
                }
            });
            // Returning false reports the long click as not consumed.
            return false;
        });
    }

    private void saveImage() {
        // Nothing is downloaded until the user confirms this popup.
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);
        confirmPopupView.setTitleContent("", "是否保到本地", "是否保到本地");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                new SimpleAsyncTask<Bitmap>() {
                    @Override
                    protected Bitmap doInBackground() {
                        // Reads kf_image again when the task runs, not the value captured in
                        // initData.
                        return BitmapUtil.returnBitmap(DatasStore.getSystemModel().kf_image);
                    }

                    @Override
                    protected void onSuccess(Bitmap integer) {
                        super.onSuccess(integer);
                        // The success toast is shown only from the gallery-save callback.
                        BitmapUtil.saveImageToGallery(getApplicationContext(), integer, () ->
                        {
                            ToastUtils.show("保存成功");
                        });
                    }
                }.execute();
            }
        }, null);
        new XPopup.Builder(NotescontactActivity.this).asCustom(confirmPopupView).show();
    }

    @Override
    protected void initData() {
        DpSystemModel systemModel = DatasStore.getSystemModel();
        // Shows the same image that a long press can save.
        ImageLoader.loadImage(this, mIvImage, systemModel.kf_image);

        mTxtService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnicornHelper.startServiceActivity(NotescontactActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the iv_image and txt_service views bound by
        // NotescontactActivity_ViewBinding.
        return R.layout.activity_notescontact_layout;
    }
}
