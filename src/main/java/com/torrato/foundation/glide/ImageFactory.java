/*
 * Contract for an engine that creates and initialises a handler of type T, supplies default
 * drawables and clears caches.
 */
package com.torrato.foundation.glide;

import android.app.Application;
import android.content.Context;

public interface ImageFactory<T extends LoadHandler> {

    T create();

    void init(Application application, T loadHandler);

    T LoadHandler();

    int getLoadingPic(Context context);

    int getErrorPic(Context context);

    void clear(Context context);

}
