/*
 * Opens Matisse's media picker for images or videos from an Activity or a support Fragment. Every
 * launch shares the same setup: numbered selection, a cap on item count, any screen orientation, a
 * 0.85 thumbnail scale and GlideLoadEngine for loading. Every launch also uses
 * REQUEST_CODE_CHOOSE, so the caller's onActivityResult must check that code to receive the picked
 * items, and the code alone does not tell image results from video results. Both Activity image
 * overloads add camera capture through a FileProvider authority, which must match a provider
 * declared by the app.
 */
package com.torrato.foundation.utils.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class SelectImageHelper {
    /**
     * Request code for every picker launched here, to be matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 1;

    /**
     * 选择图片修改默认图片九宫格尺寸
     */
    public static void selectImage(Activity activity, int maxSelectable, String pak) {
        // The authority is built as pak + ".fileProvider" with a capital P, and it must match the
        // declared provider authority exactly, case included.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, pak + ".fileProvider"))
                .capture(true)
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * showSingleMediaType restricts the list to videos only; no capture strategy is set, so the
     * camera entry is not offered.
     */
    public static void selectVideo(Activity activity, int maxSelectable) {
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 选择图片修改默认图片九宫格尺寸
     */
    public static void selectImage(Fragment fragment, int maxSelectable) {
        // No capture strategy is set, so this Fragment variant offers gallery selection only.
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 选择图片修改默认图片九宫格尺寸
     */
    public static void selectImage(Activity fragment, int maxSelectable) {
        // Same as above but with camera capture turned on, using the app package's ".fileprovider" authority.
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, fragment.getPackageName() + ".fileprovider"))
                .capture(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideLoadEngine())
                .forResult(SelectImageHelper.REQUEST_CODE_CHOOSE);
    }

    /**
     * Fragment counterpart of the Activity video picker, with the same settings.
     */
    public static void selectVideo(Fragment fragment, int maxSelectable) {
        Matisse.from(fragment)
                .choose(MimeType.ofVideo())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
