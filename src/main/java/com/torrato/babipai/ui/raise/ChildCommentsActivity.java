/*
 * Shows one comment at the top, taken from the "data" intent extra, and lists its replies below
 * through CkdModle.comments_list, using the comment's crowd id and id. The header and the list
 * rows follow the same rule: the viewer's own comment gets a delete action, and anyone else's gets
 * a report action. Posting or deleting a reply changes replayNum and asks for a refresh, and each
 * successful list load writes replayNum into both counters. Deleting the header comment closes the
 * screen instead. commentsBean and ckdModle are filled lazily, so loading, posting and deleting
 * each create them on first use.
 */
package com.torrato.babipai.ui.raise;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CommentsBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.dynamic.ReportActivity;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 点击评论直接进入 回复页面
 */
public class ChildCommentsActivity extends RefreshActivity {
    @BindView(R.id.tv_reportNum)
    TextView tvReportNum;
    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_comment_content)
    TextView txtCommentContent;
    @BindView(R.id.txt_replay)
    TextView txtReplay;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_opear_comment)
    TextView txtOpearComment;
    @BindView(R.id.tv_juBao)
    TextView tvJuBao;
    @BindView(R.id.tv_bottomNum)
    TextView tv_bottomNum;
    @BindView(R.id.tv_checkGoods)
    SuperShapeTextView tvCheckGoods;
    @BindView(R.id.ed_elv)
    SuperShapeEditText edElv;
    @BindView(R.id.tv_elv_send)
    TextView tvElvSend;

    /**
     * Last page returned by comments_list, handed to setListData.
     */
    private ArrayList<CommentsBean> arrayList = null;
    private CkdModle ckdModle = null;
    /**
     * The comment shown in the header; replies are listed and posted under its id.
     */
    private CommentsBean commentsBean = null;
    /**
     * Reply count shown in both counters: it starts from reply_num, goes up after a posted reply
     * and down after a deleted row. Example: with reply_num 5 and one reply posted, the counters
     * read 6 after the next load.
     */
    private int replayNum = 0;


    @Override
    protected void initView() {
        // Finds the refresh layout, recycler and empty-view container by this screen's own ids
        // before configuring them.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.base_recycle_view);
        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        // Change animations get zero duration, so rows updated in place don't fade.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // getSortType in this class returns false, so the linear layout branch is the one taken.
        if (!getSortType()) {
            // The spacing decoration is added only when showDivider returns false.
            if (!showDivider())
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(
                        spacingInPixels));
            FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(
                    this);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            if (!showDivider())
                mRecyclerView
                        .addItemDecoration(new GridSpaceItemDecoration(
                                getSpanCount(), spacingInPixels, false));
            mRecyclerView
                    .setLayoutManager(new GridLayoutManager(this,
                            getSpanCount(), orientation, false));
        }

        // The empty view starts hidden inside layout_content and is handed to the recycler through
        // setEmptyView.
        View emptyView = LayoutInflater.from(this).inflate(
                R.layout.jingcai_empty_layout, null);
        emptyView.setVisibility(View.GONE);
        mEmptyLayout.addView(emptyView);
        mRecyclerView.setEmptyView(emptyView);

        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
    }

    /**
     * Gap between rows, taken from the widget_size_1 dimension.
     */
    @Override
    protected int getSpacingInPixels() {
        return this.getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void loadListData() {
        // Reads the header comment from the extra if initData has not set it yet, then loads the
        // current page of its replies.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        if (commentsBean == null) {
            commentsBean = (CommentsBean) this.getIntent().getSerializableExtra("data");
        }
        getCommentList(commentsBean.getCrowd_id(), commentsBean.getId());
    }

    /**
     * Requests page kPage of replies for this crowd and parent comment, passing both ids as
     * strings.
     */
    private void getCommentList(int crowd_id, int comment_id) {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.comments_list(kPage, crowd_id + "", comment_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The cast relies on the callback delivering the page as an ArrayList of
                // CommentsBean.
                arrayList = (ArrayList<CommentsBean>) object;
                setListData(arrayList);
                // Both counters show the comment's whole reply count, not only the pages loaded.
                tvReportNum.setText(replayNum + "条回复");
                tv_bottomNum.setText("(" + replayNum + "条)");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure only the error message is shown; this method leaves the list as it
                // was.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Every row, whatever its type, uses item_commment_layout wrapped in a BaseViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_commment_layout));
    }

    /**
     * Fills one reply row, looking its views up by id on each bind.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object object) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        // This local shadows the header field, so the listeners below act on the row's own
        // comment.
        CommentsBean commentsBean = (CommentsBean) object;
        // A null bean leaves the row's views exactly as they were last bound.
        if (commentsBean == null)
            return;

        TextView txtUserName1 = (TextView) holder1.findViewById(R.id.txt_user_name);
        RoundedImageView imageView = (RoundedImageView) holder1.findViewById(R.id.iv_user_head);

        TextView txtCommentContent = (TextView) holder1.findViewById(R.id.txt_comment_content);
        String commentcontent = StringUtil.isNotEmpty(commentsBean.getContent()) ? commentsBean.getContent() : "";
        txtCommentContent.setText(commentcontent);

        TextView txtTime = (TextView) holder1.findViewById(R.id.txt_time);
        String time = StringUtil.isNotEmpty(commentsBean.getCreate_time()) ? commentsBean.getCreate_time() : "";
        txtTime.setText(time);

        TextView txtReplay = (TextView) holder1.findViewById(R.id.txt_replay);
        // The reply label is never shown on this screen.
        txtReplay.setVisibility(View.GONE);
        // Stays 0 when member info is missing, so the row shows the report action unless the
        // current member's id is 0.
        int user_id = 0;
        CommentsBean.MemberInfoBean memberbean = commentsBean.getMember_info();
        if (memberbean != null) {
            String nickname = StringUtil.isNotEmpty(memberbean.getNickname()) ? memberbean.getNickname() : "";
            txtUserName1.setText(nickname);
            String headImag = StringUtil.isNotEmpty(memberbean.getAvatar()) ? memberbean.getAvatar() : "";
            ImageLoader.loadCircleImage(mContext, imageView, headImag);
            user_id = memberbean.getId();
        } else {
            // Without member info the name is cleared, so a recycled row doesn't keep the previous
            // author's name.
            txtUserName1.setText("");
            ImageLoader.loadCircleImage(mContext, imageView, "");
        }
        TextView txtOpearComment = (TextView) holder1.findViewById(R.id.txt_opear_comment);
        TextView tvJuBao = (TextView) holder1.findViewById(R.id.tv_juBao);
        if (DatasStore.getCurMember().id == user_id) {
            txtOpearComment.setVisibility(View.VISIBLE);
            tvJuBao.setVisibility(View.GONE);
        } else {
            txtOpearComment.setVisibility(View.GONE);
            tvJuBao.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind; passing true marks a row delete, which lowers the
        // count and refreshes instead of closing.
        txtOpearComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComments(commentsBean.getId(), true);
            }
        });
        tvJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen for this row's comment id with type 3, the same value
                // the header's report uses.
                ReportActivity.showReportActivity(ChildCommentsActivity.this, commentsBean.getId() + "", 3);

            }
        });
    }

    /**
     * false selects the linear layout in initView.
     */
    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * Fills the header from the "data" extra. If it is missing, the header keeps its layout
     * defaults. Counts come from reply_num.
     */
    @Override
    protected void initData() {
        commentsBean = (CommentsBean) this.getIntent().getSerializableExtra("data");
        if (commentsBean == null)
            return;
        String commentcontent = StringUtil.isNotEmpty(commentsBean.getContent()) ? commentsBean.getContent() : "";
        txtCommentContent.setText(commentcontent);
        String time = StringUtil.isNotEmpty(commentsBean.getCreate_time()) ? commentsBean.getCreate_time() : "";
        txtTime.setText(time);
        txtReplay.setVisibility(View.GONE);
        int user_id = 0;
        CommentsBean.MemberInfoBean memberbean = commentsBean.getMember_info();
        if (memberbean != null) {
            String nickname = StringUtil.isNotEmpty(memberbean.getNickname()) ? memberbean.getNickname() : "";
            txtUserName.setText(nickname);
            String headImag = StringUtil.isNotEmpty(memberbean.getAvatar()) ? memberbean.getAvatar() : "";
            ImageLoader.loadCircleImage(this, ivUserHead, headImag);
            user_id = memberbean.getId();
        }
        // Same owner rule as the rows: the viewer's own comment shows delete, any other shows
        // report.
        if (DatasStore.getCurMember().id == user_id) {
            txtOpearComment.setVisibility(View.VISIBLE);
            tvJuBao.setVisibility(View.GONE);
        } else {
            txtOpearComment.setVisibility(View.GONE);
            tvJuBao.setVisibility(View.VISIBLE);
        }

        // Seeds replayNum, so later posts and deletes adjust the server's count.
        replayNum = commentsBean.getReply_num();
        tvReportNum.setText(commentsBean.getReply_num() + "条回复");
        tv_bottomNum.setText("(" + commentsBean.getReply_num() + "条)");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_comments;
    }

    @Override
    protected void setTitleBar() {
    }

    /**
     * Click routing for the header and the input bar; tv_checkGoods and tv_reportNum both just
     * close the screen.
     */
    @OnClick({R.id.tv_checkGoods, R.id.tv_reportNum, R.id.txt_opear_comment, R.id.tv_elv_send, R.id.tv_juBao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkGoods:
                this.finish();
                break;
            case R.id.tv_reportNum:
                this.finish();
                break;
            case R.id.tv_elv_send:
                // Sends the typed text as a reply whose parent is the header comment.
                commitChildElv(commentsBean.getId() + "");
                break;
            case R.id.txt_opear_comment:    //删除
                // Passing false means that after the header comment is deleted the screen closes
                // rather than refreshing.
                deleteComments(commentsBean.getId(), false);
                break;
            case R.id.tv_juBao:
                ReportActivity.showReportActivity(ChildCommentsActivity.this, commentsBean.getId() + "", 3);
                break;
        }
    }

    //提交回复评论，二级评论
    private void commitChildElv(String parent_id) {
        // Empty input, as judged by StringUtil.isEmpty, stops here with a prompt and sends
        // nothing.
        if (StringUtil.isEmpty(edElv.getText().toString())) {
            ToastUtils.show("请输入评论内容!");
            return;
        }

        // Re-reads the extra so posting works even if commentsBean has not been set yet.
        if (commentsBean == null) {
            commentsBean = (CommentsBean) this.getIntent().getSerializableExtra("data");
        }
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // The reply goes to the header's crowd under the given parent id, and the text is read
        // again at send time.
        ckdModle.publish_comments(commentsBean.getCrowd_id() + "", edElv.getText().toString(), parent_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The input is cleared and the count raised before the refresh, so the counters
                // written by the next list load include the new reply.
                edElv.setText("");
                ToastUtils.show("评论成功");
                replayNum++;
                ChildCommentsActivity.this.onRefresh(refreshLayout);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    //id 评论id，isItem 是否刷新
    private void deleteComments(int id, Boolean isItem) {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.del_comments(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ToastUtils.show("删除成功");
                // A row delete lowers replayNum before refreshing; deleting the header comment
                // leaves nothing to show, so the screen closes.
                if (isItem) {
                    replayNum--;
                    ChildCommentsActivity.this.onRefresh(refreshLayout);
                } else {
                    ChildCommentsActivity.this.finish();
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // On failure only the message is shown; replayNum is left unchanged.
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }
}
