/*
 * Banner page holder that shows one image URL in the iv_banner view, passing
 * R.mipmap.middle_default_image to the image loader along with the URL.
 */
package com.torrato.babipai.ui.dynamic.holder;

import android.view.View;
import android.widget.ImageView;

import com.torrato.babipai.R;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.banner.Holder;

public class DynamicBanner extends Holder<String> {
    private ImageView imageView;

    public DynamicBanner(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String data) {
        // The image view's own context is used, so the holder needs no separate context.
        ImageLoader.loadImage(imageView.getContext(), imageView, data, R.mipmap.middle_default_image);
    }
}
