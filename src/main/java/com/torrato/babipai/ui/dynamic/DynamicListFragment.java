/*
 * Shows dynamic posts in a refreshable list and applies follow, favourite, like and delete actions
 * from each row. Arguments set by the factory are read in onAttach and used on every load, which
 * asks DynamicModel for the current page and passes the result to setListData. Each row's
 * DynamicViewHolder reports taps through callback(DpDynamicModel, View). After a server action
 * succeeds, the post's flags and counts are flipped locally and the adapter is redrawn, while a
 * delete reloads the list. Search, refresh and topic-push events received on the bus also trigger
 * a reload.
 */
package com.torrato.babipai.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.even.RefreshDynamicPageEvent;
import com.torrato.babipai.even.SearchInfoEvent;
import com.torrato.babipai.even.TopicPushSuccessEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.ui.dynamic.holder.DynamicViewHolder;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.alertdialog.DialogHelper;

import java.util.ArrayList;

public class DynamicListFragment extends RefreshFragment implements ICallback2<DpDynamicModel, View>, ICallback {


    /**
     * List mode sent with every request; DynamicFragment passes 2 for its first tab and 1 for its
     * second.
     */
    private int index;
    private String be_id;
    /**
     * Search keyword; it starts from the argument and is replaced by SearchInfoEvent, after which
     * every later load uses the new value.
     */
    private String keyword;
    private AlertDialog alertDialog;

