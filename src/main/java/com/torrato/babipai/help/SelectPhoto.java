/*
 * Center popup offering album pick, camera capture or cancel. Either choice asks for camera and
 * storage-read permissions through RxPermissions, then hands off to ImagePickerHelper, whose
 * result comes back to the host activity's result handler.
 */
package com.torrato.babipai.help;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torrato.babipai.R;
import com.torrato.babipai.utils.system.ToastUtils;

public class SelectPhoto extends CenterPopupView {


    private FragmentActivity activity;

    public SelectPhoto(Context context) {
        super(context);
        // The context must be a FragmentActivity, since RxPermissions and the pickers are given
        // this activity; any other context fails the cast.
        activity = (FragmentActivity) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.txt_select_select_photo).setOnClickListener(v -> {
            chooseImage(true);
            // The popup closes right away while the permission request continues asynchronously
            // against the stored activity.
            dismiss();
        });
        findViewById(R.id.txt_select_camera).setOnClickListener(v -> {
            chooseImage(false);
            dismiss();
        });
        findViewById(R.id.txt_cancel).setOnClickListener(v -> dismiss());
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_photo;
    }


    private void chooseImage(boolean isSelect) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions reports true only when both permissions are granted; otherwise
                    // only a toast is shown and nothing opens.
                    if (granted) {
                        if (isSelect) {
                            ImagePickerHelper.getInstance().selectSingleImage(activity);
                        } else {
                            ImagePickerHelper.getInstance().jumpCapture(activity);
                        }
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }
}
