/*
 * Static entry point that routes every image call to one shared handler made by the chosen
 * factory, which is GlideFactory by default. init must run before any load or clear, since both
 * static fields stay null until then. The plain resource, circle and round methods forward
 * directly. The overloads taking a default image show it themselves for empty input; otherwise
 * they cast the handler to GlideHandler and overwrite its placeholder and error ids before
 * loading. Because those ids live on the shared handler, they stay in effect for later loads that
 * pass no default.
 */
package com.torrato.foundation.glide;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader {

    // 图片加载引擎
    private static ImageFactory sImageFactory;
    private static LoadHandler sLoadHandler;

    public static void init(Application application) {
        init(application, new GlideFactory());
    }

    public static void init(Application application, ImageFactory imageFactory) {
        sImageFactory = imageFactory;
        // create must come before init because init is handed the handler that create returns.
        sLoadHandler = sImageFactory.create();
        sImageFactory.init(application, sLoadHandler);
    }

    public static void clear(Context context) {
        sImageFactory.clear(context);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // A null or empty url is ignored, leaving the view's current image. A url of only spaces
        // passes this test and is then trimmed to an empty string.
        if (url != null && !"".equals(url))
            sLoadHandler.loadImageI(context, imageView, url.trim());
    }

    public static void loadCover(Context context, ImageView imageView, String url, int defaultImage) {
        if (url != null && !"".equals(url)) {
            // The cast requires the factory to have produced a GlideHandler; any other LoadHandler
            // raises ClassCastException here and in the other default-image overloads.
            GlideHandler glideHelper = (GlideHandler) sLoadHandler;
            glideHelper.setPlaceholder(defaultImage);
            glideHelper.setError(defaultImage);
            sLoadHandler.loadCoverI(context, imageView, url.trim());
        } else {
            imageView.setImageResource(defaultImage);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int defaultImage) {
        if (url != null && !"".equals(url)) {
            GlideHandler glideHelper = (GlideHandler) sLoadHandler;
            glideHelper.setPlaceholder(defaultImage);
            glideHelper.setError(defaultImage);
            sLoadHandler.loadImageI(context, imageView, url.trim());
        } else {
            imageView.setImageResource(defaultImage);
        }
    }

    public static void loadImage(Context context, ImageView imageView, File file) {
        // A null or missing file is skipped, so the view keeps whatever it already shows.
        if (file != null && file.exists())
            sLoadHandler.loadImageI(context, imageView, file);
    }

    public static void loadImage(Context context, ImageView imageView, int resourceId) {
        sLoadHandler.loadImageI(context, imageView, resourceId);
    }

    public static void loadImage(Context context, ImageView imageView, int resourceId, int defaultImage) {
        // Resource id 0 counts as absent, so the default is shown directly and the handler is not
        // called.
        if (resourceId == 0) {
            imageView.setImageResource(defaultImage);
        } else {
            GlideHandler glideHelper = (GlideHandler) sLoadHandler;
            glideHelper.setPlaceholder(defaultImage);
            glideHelper.setError(defaultImage);
            sLoadHandler.loadImageI(context, imageView, resourceId);
        }
    }

    public static void loadCircleImage(Context context, ImageView imageView, int resourceId) {
        sLoadHandler.loadCircleImageI(context, imageView, resourceId);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        sLoadHandler.loadCircleImageI(context, imageView, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int colorId, int borderWidth) {
        sLoadHandler.loadCircleImageI(context, imageView, url, colorId, borderWidth);
    }

    public static void loadRoundImage(Context context, ImageView imageView, int resourceId, int radius) {
        sLoadHandler.loadRoundImageI(context, imageView, resourceId, radius);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        sLoadHandler.loadRoundImageI(context, imageView, url, radius);
    }

}
