/*
 * Shows the current member's follow list as a pull-to-refresh list. loadListData asks MemberModel
 * for a page of FollowBean rows and hands them to the base class through setListData.
 * BindViewHolder draws each row with avatar, nickname and a status button. Tapping that button
 * sends make_member_atten for the row's id and, on success, reloads the list through onRefresh.
 * The member whose list is fetched is read from DatasStore once, when the fragment object is
 * built.
 */
package com.torrato.babipai.ui.mine.follow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.FollowBean;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class PersonFollowFragmenr extends RefreshFragment {
    /**
     * Shared by every loadListData call; followCancle builds its own MemberModel instead of using
     * this one.
     */
    private MemberModel memberModel = new MemberModel();
    /**
     * Captured when the fragment is constructed, so every later page request uses this member's id
     * even if the stored current member changes afterwards.
     */
    private DpMemberModel dpMemberModel = DatasStore.getCurMember();
    /**
     * Holds the last list a load delivered; the failure path hands it back to setListData
     * unchanged, so it is null until a load has succeeded.
     */
    private ArrayList<FollowBean> arrayList = null;

    public static PersonFollowFragmenr newInstance() {
        return new PersonFollowFragmenr();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void loadListData() {
        // The leading 1 is passed through as is; kPage comes from the base class, so which page is
        // fetched depends on its paging state at call time.
        memberModel.my_fans_atten_list(1, kPage, dpMemberModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Unchecked cast that relies on the model delivering an ArrayList of FollowBean.
                arrayList = (ArrayList<FollowBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                setListData(arrayList);
            }
        });
    }



    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {

        return new BaseViewHolder(inflateContentView(R.layout.item_followlist));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        FollowBean followBean = (FollowBean) itemData;
        ImageView imgUserHead = (ImageView) viewHolder.findViewById(R.id.img_follow_userHead);
        // An empty avatar falls back to an empty string before being handed to the circle loader.
        String icon =StringUtil.isNotEmpty(followBean.getAvatar()) ? followBean.getAvatar() : "";
        ImageLoader.loadCircleImage(mContext, imgUserHead, icon);
        TextView userName = (TextView) viewHolder.findViewById(R.id.tv_follow_userName);
       String nickName= StringUtil.isNotEmpty(followBean.getNickname()) ? followBean.getNickname() : "暂无";
        userName.setText(nickName);
        TextView textView = (TextView) viewHolder.findViewById(R.id.btn_followCancle);
        TextView tv_follow = (TextView) viewHolder.findViewById(R.id.btn_follow);

        int i=followBean.getEach_atten_status();
        // Defaults are reset first because RecyclerView reuses holders, and a row recycled from
        // status 3 would otherwise keep its hidden cancel button. Status 2 and any value outside 1
        // to 3 end with these defaults; 1 only changes the text to 互相关注, and 3 swaps which button
        // is shown.
        textView.setVisibility(View.VISIBLE);
        tv_follow.setVisibility(View.GONE);
        textView.setText("已关注");
        if (i==1){
            textView.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
            textView.setText("互相关注");
        }else if (i==2){
            textView.setVisibility(View.VISIBLE);
            tv_follow.setVisibility(View.GONE);
        }else if (i==3){
            textView.setVisibility(View.GONE);
            tv_follow.setVisibility(View.VISIBLE);
        }

        // Only the cancel button gets a listener, and it sends the row's FollowBean id.
        textView.setOnClickListener(v->{
            followCancle(followBean.getId());
        });
    }


    private void followCancle(int id) {
        // The int id is turned into a string by concatenation, so 42 becomes "42". On success
        // onRefresh fetches the list again and a toast follows; on failure only the error toast
        // appears and the list is left as it is.
        new MemberModel().make_member_atten(""+id, new BaseModel.BaseModelIB() {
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

    @Override
    protected boolean getSortType() {
        return false;
    }

    /**
     * Supplies the image and the 暂无关注 text that the base class shows when the list is empty.
     */
    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_attention);
        emptyMessage.setMessage("暂无关注");
        return emptyMessage;
    }


}
