/*
 * Loads the user's collected crowdfunding items page by page through CkdModle.my_col_raise_list
 * and shows each with a RaiseGoodsViewHolder plus a selection circle. The screen that hosts this
 * tab drives it through NotificationCenter keys: one switches edit mode on or off, one selects or
 * clears every item, and one reloads the list after a delete. Each change to a selection posts the
 * adapter's whole list under "colloge_raise_intent", which the host reads to build its delete
 * request. Listeners are added in onActivityCreated and removed in onDestroy.
 */
package com.torrato.babipai.ui.mine.collect;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CollectRaiseBean;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.notification.NotificationListener;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.viewholder.RaiseGoodsViewHolder;

import java.util.ArrayList;

public class CollectRaiseFragment extends RefreshFragment implements NotificationListener {
    /**
     * Created by the first loadListData call and reused for every later page request.
     */
    private CkdModle ckdModle = null;

    public static CollectRaiseFragment newInstance() {
        return new CollectRaiseFragment();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribes to the three keys MineCollectActivity posts for this tab: the edit-mode
        // toggle, the select-all toggle and the reload after a successful delete.
        NotificationCenter.defaultCenter.addListener("colloge_raise_updata", this);
        NotificationCenter.defaultCenter.addListener("colloge_raise_selectAll", this);
        NotificationCenter.defaultCenter.addListener("colloge_raise_refresh", this);
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Requests the page in kPage. On success the result is cast to a list of CollectRaiseBean
        // and handed to setListData. On failure the server's error message is shown as a toast and
        // the list is left as it was.
        ckdModle.my_col_raise_list(false, kPage, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ArrayList<CollectRaiseBean> collectRaiseBeans = (ArrayList<CollectRaiseBean>) data;
                setListData(collectRaiseBeans);
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new RaiseGoodsViewHolder(inflateContentView(R.layout.item_raise_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object rowObj) {
        RaiseGoodsViewHolder raiseGoodsViewHolder = (RaiseGoodsViewHolder) holder;
        CollectRaiseBean collectRaiseBean = (CollectRaiseBean) rowObj;
        // The crowd_info part of the bean fills the card, while the bean itself carries the
        // edit-mode flags visible and select.
        raiseGoodsViewHolder.updateUI(mContext, collectRaiseBean.getCrowd_info());
        ImageView imgSelect = (ImageView) raiseGoodsViewHolder.findViewById(R.id.img_select);
        // The circle appears only in edit mode and shows the icon that matches the item's current
        // select flag. Outside edit mode it is removed from the layout.
        if (collectRaiseBean.isVisible()) {
            imgSelect.setVisibility(View.VISIBLE);
            if (collectRaiseBean.isSelect()) {
                imgSelect.setImageResource(R.mipmap.ic_circle_select);
            } else {
                imgSelect.setImageResource(R.mipmap.ic_circle_unselect);
            }
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        // Tapping the circle flips the item's select flag and redraws only this row. It then posts
        // the adapter's whole list so the activity holds the list it scans for selected ids when
        // deleting.
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectRaiseBean.isSelect()) {
                    collectRaiseBean.setSelect(false);
                } else {
                    collectRaiseBean.setSelect(true);
                }
                _adapter.notifyItemChanged(position);
                NotificationCenter.defaultCenter.postNotification("colloge_raise_intent", _adapter.getData());
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    public boolean onNotification(Notification notification) {
        if (notification != null) {
            if (notification.key.equals("colloge_raise_updata")) {
                ArrayList<CollectRaiseBean> mBeans = _adapter.getData();
                int isUpdata = notification.arg1;
                // A flag of 1 enters edit mode: every item shows its circle and pull-to-refresh is
                // turned off. Any other value leaves edit mode and turns refresh back on. The
                // refresh switch is set inside the loop, so with an empty list it stays as it was.
                for (int i = 0; i < mBeans.size(); i++) {
                    if (isUpdata == 1) {
                        mBeans.get(i).setVisible(true);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        mBeans.get(i).setVisible(false);
                        refreshLayout.setEnableRefresh(true);
                    }
                }
                _adapter.notifyDataSetChanged();
            } else if (notification.key.equals("colloge_raise_selectAll")) {
                ArrayList<CollectRaiseBean> mBeans = _adapter.getData();
                int isSelect = notification.arg1;
                // A flag of 1 selects every item and any other value clears every selection. The
                // list is then posted again so the activity sees the new flags.
                for (int i = 0; i < mBeans.size(); i++) {
                    if (isSelect == 1) {
                        mBeans.get(i).setSelect(true);
                    } else {
                        mBeans.get(i).setSelect(false);
                    }
                }
                _adapter.notifyDataSetChanged();
                NotificationCenter.defaultCenter.postNotification("colloge_raise_intent", _adapter.getData());
            } else if (notification.key.equals("colloge_raise_refresh")) {
                // The activity posts this key after a successful delete, so the list reloads
                // without the removed items.
                onRefresh(refreshLayout);
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.defaultCenter.removeListener(this);
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_no_collect);
        emptyMessage.setMessage("暂无收藏");
        return emptyMessage;
    }
}
