/*
 * Performs each load with Glide, building fresh request options per call from two drawable ids
 * held in mutable fields. setPlaceholder and setError change those fields, so whatever values are
 * set when a load method runs are the ones that request uses. Plain, cover and file loads go
 * straight into the view. The circle and round variants first apply a bitmap transform: a circle
 * crop, a bordered circle or rounded corners.
 */
package com.torrato.foundation.glide;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torrato.foundation.glide.transformation.CircleWithBorderTransformation;

import java.io.File;

public class GlideHandler implements LoadHandler {

    private int mPlaceholder;
    private int mError;

    public void setPlaceholder(int placeholder) {
        mPlaceholder = placeholder;
    }

    public void setError(int error) {
        mError = error;
    }

    @Override
    public void loadCoverI(Context context, ImageView imageView, String url) {
        // frame(4000) asks Glide for the video frame at 4000 microseconds, so a video url yields a
        // still cover; unlike the plain url load, no error drawable is set.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(mPlaceholder).frame(4000)).into(imageView);
    }

    @Override
    public void loadImageI(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadImageI(Context context, ImageView imageView, int resourceId) {
        Glide.with(context).load(resourceId).apply(new RequestOptions().placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadImageI(Context context, ImageView imageView, File file) {
        // Only a placeholder is set here, whereas the url and resource loads also set the error
        // drawable.
        Glide.with(context).load(file).apply(new RequestOptions().placeholder(mPlaceholder)).into(imageView);
    }

    @Override
    public void loadCircleImageI(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(bitmapTransform(new CircleCrop()).placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadCircleImageI(Context context, ImageView imageView, String url, int colorId, int borderWidth) {
        // The border transformation takes width first and colour second, the reverse of this
        // method's parameter order.
        Glide.with(context).load(url).apply(bitmapTransform(new CircleWithBorderTransformation(borderWidth, colorId)).placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadCircleImageI(Context context, ImageView imageView, int resourceId) {
        Glide.with(context).load(resourceId).apply(bitmapTransform(new CircleCrop()).placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadRoundImageI(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).apply(bitmapTransform(new RoundedCorners(radius)).placeholder(mPlaceholder).error(mError)).into(imageView);
    }

    @Override
    public void loadRoundImageI(Context context, ImageView imageView, int resourceId, int radius) {
        Glide.with(context).load(resourceId).apply(bitmapTransform(new RoundedCorners(radius)).placeholder(mPlaceholder).error(mError)).into(imageView);
    }

}
