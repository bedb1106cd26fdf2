/*
 * Operations an image engine must offer: loads from a url, a resource id or a file, plus
 * circle-cropped, bordered-circle and rounded variants, each drawing into the given ImageView.
 * ImageLoader calls these through its single shared handler.
 */
package com.torrato.foundation.glide;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface LoadHandler {

    void loadCoverI(Context context, ImageView imageView, String url);

    void loadImageI(Context context, ImageView imageView, String url);

    void loadImageI(Context context, ImageView imageView, int resourceId);

    void loadImageI(Context context, ImageView imageView, File file);

    void loadCircleImageI(Context context, ImageView imageView, String url);

    void loadCircleImageI(Context context, ImageView imageView, String url, int colorId, int borderWidth);

    void loadCircleImageI(Context context, ImageView imageView, int resourceId);

    void loadRoundImageI(Context context, ImageView imageView, String url, int radius);

    void loadRoundImageI(Context context, ImageView imageView, int resourceId, int radius);
}
