/*
 * Shows a paged list of comments for the id passed in the launching intent's "keyword" extra, with
 * the RefreshActivity base driving loadListData and the view-holder callbacks. Each fetched page
 * goes to setListData, and a failed fetch shows the error and passes the last successful page
 * instead. Each row shows content, time, reply count and author. It offers delete on the current
 * member's own comments and report on everyone else's, and a tap opens ChildCommentsActivity with
 * the whole bean. A successful delete calls onRefresh so the list reloads.
 */
package com.torrato.babipai.ui.raise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CommentsBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.dynamic.ReportActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class CommentsListActivity extends RefreshActivity {

    /**
     * Last successful page; it stays null until the first success and is what a failed load hands
     * back to setListData.
     */
    private ArrayList<CommentsBean> arrayList = null;
    private String goodsId = "";
    /**
     * Created lazily by whichever of loadListData or deleteComments runs first, then shared by
     * both.
     */
    private CkdModle ckdModle = null;

    @Override
    public void loadListData() {
        // The id is read again from the intent on every load, so each page request uses the extra
        // the activity was started with.
        goodsId = getIntent().getStringExtra("keyword");
        if (ckdModle == null)
            ckdModle = new CkdModle();
        // kPage comes from the base class; the third argument is always passed as an empty string
        // here.
        ckdModle.comments_list(kPage, goodsId, "",
                new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object obj) {
                        arrayList = (ArrayList<CommentsBean>) obj;
                        setListData(arrayList);
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                        // Reusing the previous page, or null before any success, means setListData
                        // is still called once for every request, even a failed one.
                        setListData(arrayList);
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored; every row uses the same item layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_commment_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final CommentsBean commentsBean = (CommentsBean) object;
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if (commentsBean == null) {
            return;
        }

        TextView txtUserName = viewHolder.findViewById(R.id.txt_user_name);
        RoundedImageView ivUserHead = viewHolder.findViewById(R.id.iv_user_head);
        TextView txtCommentContent = viewHolder.findViewById(R.id.txt_comment_content);
        TextView txtTime = viewHolder.findViewById(R.id.txt_time);
        TextView txtReplayNumber = viewHolder.findViewById(R.id.txt_replay);

        // Missing content or time shows as an empty string rather than leaving the recycled row's
        // old text.
        txtCommentContent.setText(StringUtil.isNotEmpty(commentsBean.getContent()) ? commentsBean.getContent() : "");
        txtTime.setText(StringUtil.isNotEmpty(commentsBean.getCreate_time()) ? commentsBean.getCreate_time() : "");

        int reply_num = commentsBean.getReply_num();
        // Zero replies hides the label; 3 replies shows "3条回复".
        if (reply_num == 0) {
            txtReplayNumber.setVisibility(View.GONE);
        } else {
            txtReplayNumber.setVisibility(View.VISIBLE);
            txtReplayNumber.setText(reply_num + "条回复");
        }

        CommentsBean.MemberInfoBean member_info = commentsBean.getMember_info();
        // Name and avatar are cleared when member info is absent.
        if (member_info != null) {
            txtUserName.setText(StringUtil.isNotEmpty(member_info.getNickname()) ? member_info.getNickname() : "");
            String headImg = StringUtil.isNotEmpty(member_info.getAvatar()) ? member_info.getAvatar() : "";
            ImageLoader.loadCircleImage(mContext, ivUserHead, headImg);
        } else {
            txtUserName.setText("");
            ImageLoader.loadCircleImage(mContext, ivUserHead, "");
        }

        TextView txtDelectComment = viewHolder.findViewById(R.id.txt_opear_comment);
        TextView txtJubao = viewHolder.findViewById(R.id.tv_juBao);
        // Delete appears only when the current member's id equals the author's id; report appears
        // otherwise, including when member info is absent.
        if (member_info != null && DatasStore.getCurMember().id==member_info.getId()){
            txtDelectComment.setVisibility(View.VISIBLE);
            txtJubao.setVisibility(View.GONE);
        }else {
            txtDelectComment.setVisibility(View.GONE);
            txtJubao.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a recycled row acts on the bean it now shows,
        // not the one it was first bound to.
        txtDelectComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteComments(commentsBean.getId());
            }
        });
        txtJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment id goes over as a string together with the fixed code 3.
                ReportActivity.showReportActivity(CommentsListActivity.this, commentsBean.getId() + "", 3);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole bean is handed to the child-comments screen, not just its id.
                IntentHelper.startActivity(CommentsListActivity.this, ChildCommentsActivity.class, commentsBean);
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("评论列表").builder();
    }

    @Override
    protected void initData() {

    }

    /**
     * Success shows a toast and reloads the list so the deleted row disappears; failure only shows
     * the server's message and leaves the list as it is.
     */
    private void deleteComments(int id) {
        if (ckdModle == null)
            ckdModle = new CkdModle();
        ckdModle.del_comments(id,
                new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object obj) {
                        ToastUtils.show("删除成功");
                        onRefresh(refreshLayout);
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
    }

    @Override
    protected boolean getSortType() {
        return false;
    }
}
