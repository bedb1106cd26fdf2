/*
 * MultiType binder that renders a comment section: a header with the count in parentheses, a link
 * to the full list, and a nested RecyclerView of comments. onBindViewHolder looks up the views and
 * stores them in fields, fills the header and wires the link. It then calls initComment, which
 * builds an adapter over item.getData(). Each row shows its content, time, author name and avatar.
 * The signed-in author sees a delete action and everyone else sees report. A delete goes to the
 * server through deleteComments and removes the row only on success.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.BaseViewHolderModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CommentsBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.dynamic.ReportActivity;
import com.torrato.babipai.ui.raise.ChildCommentsActivity;
import com.torrato.babipai.ui.raise.CommentsListActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class CommentListViewHolder extends ItemViewBinder<BaseViewHolderModel, BaseViewHolder> {
    /**
     * Reassigned on every bind and read by initComment, so they always describe the holder bound
     * most recently.
     */
    private TextView tvCommentCount;
    private TextView tvCommentMore;
    private RecyclerView commentRecyclerView;

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BaseViewHolder(layoutInflater.inflate(R.layout.layout_raise_comment, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull BaseViewHolderModel item) {
        // Views are looked up again on each bind rather than cached in the holder.
        tvCommentCount = (TextView) holder.findViewById(R.id.tv_comment_count);
        tvCommentMore = (TextView) holder.findViewById(R.id.tv_comment_more);
        commentRecyclerView = (RecyclerView) holder.findViewById(R.id.comment_recyclerView);
        // Wraps the count in parentheses, e.g. content 12 shows as (12).
        tvCommentCount.setText("(" + item.getContent() + ")");
        // A new layout manager is attached on each bind.
        LinearLayoutManager manager = new LinearLayoutManager(holder.convertView.getContext());
        commentRecyclerView.setLayoutManager(manager);
        // Passes item.getOther() as the extra for CommentsListActivity.
        holder.findViewById(R.id.tv_comment_more).setOnClickListener(v -> {
            IntentHelper.startActivity(holder.itemView.getContext(), CommentsListActivity.class, item.getOther());
        });
        // Must come after commentRecyclerView is assigned above, because initComment sets the
        // adapter on that field.
        initComment(holder.convertView.getContext(),item.getData());
    }

    /**
     * The list is raw; setUpData casts each element to CommentsBean, so elements of any other type
     * throw ClassCastException.
     */
    private void initComment(Context context, ArrayList  list) {
        commentRecyclerView.setAdapter(new BaseRecyclerViewAdapter(context, list) {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commment_layout, null));
            }

            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CommentsBean commentsBean = (CommentsBean) data;
                // A null element is skipped, leaving the row's views as they were.
                if (commentsBean == null) return;
                TextView nameTextView = (TextView) baseViewHolder.findViewById(R.id.txt_user_name);
                RoundedImageView headImg = (RoundedImageView) baseViewHolder.findViewById(R.id.iv_user_head);
                TextView contentTextView = (TextView) baseViewHolder.findViewById(R.id.txt_comment_content);
                // Null or empty content and time are shown as empty text.
                contentTextView.setText(StringUtil.isNotEmpty(commentsBean.getContent()) ? commentsBean.getContent() : "");
                TextView timeTextView = (TextView) baseViewHolder.findViewById(R.id.txt_time);
                timeTextView.setText(StringUtil.isNotEmpty(commentsBean.getCreate_time()) ? commentsBean.getCreate_time() : "");
                // When author info is missing, the name is cleared and the avatar loads with an
                // empty address.
                CommentsBean.MemberInfoBean member_info = commentsBean.getMember_info();
                if (member_info != null) {
                    nameTextView.setText(StringUtil.isNotEmpty(member_info.getNickname()) ? member_info.getNickname() : "");
                    String isUrl = StringUtil.isNotEmpty(member_info.getAvatar()) ? member_info.getAvatar() : "";
                    ImageLoader.loadCircleImage(mContext, headImg, isUrl);
                } else {
                    nameTextView.setText("");
                    ImageLoader.loadCircleImage(mContext, headImg, "");
                }
                TextView deleteTextView = (TextView) baseViewHolder.findViewById(R.id.txt_opear_comment);
                TextView reportTextView = (TextView) baseViewHolder.findViewById(R.id.tv_juBao);
                // Delete appears only when the author exists and has the signed-in member's id;
                // every other row, including one with no author, shows report.
                if (member_info != null && DatasStore.getCurMember().id == member_info.getId()) {
                    deleteTextView.setVisibility(View.VISIBLE);
                    reportTextView.setVisibility(View.GONE);
                } else {
                    deleteTextView.setVisibility(View.GONE);
                    reportTextView.setVisibility(View.VISIBLE);
                }
                TextView replyTextView = (TextView) baseViewHolder.findViewById(R.id.txt_replay);
                int reply_num = commentsBean.getReply_num();
                // The reply label is hidden when the count is zero; otherwise 3, for example,
                // shows as 3条回复. The text is set in both cases.
                if (reply_num == 0) {
                    replyTextView.setVisibility(View.GONE);
                } else {
                    replyTextView.setVisibility(View.VISIBLE);
                }
                replyTextView.setText(reply_num + "条回复");
                deleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On server success the callback removes the row at the position captured
                        // when it was bound.
                        deleteComments(commentsBean.getId(), new ICallback() {
                            @Override
                            public void callback() {
                                removeItem(position);
                            }
                        });
                    }
                });
                // Sends the comment id as a string along with the fixed type code 3.
                reportTextView.setOnClickListener(v -> {
                    ReportActivity.showReportActivity(holder.itemView.getContext(), commentsBean.getId() + "", 3);
                });
                // Tapping anywhere on the row opens ChildCommentsActivity with the whole bean.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(holder.itemView.getContext(), ChildCommentsActivity.class, commentsBean);
                    }
                });

            }
        });

    }

    /**
     * Each call makes a new CkdModle. On success it shows a toast and runs callback; on failure it
     * shows the server's error message and skips callback, so the row stays.
     */
    private void deleteComments(int id, ICallback callback) {
        CkdModle ckdModle = new CkdModle();
        ckdModle.del_comments(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                ToastUtils.show("删除成功");
                callback.callback();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
}
