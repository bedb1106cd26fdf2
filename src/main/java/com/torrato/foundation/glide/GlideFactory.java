/*
 * Supplies and configures the Glide-backed handler. create builds a new GlideHandler and keeps it
 * for LoadHandler to return; init sets the default placeholder and error drawables on whichever
 * handler is passed in; clear empties Glide's memory cache on the calling thread and its disk
 * cache on a new background thread.
 */
package com.torrato.foundation.glide;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.torrato.foundation.R;

public class GlideFactory implements ImageFactory<GlideHandler> {

    private GlideHandler glideHandler;

    @Override
    public GlideHandler create() {
        glideHandler = new GlideHandler();
        return glideHandler;
    }

    @Override
    public void init(Application application, GlideHandler glideHandler) {
        glideHandler.setPlaceholder(R.mipmap.default_image);
        glideHandler.setError(R.mipmap.image_load_err);
    }


    @Override
    public int getLoadingPic(Context context) {
        return R.mipmap.default_image;

    }

    @Override
    public int getErrorPic(Context context) {
        return R.mipmap.image_load_err;
    }

    @Override
    public void clear(final Context context) {
        //clear memory
        Glide.get(context).clearMemory();

        //clear disk cache
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    /**
     * Null until create has been called.
     */
    @Override
    public GlideHandler LoadHandler() {
        return glideHandler;
    }
}
