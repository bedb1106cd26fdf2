/*
 * Binds one home-page slider entry to a banner cell. initView looks up the rounded image view in
 * the item layout, and updateUI fills it from the entry's image and sets the cell's click
 * handling.
 */
package com.torrato.babipai.ui.home.holder;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.banner.Holder;

/**
 * @描述 首页广告
 */
public class HomeBanner extends Holder<DpSliderModel> {

    private RoundedImageView imageView;

    public HomeBanner(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (RoundedImageView) itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(DpSliderModel model) {
        // The image loads into the rounded view, with middle_default_image as the placeholder
        // resource.
        ImageLoader.loadImage(imageView.getContext(), imageView, model.image, R.mipmap.middle_default_image);
        imageView.setOnClickListener(view -> {
            String url = model.slider_url;
            if (StringUtil.isNotEmpty(url)) {

            }
        });
    }
}
