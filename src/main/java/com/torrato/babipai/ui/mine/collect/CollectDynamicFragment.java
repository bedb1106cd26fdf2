/*
 * Shows the signed-in member's collected dynamic posts in a paged list that can be refreshed.
 * loadListData fetches one page through CkdModle and passes it to the base class's setListData.
 * BindViewHolder then fills each row with the author, text, counts, first image and a follow
 * button. In edit mode the row shows a select circle in place of its buttons. Three
 * NotificationCenter keys drive it from outside: select or clear all, enter or leave edit mode,
 * and reload. Every selection change is posted back as "active_select_all_data" with the adapter's
 * whole list. Listeners exist only between onActivityCreated and onDestroy.
 */
package com.torrato.babipai.ui.mine.collect;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CollectDynamicBean;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.dynamic.holder.DynamicViewHolder;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 收藏的动态列表
 */

public class CollectDynamicFragment extends RefreshFragment implements NotificationListener {
    /**
     * Holds the last list a successful load returned. The failure path hands it back to
     * setListData, so a failed page shows the previous result, or null if nothing has loaded yet.
     */
    private ArrayList<CollectDynamicBean> arrayList = null;
    /**
     * The row bound most recently. Every BindViewHolder call overwrites it, so the click handlers
     * use the final local copy, not this field.
     */
    private CollectDynamicBean collogeActiveBean = null;

    public static CollectDynamicFragment newInstance() {

        return new CollectDynamicFragment();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens here and removal in onDestroy, so the select-all, edit-mode and
        // refresh messages reach this fragment only between the two.
        NotificationCenter.defaultCenter.addListener("active_select_all", this);
        NotificationCenter.defaultCenter.addListener("colloge_active_updata", this);
        NotificationCenter.defaultCenter.addListener("colloge_active_refresh", this);

    }

