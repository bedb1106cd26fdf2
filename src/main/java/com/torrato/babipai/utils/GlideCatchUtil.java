/*
 * Clears the image cache kept by Glide and reports the disk cache's size as text; a single shared
 * instance serves both jobs.
 */
package com.torrato.babipai.utils;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.torrato.babipai.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：清除内存和磁盘缓存，算出磁盘缓存大小
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 内存缓存在主线程清，磁盘缓存在后台线程清（Glide 要求）
     */
    public void clearImageAllCache() {
        final AppContext context = AppContext.getInstance();
        // On the main thread both caches are cleared, with the disk part handed to a new thread;
        // off the main thread only the disk cache is cleared, directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(AppContext.getInstance());
        // A missing cache directory reports "0B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private long folderSize(File file) {
        // Sums file lengths recursively through subfolders; a folder that cannot be listed adds
        // nothing.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private String formatSize(long size) {
        // Each unit covers values below 1024 of the next: 500 gives "500B", 1536 gives "1.50KB",
        // and 3 145 728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.CHINA, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}
