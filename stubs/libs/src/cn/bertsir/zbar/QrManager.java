// Stands in for QrCodeScan's QrManager (cn.bertsir.zbar), not served by any registry. There is no camera
// scanner here: startScan opens a dialog where the code's content is typed in, and 确定 reports it as the
// scan result. In looper mode the dialog stays open for the next code.
package cn.bertsir.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {

    private static final QrManager INSTANCE = new QrManager();
    private QrConfig config = new QrConfig.Builder().create();

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        QrConfig current = config;
        EditText input = new EditText(activity);
        input.setHint(current.desText);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(current.titleText)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return;
            if (current.looperScan) {
                input.setText("");
            } else {
                dialog.dismiss();
            }
            if (callback != null) callback.onScanSuccess(new ScanResult(content));
        });
    }
}
