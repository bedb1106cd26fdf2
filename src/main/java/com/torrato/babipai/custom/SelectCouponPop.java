/*
 * Bottom popup that lists coupons from a CouponList under two tabs and reports the chosen one
 * through a callback. onCreate builds the tabs, and on each tab change clearSelect unchecks every
 * coupon of the matching list, then initCouponList installs a new single-choice adapter over that
 * list, so the adapter field always belongs to the list on screen. The confirm button dismisses
 * the popup and passes the adapter's checked item to the callback set with setICallback; when no
 * callback is set, the choice is dropped.
 */
package com.torrato.babipai.custom;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.listener.CustomOnTabSelectedListener;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.model.bean.CouponList;
import com.torrato.babipai.viewholder.CouponViewHolder;
import com.torrato.foundation.callback.ICallback1;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class SelectCouponPop extends BottomPopupView {

    private Button mTxtOk;
    private XTabLayout mTabLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced on every tab switch; the confirm handler reads whichever adapter is current at the
     * moment it runs.
     */
    private BaseRecyclerViewAdapter adapter;

    private ICallback1<CounponsBean> callback;
    private CouponList couponList;
    private String selectId;//选中对象

    public void setICallback(ICallback1<CounponsBean> callback) {
        this.callback = callback;
    }

    /**
     * The list is only stored here and first read in onCreate, so both of its coupon lists must be
     * filled by then.
     */
    public SelectCouponPop(Context context, CouponList list) {
        super(context);
        couponList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTabLayout = (XTabLayout) findViewById(R.id.tabLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of zero stops checked-state updates from cross-fading items.
        recyclerView.getItemAnimator().setChangeDuration(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        mTabLayout.addTab(mTabLayout.newTab().setText("代金券"));
        mTabLayout.addTab(mTabLayout.newTab().setText("折扣券"));

        mTabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab is identified by its title text, so these strings must match the ones
                // given to newTab above; a title matching neither leaves the current list in
                // place.
                String title = tab.getText().toString();
                if (title.equals("代金券")) {
                    clearSelect(couponList.coupon_list_1);
                }
                if (title.equals("折扣券")) {
                    clearSelect(couponList.coupon_list_2);
                }
            }
        });
        //默认代金券
        clearSelect(couponList.coupon_list_1);

        mTxtOk = (Button) findViewById(R.id.txt_ok);

        findViewById(R.id.iv_close_pop).setOnClickListener(v -> dismiss());
        mTxtOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The position is read from the adapter of the tab showing when the button is
                // pressed.
                int point = adapter.getCheckedItemPosition();
                CounponsBean counponsBean = (CounponsBean) adapter.getItem(point);
                if (callback != null) {
                    callback.callback(counponsBean);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the given list and installs it, discarding the previous adapter
     * together with its checked position.
     */
    private void initCouponList(ArrayList<CounponsBean> list) {
        adapter = new BaseRecyclerViewAdapter(getContext(), list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
                CounponsBean couponsBean = (CounponsBean) obj;
                CouponViewHolder viewHolder = (CouponViewHolder) holder;
                viewHolder.updateCouponInfo(couponsBean);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the item root's layout parameters are not
                // resolved against the RecyclerView.
                View view = LayoutInflater.from(SelectCouponPop.this.getContext()).inflate(R.layout.item_coupon_layout, null);
                return new CouponViewHolder(view);
            }
        };
        //单选模式
        adapter.setChoiceMode(1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coupon_list;
    }

    /**
     * Resets each coupon's checked flag in place, changing the caller's list, before rebuilding
     * the adapter; an empty list yields an empty adapter.
     */
    public void clearSelect(ArrayList<CounponsBean> list) {
        //清空选中状态
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        initCouponList(list);
    }

}
