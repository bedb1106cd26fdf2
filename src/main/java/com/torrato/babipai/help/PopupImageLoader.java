package com.torrato.babipai.help;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.torrato.babipai.R;
import com.torrato.foundation.glide.ImageLoader;

import java.io.File;

/**
 * Image loader for XPopup's image viewer: display goes through the app's ImageLoader with a
 * default placeholder, and file fetching downloads through Glide.
 */
public class PopupImageLoader implements XPopupImageLoader {


    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        // url must be a String; any other type fails this cast.
        String url1 = (String) url;
        ImageLoader.loadImage(imageView.getContext(), imageView, url1, R.mipmap.middle_default_image);
    }


    @Override
    public File getImageFile(Context context, Object uri) {
        File source = null;
        try {
            // Blocks the calling thread until Glide finishes; any exception is printed and null is
            // returned.
            source = Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

}
