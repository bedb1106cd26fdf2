/*
 * Shows one member's profile page. The header holds the avatar, counts, sex, area and signature,
 * and below it is a paged list of that member's posts. Header data is refetched on every onResume
 * and after each follow, like, praise or delete action; the list is loaded through loadListData,
 * which the RefreshActivity base calls with its page counter kPage. The shared type field decides
 * what the update button does, and initUser overwrites it after each successful load. Two Otto
 * @Subscribe handlers reload the header or the list when those events arrive.
 */
package com.torrato.babipai.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.even.RefreshDynamicPageEvent;
import com.torrato.babipai.even.RefreshMemberInfoEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.ui.dynamic.DynamicDetailActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.dynamic.holder.DynamicViewHolder;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.StringUtil;

import java.util.ArrayList;

public class PersonalHomeActivity extends RefreshActivity implements ICallback2<DpDynamicModel, View>, ICallback {

    /**
     * Starts the page for the given member; the two arguments travel as the "type" and "member_id"
     * extras that initData reads back.
     */
    public static void newInstance(Context context, int type, int id) {
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("member_id", id);
        context.startActivity(intent);
    }

    /**
     * 0 makes the update button open PersonalInfoActivity; any other value makes it toggle
     * following. It starts from the intent but initUser resets it by comparing ids.
     */
    private int type;
    /**
     * A value of 0 is replaced with the logged-in member's id by getActiveList. The header, follow
     * and fans/follow-list calls all read this same field, so that change reaches them too.
     */
    private int member_id;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * Filled, and for imgBack and btnUpdate wired to onViewClicked, by
     * PersonalHomeActivity_ViewBinding; set back to null by its unbind.
     */
    ImageView imgBack;
    RoundedImageView imgUserHead;
    TextView tvFanceNum;
    TextView tvFollowNum;
    TextView tvActiveNum;
    Button btnUpdate;
    TextView tvUserName;
    ImageView imgSex;
    TextView tvUserAddress;
    TextView tvUserSign;
    TextView tvPersonalActiveNum;

