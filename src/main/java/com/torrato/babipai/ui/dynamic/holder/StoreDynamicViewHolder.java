/*
 * Binds a store-style dynamic row that shows the first image, the title, and the prize, comment
 * and like counts, with no author or follow controls. Taps on the prize and like controls go, with
 * the item, to the ICallback2 set through setCallback. The comment count is for display only.
 */
package com.torrato.babipai.ui.dynamic.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class StoreDynamicViewHolder extends BaseViewHolder {
    private RoundedImageView mIvImage;
    private TextView mTxtDesc;
    private CheckedTextView mTxtPrize;
    private TextView mTxtComment;
    private CheckedTextView mTxtLike;
    /**
     * Read at tap time, so setCallback may come before or after updateUI; when it is null, taps
     * are ignored.
     */
    private ICallback2<DpDynamicModel, View> callback1;

    public StoreDynamicViewHolder(View convertView) {
        super(convertView);
        initView();
    }

    public void setCallback(ICallback2<DpDynamicModel, View> callback) {
        callback1 = callback;
    }

    private void initView() {
        mIvImage = (RoundedImageView) findViewById(R.id.iv_image);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtPrize = (CheckedTextView) findViewById(R.id.txt_prize);
        mTxtComment = (TextView) findViewById(R.id.txt_comment);
        mTxtLike = (CheckedTextView) findViewById(R.id.txt_like);
    }

    public void updateUI(DpDynamicModel data) {
        // Any nonzero flag checks the control, so 0 is unchecked and 1 is checked.
        mTxtPrize.setChecked(data.my_is_zan != 0);
        mTxtLike.setChecked(data.my_is_col != 0);

        String images[] = data.images;

        mTxtDesc.setText(data.title);
        mTxtPrize.setText(String.valueOf(data.zan_num));
        mTxtComment.setText(String.valueOf(data.comments_num));
        mTxtLike.setText(String.valueOf(data.col_num));
        // Only images[0] is loaded, with the default image resource passed to the loader. A null
        // or empty array clears the view, so a recycled row shows no earlier picture.
        if (images != null && images.length > 0) {
            ImageLoader.loadImage(itemView.getContext(), mIvImage, images[0], R.mipmap.middle_default_image);

        } else {
            mIvImage.setImageDrawable(null);
        }

        // Reassigned on each bind, so the lambda captures the item shown now and not one from an
        // earlier bind.
        mTxtPrize.setOnClickListener(v -> {
            if (callback1 != null) {
                callback1.callback(data, v);
            }
        });
        mTxtLike.setOnClickListener(v -> {
            if (callback1 != null) {
                callback1.callback(data, v);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    private void setRightImage(TextView tv, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
