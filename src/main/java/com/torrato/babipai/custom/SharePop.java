/*
 * Bottom popup that shows four share targets in a grid and, when one is tapped, dismisses itself
 * and shares the ShareInfo link through ShareHelper to the matching platform. The constructor
 * creates the helper from the context, onCreate sets up the grid, and initShareItem builds the
 * fixed item list, its adapter and the click handler. Each share's result listener shows a toast
 * and calls share_add_luck_num on the ItemClick singleton.
 */
package com.torrato.babipai.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.ShareHelper;
import com.torrato.babipai.help.ShareListener;
import com.torrato.babipai.model.bean.ShareBean;
import com.torrato.babipai.model.bean.ShareInfo;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class SharePop extends BottomPopupView {


    private Context context;
    private RecyclerView recyclerView;
    private BaseRecyclerViewAdapter adapter;

    private ShareHelper shareHelper;
    private ShareInfo shareInfo;

    /**
     * The context is cast to Activity for ShareHelper, so passing a non-Activity context throws
     * ClassCastException at construction.
     */
    public SharePop(Context context, ShareInfo shareInfo) {
        super(context);
        this.context = context;
        this.shareInfo = shareInfo;
        shareHelper = new ShareHelper((Activity) this.context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.share_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Span count 4 with four items puts every target on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        initShareItem();
    }

    private void initShareItem() {
        // The click handler branches on adapter position, not on the bean's third argument, so the
        // order these items are added to the list decides which platform each tap shares to;
        // reordering the adds without changing the branches would send taps to the wrong platform.
        ShareBean shareItem_1 = new ShareBean("微信好友", R.drawable.umeng_socialize_wechat, 0);
        ShareBean shareItem_2 = new ShareBean("朋友圈", R.drawable.umeng_socialize_wxcircle, 1);
        ShareBean shareItem_3 = new ShareBean("QQ空间", R.drawable.umeng_socialize_qzone, 2);
        ShareBean shareItem_4 = new ShareBean("微博", R.drawable.umeng_socialize_sina, 3);
        ArrayList<ShareBean> list = new ArrayList<ShareBean>();
        list.add(shareItem_1);
        list.add(shareItem_2);
        list.add(shareItem_3);
        list.add(shareItem_4);
        // The context field is passed here rather than getContext(); both come from the
        // constructor argument.
        adapter = new BaseRecyclerViewAdapter(context, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
                ShareBean shareBean = (ShareBean) obj;
                BaseViewHolder mHolder = (BaseViewHolder) holder;
                ImageView iv_icon = (ImageView) mHolder.findViewById(R.id.iv_icon);
                TextView txt_share_name = (TextView) mHolder.findViewById(R.id.txt_share_name);

                iv_icon.setImageResource(shareBean.shareImage);
                txt_share_name.setText(shareBean.shareName);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = inflateItemView(R.layout.item_share, null);
                return new BaseViewHolder(view);
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object obj) {
                // The popup closes before the share starts, so it is gone whatever the share's
                // outcome.
                dismiss();
                //0微信好友  1.微信朋友圈 2qq空间  3微博
                if (position == 0) {//微信好友
                    // All four branches pass the same image, URL, title and content and differ
                    // only in the SHARE_MEDIA value; each onResult calls super first, then shows
                    // the toast and makes the luck-number call.
                    shareHelper.shareUrl(SHARE_MEDIA.WEIXIN, shareInfo.getImageUrl(), shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            ToastUtils.show("分享成功");
                            // Runs inside onResult, so the count is only added when ShareHelper
                            // reports a result, not when the tap happens.
                            ItemClick.getItemClick().share_add_luck_num();
                        }
                    });

                } else if (position == 1) {//微信朋友圈
                    shareHelper.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getImageUrl(), shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            ItemClick.getItemClick().share_add_luck_num();
                            ToastUtils.show("分享成功");
                        }
                    });
                } else if (position == 2) {//qq空间
                    shareHelper.shareUrl(SHARE_MEDIA.QZONE, shareInfo.getImageUrl(), shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            ItemClick.getItemClick().share_add_luck_num();
                            ToastUtils.show("分享成功");
                        }
                    });

                } else if (position == 3) {//微博
                    // Position 3 is the last item built above; no other position is handled, so a
                    // tap there shares nothing although the popup is already dismissed.
                    shareHelper.shareUrl(SHARE_MEDIA.SINA, shareInfo.getImageUrl(), shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            super.onResult(share_media);
                            ItemClick.getItemClick().share_add_luck_num();
                            ToastUtils.show("分享成功");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share;
    }

}
