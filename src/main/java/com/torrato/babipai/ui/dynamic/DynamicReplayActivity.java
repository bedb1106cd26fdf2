/*
 * Shows one comment, passed in the launching intent, with the paged list of its replies
 * underneath, and lets the user post a reply, delete a comment or reply, or report one. initData
 * reads the comment and hands it to updateUI. updateUI fills the header and loads the first page
 * through comments_list. The pull-to-refresh and load-more gestures move kPage and call
 * comments_list again. Posting or deleting a reply changes the shared replayNum counter and
 * reloads from page 1. Deleting the header comment itself closes the screen.
 */
package com.torrato.babipai.ui.dynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.dependencies.BusProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.even.RefreshDynamicPageEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpCommentsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.ui.dynamic.holder.CommentViewHolder;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class DynamicReplayActivity extends BaseActivity<DynamicModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.txt_back)
    TextView mTxtBack;

    @BindView(R.id.iv_user_head)
    RoundedImageView mIvUserHead;

    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;

    @BindView(R.id.txt_comment_content)
    TextView mTxtCommentContent;

    @BindView(R.id.txt_replay)
    TextView mTxtReplay;

    @BindView(R.id.txt_time)
    TextView mTxtTime;

    @BindView(R.id.txt_opear_comment)
    TextView mTxtOpearComment;

    @BindView(R.id.txt_dynamic)
    SuperShapeTextView mTxtDynamic;

    @BindView(R.id.txt_replay_num)
    TextView mTxtReplayNum;

    @BindView(R.id.replay_list)
    RecyclerView mReplayList;

    @BindView(R.id.edt_content)
    SuperShapeEditText mEdtContent;

    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Page number for comments_list, 1-based. onRefresh resets it to 1 and onLoadMore increments
     * it, or asks for page 1 while no page has loaded. An empty page still leaves it incremented.
     */
    public int kPage = 1;

    private BaseRecyclerViewAdapter commentAdapter;

    public DynamicReplayActivity() {
    }

    @Override
    protected DynamicModel createModel() {
        return new DynamicModel();
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * Fills the header from the comment, picks its owner action, wires the refresh gestures and
     * starts the first page load. The owner check compares the signed-in member's id with the
     * comment's member_id: the author sees 删除 (delete), anyone else sees 举报 (report).
     */
    private void updateUI(DpCommentsModel data) {
        DpMemberModel member_info = data.member_info;
        // An empty nickname falls back to the placeholder 暂无.
        mTxtUserName.setText(!StringUtil.isEmpty(member_info.nickname) ? member_info.nickname : "暂无");
        mTxtTime.setText(data.create_time);
        mTxtCommentContent.setText(data.content);
        // Both labels show the server's reply_num, kept in step with replies posted or deleted here.
        replayNum = data.reply_num;
        mTxtBack.setText(data.reply_num + "条回复");
        mTxtReplayNum.setText("(" + data.reply_num + "条)");
        if (DatasStore.getCurMember().id == data.member_id) {
            mTxtOpearComment.setText("删除");
        } else {
            mTxtOpearComment.setText("举报");
        }
        // The click reads the label text at click time, so the label alone decides the action.
        // Setting a listener here replaces any listener already on this view, and onClick has no
        // case for this view.
        mTxtOpearComment.setOnClickListener(view -> {
            String action = mTxtOpearComment.getText().toString();
            if (action.equals("删除")) {
                // Deleting the header comment ends in del_comments closing the activity, because
                // its id matches dpCommentsModel.id.
                del_comments(data.id + "");
            } else if (action.equals("举报")) {
                ReportActivity.showReportActivity(DynamicReplayActivity.this, data.id + "", 2);
            }
        });
        // Refresh and load-more reach this activity only from here on, after dpCommentsModel is
        // set; comments_list dereferences it.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ImageLoader.loadImage(this, mIvUserHead, member_info.avatar);
        comments_list();
    }

    /**
     * The comment whose replies are listed. initData sets it, and publishing, listing and deleting
     * all read its ids.
     */
    private DpCommentsModel dpCommentsModel;
    private DpCommentsModel replayCommentsModel;
    private ArrayList<DpCommentsModel> commentsModels;
    /**
     * Starts at the server's reply_num. It rises by one per reply posted and falls by one per
     * reply deleted, without asking the server again.
     */
    private int replayNum = 0;

    //回复评论
    private void publish_comments() {
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show("请输入内容");
            return;
        }
        mModel.publish_comments(dpCommentsModel.dynamic_id + "", getContent(),
                dpCommentsModel != null ? dpCommentsModel.id + "" : "", new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object data) {
                        ToastUtils.show("发布成功");
                        BusProvider.getInstance().post(new RefreshDynamicPageEvent(1));
                        replayNum++;
                        kPage = 1;
                        comments_list();
                    }

                    @Override
                    public void failed(ResultsModel errorModel) {
                        ToastUtils.show(errorModel.getErrorMsg());
                    }
                });
    }

    /**
     * Text is taken as typed and not trimmed, so a run of spaces passes the empty check in
     * publish_comments.
     */
    private String getContent() {
        return mEdtContent.getText().toString();
    }

    //评论列表
    private void comments_list() {
        // Asks for page kPage of the replies under this comment, using its dynamic_id and its own
        // id as the parent.
        mModel.comments_list(kPage, dpCommentsModel.dynamic_id + "", dpCommentsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The model is expected to deliver an ArrayList of DpCommentsModel here; any other
                // type fails the cast.
                ArrayList<DpCommentsModel> items = (ArrayList<DpCommentsModel>) data;
                // Both finish calls are made because which gesture started the load is not
                // tracked; finishing the one not running has no visible effect.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 rebuilds the adapter, even when empty, so a refresh drops old rows. Later
                // pages append to the existing adapter.
                if (kPage == 1) {
                    initComments(items);
                } else if (items != null && items.size() != 0) {
                    commentAdapter.addDatas(items);
                }
                // Both counters show the comment's whole reply count, not only the pages loaded.
                mTxtBack.setText(replayNum + "条回复");
                mTxtReplayNum.setText("(" + replayNum + "条)");
            }

            @Override
            public void failed(ResultsModel errorModel) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed later page steps kPage back so the next load-more asks for the same
                // page again. For example, if page 3 fails, kPage drops to 2 and the next gesture
                // requests 3 again. Page 1 is never lowered.
                if (kPage > 1) kPage--;
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }


    /**
     * Deletes a comment or reply by id. If the id is the header comment's, the whole thread is
     * gone: it broadcasts the refresh event and closes. Otherwise it lowers the counter and
     * reloads page 1 so the removed row disappears.
     */
    private void del_comments(String id) {
        mModel.del_comments(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                if (id.equals(dpCommentsModel.id + "")) {
                    BusProvider.getInstance().post(new RefreshDynamicPageEvent(1));
                    finish();
                    return;
                }
                replayNum--;
                kPage = 1;
                comments_list();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    /**
     * Builds a fresh adapter over the first page. Each row routes delete or report by its id, and
     * reports are sent with type 2.
     */
    private void initComments(ArrayList<DpCommentsModel> comments) {
        commentAdapter = new BaseRecyclerViewAdapter(this, comments) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int type, Object data) {
                CommentViewHolder itemViewHolder = (CommentViewHolder) viewHolder;
                DpCommentsModel replayCommentsModel = ((DpCommentsModel) data);
                // The row holder reports which label was tapped, and the same two strings as the
                // header choose between delete and report.
                itemViewHolder.updateUI(replayCommentsModel, action -> {
                    if (action.equals("删除")) {
                        del_comments(replayCommentsModel.id + "");
                    } else if (action.equals("举报")) {
                        ReportActivity.showReportActivity(DynamicReplayActivity.this, replayCommentsModel.id + "", 2);
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is inflated from item_commment_layout and wrapped in a
                // CommentViewHolder.
                return new CommentViewHolder(
                        DynamicReplayActivity.this.inflateContentView(R.layout.item_commment_layout));
            }
        };
        mReplayList.setAdapter(commentAdapter);
    }


    @Override
    protected void initView() {
        mReplayList.setLayoutManager(new LinearLayoutManager(this));
        // The txt_replay view in the header is hidden on this screen.
        mTxtReplay.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_replay_layout;
    }

    @Override
    protected void initData() {
        // The launcher must put a serializable DpCommentsModel under "data". Without it updateUI
        // dereferences null.
        dpCommentsModel = (DpCommentsModel) getIntent().getSerializableExtra("data");
        updateUI(dpCommentsModel);
    }

    /**
     * Reached through the ButterKnife binding. Back and the dynamic label both close the screen,
     * and txt_replay_comment posts the reply.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
            case R.id.txt_dynamic:
                finish();
                break;
            case R.id.txt_replay_comment:
                publish_comments();
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Before any first page has built the adapter, load-more asks for page 1 again instead of
        // page 2.
        kPage = commentAdapter == null ? 1 : kPage + 1;
        comments_list();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1, and comments_list then rebuilds the adapter.
        kPage = 1;
        comments_list();
    }
}
