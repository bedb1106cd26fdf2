/*
 * Starts image picking and camera capture through Matisse and MediaStoreCompat. Results return
 * through the calling Activity's or Fragment's result handler, with REQUEST_CODE_CHOOSE for picks
 * and REQUEST_CODE_CHOOSE_CAMARE for capture. Capture state lives in the singleton's
 * mMediaStoreCompat, so getCurrentPhotoPath must be asked on the same instance after jumpCapture.
 */
package com.torrato.babipai.help;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class ImagePickerHelper {

    public static synchronized ImagePickerHelper getInstance() {
        if (instance == null) {
            instance = new ImagePickerHelper();
        }
        return instance;
    }

    public static final int REQUEST_CODE_CHOOSE = 1;
    public static final int REQUEST_CODE_CHOOSE_CAMARE = 2;
    private static ImagePickerHelper instance;
    /**
     * Authority passed to every CaptureStrategy; it must match the app's declared FileProvider for
     * captured files to be shared by content URI.
     */
    public static String FILE_PATH = "com.torrato.babipai.fileprovider";
    private MediaStoreCompat mMediaStoreCompat;

    /**
     * Multi-select picker for images only, with numbered selection, an in-picker camera, portrait
     * lock and an original-image option; total caps how many can be chosen.
     */
    public  void selectImage(Activity context, int total) {
        Matisse.from(context)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, FILE_PATH))
                .maxSelectable(total)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Single-image picker without the camera entry; its result arrives with REQUEST_CODE_CHOOSE
     * like the multi-select picker.
     */
    public void selectSingleImage(Activity context) {
        Matisse.from(context)
                .choose(MimeType.ofImage())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, FILE_PATH))
                .imageEngine(new GlideEngine())
                .imageEngine(new GlideEngine())
                .maxSelectable(1)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Fragment variant offering any media type, with camera, up to total items; results go to that
     * Fragment.
     */
    public static void selectImage(Fragment context, int total) {
        Matisse.from(context)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, FILE_PATH))
                .imageEngine(new GlideEngine())
                .imageEngine(new GlideEngine())
                .maxSelectable(total)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * Creates a fresh MediaStoreCompat on each call, replacing the previous one, so only the
     * latest capture's path stays readable.
     */
    public void jumpCapture(Activity context) {
        mMediaStoreCompat = new MediaStoreCompat(context);
        mMediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, FILE_PATH));
        mMediaStoreCompat.dispatchCaptureIntent(context, REQUEST_CODE_CHOOSE_CAMARE);
    }


    /**
     * Returns the file path of the last jumpCapture, or an empty string if jumpCapture was never
     * called on this instance.
     */
    public String getCurrentPhotoPath() {
        if (mMediaStoreCompat != null) {
            return mMediaStoreCompat.getCurrentPhotoPath();
        } else {
            return "";
        }

    }


}