    /**
     * Created on first use, either by loadListData or by delete, and then reused by both.
     */
    private CkdModle ckdModle = null;

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // kPage comes from RefreshFragment and picks the page. The result arrives later through
        // one of the two callbacks.
        ckdModle.my_col_dynamic_list(false, kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                // Unchecked cast. If the model delivers anything other than an ArrayList of
                // CollectDynamicBean, this line throws ClassCastException.
                arrayList = (ArrayList<CollectDynamicBean>) o;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
                // Re-submits the earlier list so the refresh still finishes after an error.
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicViewHolder(inflateContentView(R.layout.item_colloge_active));
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     * @param data
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        collogeActiveBean = (CollectDynamicBean) data;
        //点击事件作用于本条数据
        final CollectDynamicBean bean = collogeActiveBean;
        ImageView imageView = (ImageView) viewHolder.findViewById(R.id.img_active_userHead);
        // A null or empty avatar URL becomes an empty string before it is passed to the circle
        // loader.
        String headimgView = (StringUtil.isNotEmpty(collogeActiveBean.getDynamic_info().getMember_info().getAvatar()) ? collogeActiveBean.getDynamic_info().getMember_info().getAvatar() : "");
        ImageLoader.loadCircleImage(mContext, imageView, headimgView);

        TextView tvActive_title = (TextView) viewHolder.findViewById(R.id.tv_active_title);
        String active_title = (StringUtil.isNotEmpty(collogeActiveBean.getDynamic_info().getTitle())) ? collogeActiveBean.getDynamic_info().getTitle() : "";
        tvActive_title.setText(active_title);
        TextView tvActive_content = (TextView) viewHolder.findViewById(R.id.tv_active_content);
        String active_content = (StringUtil.isNotEmpty(collogeActiveBean.getDynamic_info().getContent())) ? collogeActiveBean.getDynamic_info().getContent() : "";
        tvActive_content.setText(active_content);

        TextView tvActive_time = (TextView) viewHolder.findViewById(R.id.tv_active_time);
        String active_time = (StringUtil.isNotEmpty(collogeActiveBean.getDynamic_info().getCreate_time())) ? collogeActiveBean.getDynamic_info().getCreate_time() : "";
        // With no create time the view shows only the "发表于" prefix.
        tvActive_time.setText("发表于" + active_time);
        CheckedTextView cttPrize = (CheckedTextView) viewHolder.findViewById(R.id.txt_prize);
        String excerpt_market_price = StringUtil.isNotEmpty("" + collogeActiveBean.getDynamic_info().getZan_num()) ? "" + collogeActiveBean.getDynamic_info().getZan_num() : "0";
        cttPrize.setText(excerpt_market_price);
        CheckedTextView cttComment = (CheckedTextView) viewHolder.findViewById(R.id.txt_comment);
        String comment_nums = StringUtil.isNotEmpty("" + collogeActiveBean.getDynamic_info().getComments_num()) ? "" + collogeActiveBean.getDynamic_info().getComments_num() : "0";
        cttComment.setText(comment_nums);
        CheckedTextView cttLike = (CheckedTextView) viewHolder.findViewById(R.id.txt_like);
        String collect_num = StringUtil.isNotEmpty("" + collogeActiveBean.getDynamic_info().getCol_num()) ? "" + collogeActiveBean.getDynamic_info().getCol_num() : "0";
        cttLike.setText(collect_num);

        ArrayList<String> imageUrl = collogeActiveBean.getDynamic_info().getImages();
        ImageView iv_image = (ImageView) viewHolder.findViewById(R.id.img_center);
        // Only the first image is loaded. With a null or empty list the view is cleared.
        if (imageUrl!=null&&imageUrl.size()>0) {
            ImageLoader.loadImage(viewHolder.itemView.getContext(), iv_image, imageUrl.get(0));
        } else {
            iv_image.setImageDrawable(null);
        }
        //删除按钮
        TextView tvDelete = (TextView) viewHolder.findViewById(R.id.tv_active_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the dynamic id of the bean captured for this row, not by the adapter
                // position.
                delete(bean.getDynamic_info().getId());
            }
        });
        //关注按钮
        final TextView tvFollow = (TextView) viewHolder.findViewById(R.id.tv_active_follow);
        // be_id is compared with the signed-in member's id. When they match, the follow button is
        // hidden.
        int member_info = collogeActiveBean.getDynamic_info().getBe_id();
        int curId = DatasStore.getCurMember().id;
        if (member_info == curId) {
            // The delete button is set GONE in both branches, so only the follow button's
            // visibility depends on ownership.
            tvDelete.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
        }
        // A my_is_atten value of 1 selects the followed style. Any other value, such as 0, shows
        // the plain "关注" label.
        if (collogeActiveBean.getDynamic_info().getMember_info().getMy_is_atten() == 1) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.shape_btn_20dp_white_yellow);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.app_bar_color));
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.shape_btn_20dp);
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same be_id used above, a store for a store's post (type 1). On
                // success the list reloads, so the label flips on the next bind.
                if (bean.getDynamic_info().getType() == 1) {
                    ItemClick.getItemClick().make_store_atten(bean.getDynamic_info().getBe_id() + "", () -> onRefresh(refreshLayout));
                } else {
                    toFollow(bean.getDynamic_info().getBe_id());
                }

            }
        });
        TextView tvName = (TextView) viewHolder.findViewById(R.id.tv_active_userName);
        String tvName_str = (StringUtil.isNotEmpty(collogeActiveBean.getDynamic_info().getMember_info().getNickname()) ? collogeActiveBean.getDynamic_info().getMember_info().getNickname() : "");
        tvName.setText(tvName_str);
        //全选默认按钮
        final ImageView ivSelect = (ImageView) viewHolder.findViewById(R.id.img_active_select);
        // The visible flag is set by the "colloge_active_updata" notification. This block runs
        // after the ownership check and overrides it: edit mode hides both buttons, and the else
        // branch repeats the ownership rule.
        if (collogeActiveBean.isVisible()) {
            ivSelect.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            if (collogeActiveBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_circle_select);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_circle_unselect);
            }
        } else {
            ivSelect.setVisibility(View.GONE);

            if (member_info == curId) {
                tvDelete.setVisibility(View.GONE);
                tvFollow.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                tvFollow.setVisibility(View.VISIBLE);
            }

        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                // position is fixed when the row is bound. notifyItemChanged rebinds only this row
                // so its circle icon flips.
                _adapter.notifyItemChanged(position);
                // Posts the full adapter list, not just this bean, so the receiver can count or
                // collect every selected item.
                NotificationCenter.defaultCenter.postNotification("active_select_all_data", _adapter.getData());

            }
        });

    }

    /**
     * Follows a member by id. On success the whole list reloads, so the follow label is rebuilt
     * from fresh server data. On failure only the error toast is shown.
     */
    private void toFollow(int member_id) {
        //关注用户
        MemberModel memberModel = new MemberModel();
        memberModel.make_member_atten(member_id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results) {
                ToastUtils.show("操作成功");
                onRefresh(refreshLayout);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    /**
     * Removes a dynamic by id. On success the toast is followed by a full reload from the first
     * call of onRefresh. Failure leaves the list as it is.
     */
    private void delete(int id) {
        //删除
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.del_dynamic(id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object results_data) {
                ToastUtils.show("删除成功");
                onRefresh(refreshLayout);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }


    @Override
    protected BaseModel createModel() {
        // Supplies the bean type that RefreshFragment uses as its model.
        return new CollectDynamicBean();
    }

    /**
     * 事件
     *
     * @param notification
     */
    @Override
    public boolean onNotification(NotificationListener.Notification notification) {
        if (notification != null) {
            // arg1 equal to 1 selects every item, and any other value clears every item.
            // notifyDataSetChanged redraws all rows, then the updated list is posted back.
            if (notification.key.equals("active_select_all")) {
                ArrayList<CollectDynamicBean> collogeActiveBean = _adapter.getData();
                int state = notification.arg1;
                for (int i = 0; i < collogeActiveBean.size(); i++) {
                    if (state == 1) {
                        collogeActiveBean.get(i).setSelect(true);
                    } else {
                        collogeActiveBean.get(i).setSelect(false);
                    }

                }
                _adapter.notifyDataSetChanged();
                NotificationCenter.defaultCenter.postNotification("active_select_all_data", _adapter.getData());


            }
            // arg1 equal to 1 puts every row in edit mode and turns pull-to-refresh off. Any other
            // value undoes both. setEnableRefresh runs once per item, so an empty list leaves the
            // refresh setting unchanged.
            if (notification.key.equals("colloge_active_updata")) {
                ArrayList<CollectDynamicBean> collogeActiveBean = _adapter.getData();
                int state = notification.arg1;
                for (int i = 0; i < collogeActiveBean.size(); i++) {
                    if (state == 1) {
                        collogeActiveBean.get(i).setVisible(true);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        collogeActiveBean.get(i).setVisible(false);
                        refreshLayout.setEnableRefresh(true);
                    }

                }
                _adapter.notifyDataSetChanged();

            }
            // Reloads the list, for example after a batch removal made elsewhere.
            if (notification.key.equals("colloge_active_refresh")) {
                onRefresh(refreshLayout);
            }


        }
        // Returns false for every key, including ones it did not handle.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the three addListener calls in onActivityCreated.
        NotificationCenter.defaultCenter.removeListener(this);
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Shown when a load gives no items: the no-collection icon with "暂无收藏".
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_collect);
        emptyMessage.setMessage("暂无收藏");
        return emptyMessage;
    }


}
