/*
 * Compresses images with Luban before upload, from one path or a list of paths, reporting through
 * the given listener.
 */
package com.torrato.babipai.utils.oss;

import android.content.Context;

import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传前压缩图片, 每压缩完一张回调一次
 */
public class FileLuBanUtil {

    public static void compressImages(Context context, String path, OnCompressListener listener) {
        // ignoreBy(100) leaves images under 100 KB uncompressed.
        Luban.with(context).load(path).ignoreBy(100).setCompressListener(listener).launch();
    }

    public static void compressImages(Context context, List<String> paths, OnCompressListener listener) {
        // The listener is shared by all images in the list, so its callbacks fire once per image.
        Luban.with(context).load(paths).ignoreBy(100).setCompressListener(listener).launch();
    }
}
