/*
 * Binds one dynamic row and reports its follow, prize, like and delete taps, together with the
 * item, to a caller-set ICallback2. The item's type picks where the author details come from: type
 * 2 reads member_info and any other type reads store_info. The same choice decides where a tap on
 * the head image navigates. Whether the follow and delete controls show also depends on the
 * signed-in member from DatasStore. setCallback is optional, and it may come before or after
 * updateUI, because the listeners read the field at tap time.
 */
package com.torrato.babipai.ui.dynamic.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.mine.activity.PersonalHomeActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.ratioimage.RatioImageView;

public class DynamicViewHolder extends BaseViewHolder {

    public RatioImageView mIvImage;
    private RoundedImageView mHeadImage;
    private TextView mTxtDesc;
    private CheckedTextView mTxtPrize;
    private TextView mTxtComment;
    private TextView mTxtUserName;
    private CheckedTextView mTxtLike;
    private TextView mTxtCreateTime;
    private CheckedTextView mCkAttention;
    private TextView mTxtDelete;
    /**
     * Read inside each click listener when the tap happens; when it is null, the tap is ignored.
     */
    private ICallback2<DpDynamicModel, View> callback1;

    public DynamicViewHolder(View convertView) {
        super(convertView);
        initView();
    }

    public void setCallback(ICallback2<DpDynamicModel, View> callback) {
        callback1 = callback;
    }

    private void initView() {
        mHeadImage = (RoundedImageView) findViewById(R.id.head_image);
        mIvImage = (RatioImageView) findViewById(R.id.iv_image);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtPrize = (CheckedTextView) findViewById(R.id.txt_prize);
        mTxtComment = (TextView) findViewById(R.id.txt_comment);
        mTxtUserName = (TextView) findViewById(R.id.txt_user_name);
        mTxtLike = (CheckedTextView) findViewById(R.id.txt_like);
        mTxtCreateTime = (TextView) findViewById(R.id.txt_create_time);
        mCkAttention = (CheckedTextView) findViewById(R.id.txt_attention);
        mTxtDelete = (TextView) findViewById(R.id.txt_delete);
    }

    public void updateUI(DpDynamicModel data) {
        int my_is_atten;
        // The block the type selects must be non-null, and the other block is not read here.
        if (data.type == 2) {
            DpMemberModel storeModel = data.member_info;
            my_is_atten = storeModel.my_is_atten;
            mTxtUserName.setText(storeModel.nickname);
            ImageLoader.loadImage(itemView.getContext(), mHeadImage, storeModel.avatar);
        } else {
            DpStoreModel storeModel = data.store_info;
            my_is_atten = storeModel.my_is_atten;
            mTxtUserName.setText(storeModel.store_name);
            ImageLoader.loadImage(itemView.getContext(), mHeadImage, storeModel.store_pic);
        }
        DpMemberModel curMember = DatasStore.getCurMember();
        // The follow control is first hidden only when be_id equals the signed-in member's id. For
        // type 2 this is decided again further down.
        mCkAttention.setVisibility(data.be_id != curMember.id ? View.VISIBLE : View.GONE);
        // Any nonzero my_is_atten counts as followed: 0 gives an unchecked "关注", while 1 or 2
        // gives a checked "已关注".
        mCkAttention.setChecked(my_is_atten != 0);
        mCkAttention.setText(my_is_atten == 0 ? "关注" : "已关注");

        mTxtPrize.setChecked(data.my_is_zan != 0);
        mTxtLike.setChecked(data.my_is_col != 0);

        String images[] = data.images;

        mTxtDesc.setText(data.title);
        mTxtPrize.setText(String.valueOf(data.zan_num));
        mTxtComment.setText(String.valueOf(data.comments_num));
        mTxtLike.setText(String.valueOf(data.col_num));
        mTxtCreateTime.setText("发布于:" + data.create_time);
        if (images != null && images.length > 0) {
            // Only the first image is shown, with an 8dp corner radius converted to pixels for the
            // current density. With no images the view is cleared, so a recycled row keeps no
            // earlier picture.
            ImageLoader.loadRoundImage(itemView.getContext(), mIvImage, images[0],
                    DimensUtils.dip2px(itemView.getContext(), 8));
        } else {
            mIvImage.setImageDrawable(null);
        }

        // Listeners are reassigned on every bind, so a recycled holder reports its current item
        // and not the one it showed before.
        mCkAttention.setOnClickListener(v -> {
            if (callback1 != null) {
                callback1.callback(data, v);
            }
        });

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
        mTxtDelete.setOnClickListener(v -> {
            if (callback1 != null) {
                callback1.callback(data, v);
            }
        });
        // For member posts, ownership is judged by member_info.id and overrides the be_id result.
        // The author sees delete and no follow control, and everyone else sees the reverse.
        if (data.type == 2) {
            if (curMember.id == data.member_info.id) {
                mCkAttention.setVisibility(View.GONE);
                mTxtDelete.setVisibility(View.VISIBLE);
            } else {
                mCkAttention.setVisibility(View.VISIBLE);
                mTxtDelete.setVisibility(View.GONE);
            }
        }
        // For type 2 the head image opens the member's home page. For other types it opens the
        // store detail screen with store_info, using the row's context at tap time.
        mHeadImage.setOnClickListener(v -> {
            Context context = getConvertView().getContext();
            if (data.type == 2) {
                PersonalHomeActivity.newInstance(context, 0, data.member_info.id);
            } else {
                IntentHelper.startActivity(context, StoreDetailActivity.class, data.store_info);
            }

        });
    }

    @SuppressWarnings("SameParameterValue")
    private void setRightImage(TextView tv, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
