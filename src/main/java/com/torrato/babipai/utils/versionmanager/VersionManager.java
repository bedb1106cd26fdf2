/*
 * Runs an update check and acts on the result. checkVersion calls CheckVersionModel.getVersion
 * and, when update_state is nonzero, shows an update dialog over the current activity. The dialog
 * can be closed, can open the update link with a VIEW intent, or can start DownloadService with
 * that link. VersionType controls feedback: only INITIATIVE shows the "already latest" and error
 * toasts, so a DEFAULT9 check stays silent unless an update exists.
 */
package com.torrato.babipai.utils.versionmanager;

import android.content.Intent;
import android.net.Uri;

import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.utils.system.ActivityManager;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.alertdialog.MyAlertDialog;

/**
 * 版本更新manager类
 */

public class VersionManager {

    /**
     * Returns a new instance on each call. The class holds no fields, so any instance behaves the
     * same.
     */
    public static VersionManager getInstance() {
        return new VersionManager();
    }

    public void checkVersion(final VersionType type) {
        new CheckVersionModel().getVersion(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                CheckVersionModel model = (CheckVersionModel) object;
                // An update_state of 0 means no update. The dialog is not shown, and only a check
                // started by the user gets a toast.
                if (model.update_state == 0) {
                    if (type == VersionType.INITIATIVE) {
                        ToastUtils.show("当前已是最新版本,不需要更新!");
                    }
                    return;
                }
                showDialog(model);
            }

            @Override
            public void failed(ResultsModel error) {
                if (type == VersionType.INITIATIVE) {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        });
    }


    /**
     * When called from checkVersion, update_state is never 0, because checkVersion returns before
     * this point in that case.
     */
    private void showDialog(final CheckVersionModel model) {
        if (model.update_state == 0) {
            ToastUtils.show("当前已是最新版本,不需要更新!");
            return;
        }
        // The dialog is cancellable only when update_state is 2. Any other nonzero state, such as
        // 1, passes false, so the user must leave through one of the buttons.
        final MyAlertDialog dialog = new MyAlertDialog.Builder(ActivityManager.getInstance().currentActivity())
                .setWithAndHeight(0.8f)
                .setContentView(R.layout.updata_window)
                .setCancelable(model.update_state == 2)
                .setText(R.id.version_content, model.version_info.update_reason)
                .show();
        dialog.setOnClickListener(R.id.version_no, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.version_go, v -> {
            startMarket(model.version_info.update_url);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.version_positive, v -> {
            // Passes the same update_url to the download service that the market button opens in a
            // viewer.
            startDown(model.version_info.update_url);
            dialog.dismiss();
        });
    }

/**
     * 下载更新
     */
    private void startDown(String url) {
        // Depends on ActivityManager having a current activity, which serves both as the intent's
        // context and as the caller of startService.
        Intent i = new Intent(ActivityManager.getInstance().currentActivity(), DownloadService.class);
        i.putExtra("url",url);
        ActivityManager.getInstance().currentActivity().startService(i);
    }

    /**
     * 打开更新链接
     *
     * @param url 跳转url
     */
    private void startMarket(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    public enum VersionType {
        /**
         * 主动检查版本更新
         */
        INITIATIVE(0),
        /**
         * 默认检查版本更新
         */
        DEFAULT9(1);

        private int type;

        VersionType(int type) {
            this.type = type;
        }
    }
}
