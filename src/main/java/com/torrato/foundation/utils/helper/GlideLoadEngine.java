/*
 * Adapts Glide to Matisse's ImageEngine so that the picker's grid thumbnails and previews are
 * loaded through Glide. Thumbnails, GIF ones included, are decoded as still bitmaps center-cropped
 * to a resize-by-resize square. Full images are fit inside resizeX by resizeY at high priority,
 * and GIFs are decoded as animated GIFs.
 */
package com.torrato.foundation.utils.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideLoadEngine implements ImageEngine {


    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, 
                            Uri uri) {
        // asBitmap yields a single static frame, and centerCrop fills the square thumbnail cell.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .placeholder(placeholder)
                        .override(resize, resize)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
                                 ImageView imageView, Uri uri) {
        // GIF thumbnails also go through asBitmap, so the grid shows a still frame instead of an
        // animation.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .override(resize, resize)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the aspect ratio within resizeX by resizeY; HIGH priority favours this
        // preview over queued thumbnail loads.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes an animated GIF drawable, so the preview plays the animation.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH))
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Reports GIF animation support, which matches the asGif decode in loadGifImage.
        return true;
    }


}