    /**
     * Arguments go in a Bundle so they are restored if the system recreates the fragment; the
     * third parameter is stored under the key keyword, and a null be_id stays null.
     */
    public static DynamicListFragment getDiscoverListFragment(int index, String be_id,String type ) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("be_id", be_id);
        bundle.putString("keyword", type);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: index 0, with be_id and keyword null.
        if (bundle != null) {
            index = bundle.getInt("index");
            be_id = bundle.getString("be_id");
            keyword = bundle.getString("keyword");
        }
    }

    @Override
    public void loadListData() {
        getDynamicList(keyword);
    }

    private void getDynamicList(String keyword) {
        // Sends the inherited page number kPage with the mode, be_id and keyword, plus a fixed 2
        // on every call. On success the data is cast unchecked to an ArrayList of DpDynamicModel,
        // so the model must deliver that type; on failure the list is left as it was.
        new DynamicModel().dynamic_list(kPage, index, 2, be_id, keyword, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<DpDynamicModel> list = (ArrayList<DpDynamicModel>) data;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel model) {

            }
        });
    }


    @Override
    protected int getSpacingInPixels() {
        return DimensUtils.dip2px(getContext(), 15);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicViewHolder(inflateContentView(R.layout.item_user_dynamic_layout));

    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
        DpDynamicModel dynamicModel = (DpDynamicModel) data;
        dynamicHolder.updateUI(dynamicModel);
        // The holder sends taps on its action views to this fragment's callback(DpDynamicModel,
        // View).
        dynamicHolder.setCallback(this);
        int hint_image_height = 0;
        // Only view type 0 gets the first image's height; every other type gets an image slot of
        // height 0. For example, type 0 with images_1_height 420 gives a slot 420 high, while type
        // 1 gives 0.
        if (viewType == 0) {
            hint_image_height = dynamicModel.images_1_height;
        }
        dynamicHolder.mIvImage.getLayoutParams().height = hint_image_height;
        dynamicHolder.mIvImage.setWidthAndHeight(0, hint_image_height);
        dynamicHolder.mIvImage.setIsFitDrawableSizeRatio(false, true);
        // A tap on the row itself opens DynamicDetailActivity with this post.
        holder.itemView.setOnClickListener(v -> IntentHelper.startActivity(getActivity(), DynamicDetailActivity.class, dynamicModel));
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public void callback(DpDynamicModel dpDynamicModel, View view) {

        //关注
        if (view.getId() == R.id.txt_attention) {
            CheckedTextView mTxtAttention = (CheckedTextView) view;
            // flip runs only after the follow request succeeds. For type 2 it toggles the member's
            // my_is_atten between 0 and 1; for any other type it toggles the store's. It then
            // redraws every row.
            ICallback flip = new ICallback() {
                @Override
                public void callback() {
                    if (dpDynamicModel.type == 2) {
                        DpMemberModel dpMemberModel = dpDynamicModel.member_info;
                        if (dpMemberModel.my_is_atten == 0) {
                            dpMemberModel.my_is_atten = 1;
                        } else {
                            dpMemberModel.my_is_atten = 0;
                        }
                    } else {
                        DpStoreModel storeModel = dpDynamicModel.store_info;
                        if (storeModel.my_is_atten == 0) {
                            storeModel.my_is_atten = 1;
                        } else {
                            storeModel.my_is_atten = 0;
                        }
                    }
                    _adapter.notifyDataSetChanged();
                }
            };
            // Type 1 posts follow a store by be_id; all other types follow a member, passing the
            // checkbox's current checked state.
            if (dpDynamicModel.type == 1) {
                ItemClick.getItemClick().make_store_atten(dpDynamicModel.be_id + "", flip);
            } else {
                ItemClick.getItemClick().make_member_atten(mTxtAttention.isChecked(), dpDynamicModel.be_id + "", flip);
            }
        }    //收藏
        else if (view.getId() == R.id.txt_like) {
            //收藏动态
            ItemClick.getItemClick().make_col(dpDynamicModel.id + "", 2, new ICallback() {
                @Override
                public void callback() {
                    if (dpDynamicModel.my_is_col == 0) {
                        dpDynamicModel.my_is_col = 1;
                        dpDynamicModel.col_num++;
                    } else {
                        dpDynamicModel.my_is_col = 0;
                        dpDynamicModel.col_num--;
                    }
                    _adapter.notifyDataSetChanged();
                }
            });
        }   //点赞
        else if (view.getId() == R.id.txt_prize) {
            // Likes use the same toggle: my_is_zan 0 with zan_num 7 becomes 1 with 8.
            ItemClick.getItemClick().make_zan(dpDynamicModel, new ICallback() {
                @Override
                public void callback() {
                    if (dpDynamicModel.my_is_zan == 0) {
                        dpDynamicModel.my_is_zan = 1;
                        dpDynamicModel.zan_num++;
                    } else {
                        dpDynamicModel.my_is_zan = 0;
                        dpDynamicModel.zan_num--;
                    }
                 _adapter.notifyDataSetChanged();
                }
            });
        } else if (view.getId() == R.id.txt_delete) {
            showPublicDialog(dpDynamicModel.id);
        }
    }

    /**
     * Asks for confirmation before deleting the post with this id; the dialog is stored in
     * alertDialog so the button handlers can close it.
     */
    private void showPublicDialog(int id) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.public_dialog, null);
        alertDialog = DialogHelper.getViewDialog(getActivity(), dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("确定删除此动态？");
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request gets this fragment's callback as its completion, which
                // reloads the list; the dialog closes at once without waiting for the result.
                ItemClick.getItemClick().del_dynamic(id,DynamicListFragment.this::callback);
                alertDialog.cancel();
            }
        });

        alertDialog.show();
        // Width is set after show() to 80% of the window width, so a 1080-pixel window gives an
        // 864-pixel dialog.
        DialogHelper.setDialogWindowAttr(alertDialog, getActivity(), (int) (XPopupUtils.getWindowWidth(getActivity()) * 0.8));
    }

    @Override
    public void callback() {
        // Reloads the list; this is the completion passed to del_dynamic.
        loadData();
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_dynamic);
        emptyMessage.setMessage("暂无动态");
        return emptyMessage;
    }
    @Subscribe
    public void refresh(SearchInfoEvent event) {
        // Only search events titled for this section are applied; a null title throws
        // NullPointerException.
        if (event.getTitle().equals("动态")) {
            keyword=event.getKeyword();
            loadData();
        }
    }
    @Subscribe
    public void refresh(RefreshDynamicPageEvent event) {
        loadData();
    }
    @Subscribe
    public void refresh(TopicPushSuccessEvent event) {
        loadData();
    }
    /**
     * The three Subscribe handlers receive nothing unless the fragment is registered on the bus,
     * so this returns true.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
