/*
 * Fills one comment row with the author's name and avatar, the time, the text, a reply count, and
 * an action label. The action label depends on whether the signed-in member wrote the comment.
 * Taps on the reply count and the action label go to the ICallback1<String> passed to updateUI,
 * each carrying a label string the caller dispatches on.
 */
package com.torrato.babipai.ui.dynamic.holder;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpCommentsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class CommentViewHolder extends BaseViewHolder {

    private RoundedImageView mIvUserHead;
    private TextView mTxtUserName;
    private TextView mTxtCommentContent;
    private TextView mTxtReplay;
    private TextView mTxtTime;
    private TextView mTxtOpearComment;

    public CommentViewHolder(View convertView) {
        super(convertView);
        initView();
    }


    private void initView() {
        mIvUserHead = (RoundedImageView) findViewById(R.id.iv_user_head);
        mTxtUserName = (TextView) findViewById(R.id.txt_user_name);
        mTxtCommentContent = (TextView) findViewById(R.id.txt_comment_content);
        mTxtReplay = (TextView) findViewById(R.id.txt_replay);
        mTxtTime = (TextView) findViewById(R.id.txt_time);
        mTxtOpearComment = (TextView) findViewById(R.id.txt_opear_comment);
    }

    public void updateUI(DpCommentsModel data, ICallback1<String> callback) {
        // member_info is read without a null check, so every comment passed in must carry one.
        DpMemberModel memberModel = data.member_info;
        mTxtUserName.setText(!StringUtil.isEmpty(memberModel.nickname) ? memberModel.nickname : "暂无");
        mTxtTime.setText(data.create_time);
        mTxtCommentContent.setText(data.content);
        // The reply label is hidden for zero or negative counts. With reply_num 3 it reads "3条回复".
        if (data.reply_num > 0) {
            mTxtReplay.setVisibility(View.VISIBLE);
            mTxtReplay.setText(data.reply_num + "条回复");
        } else {
            mTxtReplay.setVisibility(View.GONE);
        }
        // This is set even when the label is GONE; a hidden view gets no taps, so the listener
        // only matters once the label is shown.
        mTxtReplay.setOnClickListener(v -> callback.callback("回复"));

        // Compares the signed-in member from DatasStore with the comment's member_id. A match
        // offers "删除", and any other id offers "举报".
        if (DatasStore.getCurMember().id == data.member_id) {
            mTxtOpearComment.setText("删除");
        } else {
            mTxtOpearComment.setText("举报");
        }
        // The callback gets the label text read at tap time, so the caller must match these exact
        // strings.
        mTxtOpearComment.setOnClickListener(v -> callback.callback(mTxtOpearComment.getText().toString()));
        ImageLoader.loadImage(getConvertView().getContext(), mIvUserHead, memberModel.avatar);
    }
}
