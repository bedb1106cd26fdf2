/*
 * Uploads local images and videos to an OSS bucket and reports each outcome to an
 * OssInfoModel.MyHandler as messages whose what is one of the UPLOAD_ constants. initOss builds
 * the static OSS client and must run before any upload, because Oss is only assigned there. The
 * public entry points compress images or videos where they can, fall back to the original path,
 * and then call one of two private upload methods. The list variant uploads one file at a time,
 * starting each put from the previous success callback. It collects the resulting URLs in the
 * shared list field, which the list-based entry points clear first.
 */
package com.torrato.babipai.utils.oss;

import com.torrato.babipai.config.Constants;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class OssUploadManger {


    private static final String BUCKET_NAME = "appoils";
    private static final String ENDPOINT = "oss-cn-beijing.aliyuncs.com";

    private static final String FILE_LARGE = "文件大小不超过30M";
    private static final String FILE_NULL = "文件不存在";

    private static OSS Oss;
    /**
     * Object key prefix; images and videos share the same folder.
     */
    private static final String UPLOAD_IMAGE = "temp_identify/";
    private static final String UPLOAD_VIDEO = "temp_identify/";

    /**
     * Base for the URLs handed back: the object key is appended to it after a successful put, and
     * the URL is not read from the OSS result.
     */
    public static final String firstPath = Constants.HOST + "/oss/";

    /**
     * Message what codes for the handler; obj carries FILE_NULL or FILE_LARGE text, a progress
     * percentage, an ArrayList of URLs, or error text.
     */
    public static final int UPLOAD_NULL = 0x001;
    public static final int UPLOAD_LARGE = 0x002;
    public static final int UPLOAD_PROGRESS = 0x003;
    public static final int UPLOAD_SUCCESS = 0x004;
    public static final int UPLOAD_ERROR = 0x005;


    /**
     * Single shared instance, created lazily by getOssUploadManger and replaced by initOss.
     */
    private static OssUploadManger instance;
    /**
     * 保存上传后的文件地址，用于客户端调取oss文件
     */
    private ArrayList<String> list = new ArrayList<>();


    /**
     * Address given to STSGetter, which the OSS client uses as its credential provider.
     */
    private static final String URL = Constants.API_HOST_PRE + "/common/oss";


    private OssUploadManger() {
    }

    /**
     * Double-checked locking creates at most one instance here, but initOss swaps in a new one, so
     * fetch the instance after initialization instead of keeping an earlier reference.
     */
    public static OssUploadManger getOssUploadManger() {
        if (instance == null) {
            synchronized (OssUploadManger.class) {
                if (instance == null) {
                    instance = new OssUploadManger();
                }
            }
        }
        return instance;
    }


    /**
     * 上传图片的地址，压缩后再上传
     *
     * @param context
     * @param path
     */
    public void uploadImage(Activity context, final String path, final OssInfoModel.MyHandler handler) {
        // Uploads the compressed file; if compression gives an empty path or fails, the original
        // path is uploaded, so the handler still gets a result.
        FileLuBanUtil.compressImages(context, path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getAbsolutePath();
                if (!TextUtils.isEmpty(filePath)) {
                    OssUploadManger.this.upload(filePath, UPLOAD_IMAGE, handler);
                } else {
                    OssUploadManger.this.upload(path, UPLOAD_IMAGE, handler);
                }
            }

            @Override
            public void onError(Throwable e) {
                OssUploadManger.this.upload(path, UPLOAD_IMAGE, handler);
            }
        });
    }

    /**
     * 上传图片集合
     *
     * @param context
     * @param paths
     */
    public void uploadImage(Activity context, final List<String> paths, final OssInfoModel.MyHandler handler) {

        // Collects compressed paths in the order onSuccess reports them; the shared URL list is
        // cleared because the list upload appends to it.
        final List<String> mImageList = new ArrayList<>();
        if (list != null) list.clear();
        FileLuBanUtil.compressImages(context, paths, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getAbsolutePath();
                mImageList.add(filePath);
                // The upload starts only when every input has a compressed file, e.g. with three
                // paths it waits for the third onSuccess.
                if (mImageList.size() == paths.size()) {
                    upload(mImageList, UPLOAD_IMAGE, handler);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error the uncompressed caller list is uploaded instead, and
                // upload removes entries from that same list.
                OssUploadManger.this.upload(paths, UPLOAD_IMAGE, handler);
            }
        });
    }


    /**
     * 上传视频
     *
     * @param context
     * @param path
     * @param handler
     */
    public void uploadVideo(Activity context, final String path, final OssInfoModel.MyHandler handler) {
        if (list != null) list.clear();
        // Limit is 1024 * 1024 * 30 = 31,457,280 bytes; anything larger is refused with
        // UPLOAD_LARGE before compression starts.
        long videoSize = FileUtils.getFileSize(new File(path));
        if (videoSize > 1024 * 1024 * 30) {
            handler.sendMessage(handler.obtainMessage(UPLOAD_LARGE, FILE_LARGE));
            return;
        }
        if (videoSize == 0) {
            handler.sendMessage(handler.obtainMessage(UPLOAD_NULL, FILE_NULL));
            return;
        }

        // The compressed file is uploaded on success; on error the original path is uploaded.
        FileUtils.getFileUtils().compressVideo(context, path, new FileUtils.CompressSingleBack() {
            @Override
            public void success(String filePath) {
                upload(filePath, UPLOAD_VIDEO, handler);
            }

            @Override
            public void error(String error) {
                OssUploadManger.this.upload(path, UPLOAD_VIDEO, handler);
            }
        });
    }

    /**
     * 视频集合的时候
     *
     * @param context
     * @param paths
     * @param handler
     */
    public void uploadVideo(final Context context, List<String> paths, final OssInfoModel.MyHandler handler) {
        if (list != null) list.clear();
        // No size check or compression here; the caller's list goes straight to upload, which
        // removes entries as they finish.
        upload(paths, UPLOAD_VIDEO, handler);
    }



    /**
     * Single-file upload: a missing file sends UPLOAD_NULL at once, and success sends a
     * one-element URL list.
     */
    private void upload(final String path, final String prefix, final OssInfoModel.MyHandler handler) {
        File file = new File(path);
        if (!file.exists()) {
            handler.sendMessage(handler.obtainMessage(UPLOAD_NULL, FILE_NULL));
            return;
        }
        String fileType = "";
        // Keeps the extension with its dot, e.g. "clip.mp4" gives ".mp4"; a name without a dot
        // gives "".
        if (file.isFile() && file.getName().lastIndexOf(".") >= 0) {
            fileType = file.getName().substring(file.getName().lastIndexOf("."));
        }
        // Example key: "temp_identify/alioss_" plus the current milliseconds plus ".mp4".
        final String objectKey = prefix + "alioss_" + System.currentTimeMillis() + fileType;
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        if (path != null && !path.equals("")) {
            put.setProgressCallback((request, currentSize, totalSize) -> {
                // The percentage is sent as a Double, e.g. 512 of 2048 bytes gives 25.0.
                handler.sendMessage(handler.obtainMessage(UPLOAD_PROGRESS, currentSize * 1.0 / totalSize * 100));
            });
            Oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = firstPath + objectKey;
                    // Wraps the single URL in an ArrayList so the handler receives the same obj
                    // type as from the list upload.
                    handler.sendMessage(handler.obtainMessage(UPLOAD_SUCCESS, getStringList(new String[]{url})));
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Service errors and client-side failures both send UPLOAD_ERROR.
                    if (serviceException != null) {
                        handler.sendMessage(handler.obtainMessage(UPLOAD_ERROR, serviceException.getErrorCode()));
                        // 服务异常
                        Log.i("love", "UploadFailure：表示在OSS服务端发生错误");
                        Log.i("love", "ErrorCode:" + serviceException.getErrorCode());
                        Log.i("love", "RequestId:" + serviceException.getRequestId());
                        Log.i("love", "HostId:" + serviceException.getHostId());
                        Log.i("love", "RawMessage:" + serviceException.getRawMessage());
                    }
                    // When both exceptions are present, the handler receives two UPLOAD_ERROR
                    // messages for one failure.
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        handler.sendMessage(handler.obtainMessage(UPLOAD_ERROR, clientExcepion.getMessage()));
                    }
                }
            });
        }
    }

    /**
     * Uploads the list head, removes it, and recurses, so the caller's list is consumed as files
     * finish.
     */
    private void upload(final List<String> paths, final String prefix, final OssInfoModel.MyHandler handler) {

        // Reached at the start or after every entry was skipped, so a list holding only blank or
        // missing paths also ends in UPLOAD_NULL.
        if (paths.size() <= 0) {
            handler.sendMessage(handler.obtainMessage(UPLOAD_NULL, FILE_NULL));
            return;
        }

        final String path = paths.get(0);
        // Blank or missing entries are removed and skipped, e.g. ["", "/a.jpg"] uploads only
        // /a.jpg.
        if (TextUtils.isEmpty(path)) {
            paths.remove(0);
            upload(paths, prefix, handler);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            paths.remove(0);
            upload(paths, prefix, handler);
            return;
        }
        String fileType = "";
        if (file.isFile() && file.getName().lastIndexOf(".") >= 0) {
            fileType = file.getName().substring(file.getName().lastIndexOf("."));
        }
        final String objectKey = prefix + "alioss_" + System.currentTimeMillis() + fileType;
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, path);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Unlike the single upload, progress goes out as a String here, e.g. "25.0".
            handler.sendMessage(handler.obtainMessage(UPLOAD_PROGRESS, "" + currentSize * 1.0 / totalSize * 100));
        });
        Oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // The head is removed only after success, so after a failure the failed path is
                // still first in the list.
                paths.remove(0);
                String url = firstPath + objectKey;
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.add(url);
                }
                // When the list is empty the collected URLs are sent; otherwise the next put
                // starts from this callback, which keeps the puts one after another.
                if (paths.size() == 0) {
                    handler.sendMessage(handler.obtainMessage(UPLOAD_SUCCESS, list));
                } else {
                    OssUploadManger.this.upload(paths, prefix, handler);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain: no later files are uploaded and no UPLOAD_SUCCESS is
                // sent.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(UPLOAD_ERROR, clientException.getMessage()));
                }
                if (serviceException != null) {
                    handler.sendMessage(handler.obtainMessage(UPLOAD_ERROR, serviceException.getErrorCode()));
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }


    /**
     * 初始化OSS
     *
     * @param context
     */
    public static void initOss(Context context) {

        // Builds the static client with STSGetter as its credential provider; the timeouts and
        // retries below apply to every upload.
        STSGetter credentialProvider = new STSGetter(URL);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        Oss = new OSSClient(context, ENDPOINT, credentialProvider, conf);
        // Replacing the instance also drops any URLs collected in the old instance's list.
        instance = new OssUploadManger();
    }


    /**
     * Copies the array into a new ArrayList; the local list hides the list field of the same name.
     */
    public ArrayList<String> getStringList(String[] url) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < url.length; i++) {
            list.add(url[i]);
        }
        return list;
    }
}
