// Stands in for Matisse's MediaStoreCompat (com.zhihu.matisse), not served by any registry: starts the
// camera with a new picture file as its output and remembers that file's path.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File dir = captureStrategy != null && captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File photo = new File(dir, name);
        currentPhotoPath = photo.getAbsolutePath();
        Uri uri;
        try {
            // A throwing provider lookup, including a strategy that was never set, falls back to
            // the plain file URI; Matisse's class has no such fallback.
            uri = FileProvider.getUriForFile(context, captureStrategy.authority, photo);
        } catch (RuntimeException e) {
            // No FileProvider answers for the authority: hand the file itself.
            uri = Uri.fromFile(photo);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app the path is cleared; Matisse checks resolveActivity first and starts
        // nothing.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            currentPhotoPath = null;
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
