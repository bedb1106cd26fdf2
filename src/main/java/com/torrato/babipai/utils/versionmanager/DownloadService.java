/*
 * Service that downloads an update APK from the "url" extra, shows its progress in a notification
 * and then opens the system installer. onStartCommand sets a busy flag and starts an asynchronous
 * OkHttp request. The network callback posts progress and the final result to the main thread,
 * where the notification is updated. finishDownload clears the flag, removes the notification and
 * stops the service, installing the file on success or showing a toast on failure.
 */
package com.torrato.babipai.utils.versionmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.torrato.babipai.R;
import com.torrato.babipai.utils.system.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包：通知栏显示进度，下载完成后打开安装
 */
public class DownloadService extends Service {

    /**
     * One fixed id, so every progress update replaces the same notification.
     */
    private static final int NOTIFY_ID = 10086;
    private static final String CHANNEL_ID = "download";

    /**
     * Network callbacks run on OkHttp threads; all notification and state changes are posted
     * through this main-thread handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NotificationManager mNotifyManager;
    private Notification.Builder mBuilder;
    /**
     * Set in onStartCommand and cleared in finishDownload, both on the main thread, so extra start
     * requests are ignored while a download runs.
     */
    private boolean isDownloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts a service, so that case is treated as
        // having no URL.
        String url = intent == null ? null : intent.getStringExtra("url");
        // 已在下载时不重复下载
        if (TextUtils.isEmpty(url) || isDownloading) {
            // START_NOT_STICKY: the system does not restart the service after it is killed.
            return START_NOT_STICKY;
        }
        isDownloading = true;
        initNotification();
        ToastUtils.show("开始下载新版本");
        download(url);
        return START_NOT_STICKY;
    }

    private void initNotification() {
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification needs a channel; creating an existing channel
            // again is harmless. IMPORTANCE_LOW shows it without sound.
            mNotifyManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            mBuilder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(this);
        }
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .setOngoing(true)
                .setProgress(100, 0, false);
        mNotifyManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void download(String url) {
        // Falls back to internal storage when external storage is not available.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        // Fixed name, so each download overwrites the previous update.apk.
        File file = new File(dir, "update.apk");
        // enqueue runs the request off the main thread, and both callbacks run on an OkHttp worker
        // thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> finishDownload(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The output file is opened before the status check, so a non-2xx reply still
                // truncates update.apk before the IOException reports the failure.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength() is -1 when the server sends no length; progress then stays
                    // at 0 until the download completes.
                    long total = response.body().contentLength();
                    long done = 0;
                    int lastProgress = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // done * 100 is done in long arithmetic. Example: total 2,000,000 and done
                        // 500,000 give 25.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the whole percentage changes, so there are at most about
                        // 100 notification updates however small the reads are.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.post(() -> updateProgress(progress));
                        }
                    }
                    // Reached only after the stream ends with no exception; both streams are
                    // closed by try-with-resources.
                    mHandler.post(() -> finishDownload(file));
                } catch (IOException e) {
                    // Read or write errors and non-2xx responses end the same way as network
                    // failures: a null file means failure.
                    mHandler.post(() -> finishDownload(null));
                }
            }
        });
    }

    private void updateProgress(int progress) {
        // The same builder is reused, so the title, icon and channel set in initNotification carry
        // over to each update.
        mBuilder.setProgress(100, progress, false).setContentText("正在下载新版本 " + progress + "%");
        mNotifyManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void finishDownload(File file) {
        // Clears the flag before stopSelf, so a start request that arrives during shutdown is not
        // blocked.
        isDownloading = false;
        mNotifyManager.cancel(NOTIFY_ID);
        if (file == null) {
            ToastUtils.show("下载失败，请稍后重试");
        } else {
            install(file);
        }
        // The service stops after success and after failure alike.
        stopSelf();
    }

    private void install(File file) {
        // FileProvider requires a provider declared under this authority with a path that covers
        // the download directory, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