    /**
     * The content layout is given here rather than through getLayoutId, which returns 0. The page
     * stays on the loading view until member info returns.
     */
    @Override
    protected void initStatusLayout() {
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_personalhome_new)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    protected void initData() {
        // Missing extras default to 0, which means own-profile mode with the id resolved later
        // from the logged-in member.
        type = getIntent().getIntExtra("type", 0);
        member_id = getIntent().getIntExtra("member_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on each resume, changes made on screens opened from here show
        // when the user returns.
        getMemberInfo();
    }

    /**
     * Each call builds a fresh MemberModel and fetches member_id's info. On success the content
     * view replaces the loading view before the fields are filled.
     */
    private void getMemberInfo() {
        MemberModel model = new MemberModel();
        model.member_info(member_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                statusLayoutManager.showContent();
                // The cast relies on member_info passing a DpMemberModel to successful.
                DpMemberModel mData = (DpMemberModel) object;
                initUser(mData);
            }

            // On failure the error is shown; before the first success (the name is still empty)
            // the loading view is replaced by the error view.
            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
                if (StringUtil.isEmpty(tvUserName.getText().toString())) {
                    statusLayoutManager.showError();
                }
            }
        });
    }

    private void initUser(DpMemberModel mData) {
        ImageLoader.loadImage(mContext, imgUserHead, mData.avatar);
        // An empty nickname, area or signature falls back to the same placeholder text.
        String name = StringUtil.isEmpty(mData.nickname) ? "暂无" : mData.nickname;
        tvUserName.setText(name);
        // The "" concatenation turns the int into a String; passing the int to setText would make
        // Android treat it as a string resource id.
        tvFanceNum.setText("" + mData.fans_num);
        tvFollowNum.setText("" + mData.atten_num);
        tvActiveNum.setText("" + mData.dynamic_num);
        tvPersonalActiveNum.setText("(" + mData.dynamic_num + ")");
        // Only sex 1 gets the male icon; every other value, including 0, gets the female icon.
        if (mData.sex == 1) {
            imgSex.setImageResource(R.mipmap.ic_sex_man);
        } else {
            imgSex.setImageResource(R.mipmap.ic_sex_woman);
        }
        String area = StringUtil.isEmpty(mData.area) ? "暂无" : mData.area;
        tvUserAddress.setText(area);
        String sign = StringUtil.isEmpty(mData.signature) ? "暂无" : mData.signature;
        tvUserSign.setText(sign);
        // This check selects the mode. If the shown id equals the logged-in member's id, type
        // becomes 0 and the button opens profile details. Otherwise type becomes 1 and the label
        // follows my_is_atten: 0 shows follow, any other value shows unfollow.
        if (DatasStore.getCurMember().id == mData.id) {
            btnUpdate.setText("查看资料");
            type = 0;
        } else {
            type = 1;
            btnUpdate.setText(mData.my_is_atten == 0 ? "关注" : "取消关注");
        }

    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content view comes from initStatusLayout's builder.
        return 0;
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    public void loadListData() {
        getActiveList();
    }

    /**
     * Requests page kPage of member_id's posts and passes the result list to setListData in the
     * base class.
     */
    private void getActiveList() {
        DynamicModel model = new DynamicModel();
        if (member_id == 0)
            member_id = DatasStore.getCurMember().id;
        model.user_dynamic_list(kPage, member_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList<DpDynamicModel> datas = (ArrayList<DpDynamicModel>) object;
                setListData(datas);
            }

            @Override
            public void failed(ResultsModel model) {
                // A failed list load only shows a toast; the status layout is left as it is.
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int mViewType) {
        // Every row uses the same layout; mViewType is not consulted.
        DynamicViewHolder viewHolder = new DynamicViewHolder(inflateContentView(R.layout.item_user_dynamic_layout));
        return viewHolder;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder mViewHolder, int position, int viewType, Object mData) {
        DynamicViewHolder activeViewHolder = (DynamicViewHolder) mViewHolder;
        DpDynamicModel model = (DpDynamicModel) mData;
        activeViewHolder.updateUI(model);
        // The activity is each holder's ICallback2, so taps on a row's buttons arrive at
        // callback(DpDynamicModel, View).
        activeViewHolder.setCallback(this);
        // A tap elsewhere on the row opens the detail page for that row's model.
        activeViewHolder.itemView.setOnClickListener(v -> IntentHelper.startActivity(this, DynamicDetailActivity.class, model));
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    /**
     * Click target for the four views that the binding class wires. The btn_update branch depends
     * on type as last set by initUser.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                if (type == 0) {
                    IntentHelper.startActivity(mContext, PersonalInfoActivity.class);
                } else {
                    // Once the follow call completes, both the header and the list reload, so the
                    // button label and the counts match the new state.
                    ItemClick.getItemClick().make_member_atten(true, member_id + "", new ICallback() {
                        @Override
                        public void callback() {
                            getMemberInfo();
                            loadData();
                        }
                    });
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_fans:
                FollowAndFansListActivity.showFansListActivity(mContext, member_id);
                break;
            case R.id.layout_follow:
                FollowAndFansListActivity.showFollowListActivity(mContext, member_id);
                break;
        }
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Image and message for the list's empty state.
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_no_dynamic);
        message.setMessage("暂无动态");
        return message;
    }

    @Subscribe
    public void refreshMemberInfo(RefreshMemberInfoEvent event) {
        // Switches the page to the logged-in member before reloading the header, so after this
        // event it always shows the own profile.
        member_id = DatasStore.getCurMember().id;
        getMemberInfo();
    }

    @Subscribe
    public void refresh(RefreshDynamicPageEvent event) {
        loadData();
    }

    @Override
    public void callback(DpDynamicModel obj, View view) {
        // Dispatches on the id of the tapped child view; other ids do nothing. Each action passes
        // this activity as its ICallback, so its completion runs callback() below.
        if (view.getId() == R.id.txt_attention) {
            // use the clicked item's view, not the first match in the activity
            CheckedTextView txtAttention = (CheckedTextView) view;
            ItemClick.getItemClick().make_member_atten(txtAttention.isChecked(), obj.be_id + "", this);
        } else if (view.getId() == R.id.txt_like) {
            ItemClick.getItemClick().make_col(obj.id + "", 2, this);
        } else if (view.getId() == R.id.txt_prize) {
            ItemClick.getItemClick().make_zan(obj, this);
        } else if (view.getId() == R.id.txt_delete) {
            ItemClick.getItemClick().del_dynamic(obj.id, this);
        }
    }

    @Override
    public void callback() {
        loadData();
        getMemberInfo();
    }
}
