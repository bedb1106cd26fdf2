/*
 * Fetches a bitmap over HTTP with ten-second connect and read timeouts, and inserts a bitmap into
 * the device's media store under a time-based title.
 */
package com.torrato.foundation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.torrato.foundation.callback.ICallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载与保存
 */
public class BitmapUtil {

    /**
     * 下载网络图片,须在后台线程调用,失败返回 null
     */
    public static Bitmap returnBitmap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // The stream closes before the finally disconnects. Any thrown failure, including a
            // bad URL or an error status, reaches the outer catch and returns null.
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 存入系统相册,成功后回调
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, ICallback callback) {
        if (bitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        // insertImage returns null when the insert fails, so the callback runs only on success; a
        // null bitmap returns early without calling it.
        if (uri != null && callback != null) {
            callback.callback();
        }
    }
}
