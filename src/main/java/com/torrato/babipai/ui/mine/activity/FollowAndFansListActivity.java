/*
 * Shows a paged list of either the members someone follows or that member's fans, picked by the
 * FollowListType extra that the two static launchers put in the intent. On each load, loadListData
 * reads the extras again, asks MemberModel for the page at kPage and hands the rows to
 * setListData. On failure it re-sends the last good list. BindViewHolder fills the avatar and
 * nickname, then picks which of two buttons to show. Both buttons call followCancle, which
 * refreshes the list after a successful make_member_atten call. setTitleBar, BindViewHolder and
 * getEmptyMessage all read the shared followListType field.
 */
package com.torrato.babipai.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.FollowListType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.FollowBean;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 关注和粉丝列表
 */
public class FollowAndFansListActivity extends RefreshActivity {

    /**
     * Set from the intent only in setTitleBar and loadListData; BindViewHolder and getEmptyMessage
     * read it without setting it.
     */
    private FollowListType followListType;
    /**
     * Holds the rows from the most recent successful load. It stays null until the first success,
     * so an earlier failure passes null to setListData.
     */
    private ArrayList<FollowBean> arrayList = null;

    /**
     * Id of the member whose list is shown; it is 0 when the intent carries no "member_id" extra.
     */
    private int member_id;

    /**
     * Both launchers write the same two extra keys that loadListData and setTitleBar read back,
     * and differ only in the enum constant.
     */
    public static void showFollowListActivity(Context context, int member_id) {
        Intent intent = new Intent(context, FollowAndFansListActivity.class);
        intent.putExtra("followType", FollowListType.FOLLOW);
        intent.putExtra("member_id", member_id);
        context.startActivity(intent);
    }

    public static void showFansListActivity(Context context, int member_id) {
        Intent intent = new Intent(context, FollowAndFansListActivity.class);
        intent.putExtra("followType", FollowListType.FANS);
        intent.putExtra("member_id", member_id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getSpacingInPixels() {
        return this.getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    /**
     * One instance serves every page load; followCancle builds its own.
     */
    private MemberModel memberModel = new MemberModel();

    @Override
    public void loadListData() {
        // The extras are read again on each load, so the field is set even if setTitleBar has not
        // run yet.
        followListType = (FollowListType) getIntent().getSerializableExtra("followType");
        member_id = getIntent().getIntExtra("member_id", 0);
        // The enum's code picks which list the server returns, and kPage picks the page.
        memberModel.my_fans_atten_list(followListType.getCode(), kPage, member_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                LogUtil.i(object.toString());
                // The cast is unchecked. Keeping the list lets a later failed load show these rows
                // again.
                arrayList = (ArrayList<FollowBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                LogUtil.i(resultsModel.getJsonDatas() + "----" + resultsModel.getErrorMsg());
                ToastUtils.show(resultsModel.getErrorMsg());
                // Re-sends the last successful rows, or null if no load has succeeded yet, so the
                // list keeps its previous contents.
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same row layout, item_followlist.
        return new BaseViewHolder(inflateContentView(R.layout.item_followlist));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, final Object model) {
        BaseViewHolder followItemHolder = (BaseViewHolder) holder;

        final FollowBean followBean = (FollowBean) model;

        ImageView img_userHead = followItemHolder.findViewById(R.id.img_follow_userHead);
        // An empty URL is passed to the loader when the member has no avatar.
        String follows_userHead = "";

        if (StringUtil.isNotEmpty(followBean.getAvatar())) {
            follows_userHead = followBean.getAvatar();
        }
        String url = follows_userHead;
        ImageLoader.loadCircleImage(mContext, img_userHead, url);

        TextView tv_follow_userName = followItemHolder.findViewById(R.id.tv_follow_userName);
        // Shown as the name when the nickname is empty.
        String follow_userName = "暂无";

        if (StringUtil.isNotEmpty(followBean.getNickname())) {
            follow_userName = followBean.getNickname();
        }
        tv_follow_userName.setText(follow_userName);

        TextView btn_followCancle = followItemHolder.findViewById(R.id.btn_followCancle);
        final TextView tv_follow = followItemHolder.findViewById(R.id.btn_follow);

        int each_atten_status = followBean.getEach_atten_status();

        // In the follow list, only the cancel button shows, with its layout text. In the fans
        // list, status 1 shows it as "互相关注", status 2 shows it as "已关注", and status 3 shows the
        // follow button instead. Any other status sets nothing, so a recycled row keeps the
        // previous item's state.
        if (followListType == FollowListType.FOLLOW) {
            btn_followCancle.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
        } else {
            if (each_atten_status == 1) {
                btn_followCancle.setVisibility(View.VISIBLE);
                tv_follow.setVisibility(View.GONE);
                btn_followCancle.setText("互相关注");
            } else if (each_atten_status == 2) {
                btn_followCancle.setVisibility(View.VISIBLE);
                tv_follow.setVisibility(View.GONE);
                btn_followCancle.setText("已关注");
            } else if (each_atten_status == 3) {
                btn_followCancle.setVisibility(View.GONE);
                tv_follow.setVisibility(View.VISIBLE);
            }
        }

        // Both buttons send the row's member id to the same request.
        btn_followCancle.setOnClickListener(v -> followCancle(followBean.getId()));
        tv_follow.setOnClickListener(v -> followCancle(followBean.getId()));
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    @Override
    protected void setTitleBar() {
        // Reads the extra itself rather than relying on loadListData having run. FOLLOW gives
        // "我的关注" and any other value gives "我的粉丝".
        followListType = (FollowListType) getIntent().getSerializableExtra("followType");
        NavigationBar.getInstance(this).setTitle(followListType == FollowListType.FOLLOW ? "我的关注" : "我的粉丝").builder();
    }


    /**
     * The parameter hides the member_id field and is sent as a string. On success, the whole list
     * reloads from onRefresh before the toast shows; on failure, only the server's error message
     * is shown.
     */
    private void followCancle(int member_id) {
        MemberModel memberModel = new MemberModel();
        memberModel.make_member_atten(member_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                onRefresh(refreshLayout);
                ToastUtils.show("取消成功");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }

        });
    }


    /**
     * The text follows followListType, so the field must already be set by setTitleBar or
     * loadListData when this runs.
     */
    @Override
    protected EmptyMessage getEmptyMessage() {

        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_attention);
        emptyMessage.setMessage(followListType == FollowListType.FOLLOW ? "暂无关注" : "暂无粉丝");
        return emptyMessage;
    }
}
