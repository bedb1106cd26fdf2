/*
 * Starts an OSS upload for a list of file paths and turns the upload manager's Handler messages
 * into the base model's success or failure callbacks. UpLoadImage hands the manager a MyHandler
 * bound to this model and the caller's callback, and handleMessage later maps each result code to
 * BIBSuccessful or BIBFailed.
 */
package com.torrato.babipai.utils.oss;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.utils.system.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件到 OSS, 上传完成后把文件地址列表交给回调
 */
public class OssInfoModel extends BaseModel {

    /**
     * Passes a new ArrayList copy of paths, so later changes to the caller's list do not affect
     * the upload. The topmost tracked activity is passed as context, and it can be null when no
     * activity is attached.
     */
    public void UpLoadImage(List<String> paths, BaseModelIB modelIB) {
        OssUploadManger.getOssUploadManger().uploadImage(ActivityManager.getInstance().currentActivity(),
                new ArrayList<>(paths), new MyHandler(this, modelIB));
    }

    /**
     * Static nested class, so it holds only the model and callback it is given and no implicit
     * outer reference.
     */
    public static class MyHandler extends Handler {
        private final OssInfoModel model;
        private final BaseModelIB modelIB;

        public MyHandler(OssInfoModel model, BaseModelIB modelIB) {
            // Bound to the main looper, so every callback below runs on the UI thread whatever
            // thread posts the result.
            super(Looper.getMainLooper());
            this.model = model;
            this.modelIB = modelIB;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success msg.obj is passed through unchanged as the result.
                case OssUploadManger.UPLOAD_SUCCESS:
                    model.BIBSuccessful(modelIB, msg.obj);
                    break;
                // Both codes reuse msg.obj as the error text; String.valueOf turns a null obj into
                // the text "null".
                case OssUploadManger.UPLOAD_NULL:
                case OssUploadManger.UPLOAD_LARGE:
                    model.BIBFailed(modelIB, new ResultsModel(-999, String.valueOf(msg.obj)));
                    break;
                case OssUploadManger.UPLOAD_ERROR:
                    // A generic upload error carries no detail, so a fixed message is used with
                    // the same -999 code. Unknown codes fall to default and produce no callback.
                    model.BIBFailed(modelIB, new ResultsModel(-999, "上传失败"));
                    break;
                default:
                    break;
            }
        }
    }
}
