/*
 * Provides a file-size helper and a video "compress" step that keeps the original file and hands
 * its path straight back.
 */
package com.torrato.babipai.utils.oss;

import android.content.Context;

import java.io.File;

public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getFileUtils() {
        return instance;
    }

    public static long getFileSize(File file) {
        // A null or missing file reports size 0.
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 视频不做压缩, 原文件直接上传
     */
    public void compressVideo(Context context, String path, CompressSingleBack back) {
        // success is called at once, on the caller's thread, with the unchanged path; error is
        // never called here.
        back.success(path);
    }

    public interface CompressSingleBack {
        void success(String filePath);

        void error(String error);
    }
}
