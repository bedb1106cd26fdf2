/*
 * Adapts Glide to the customer-service SDK's image-loader interface by running a bitmap request
 * and blocking on its result, so the SDK gets either a decoded Bitmap or nothing.
 */
package com.torrato.babipai.help;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 客服界面的图片加载，交给 Glide
 */
public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        // Only the application context is kept, so requests follow the app's lifetime and no
        // Activity passed in is retained.
        this.context = context.getApplicationContext();
    }

    /**
     * 在后台线程同步取图，取不到返回 null；宽高不大于 0 时取原图大小
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // Any exception thrown while getting the result, including an interruption, falls into
            // the catch below.
            return Glide.with(context).asBitmap().load(uri)
                    .submit(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            return null;
        }
    }
}
