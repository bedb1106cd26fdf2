/*
 * Shows the update feed of one crowdfunding project under a store header with a follow toggle.
 * initData reads the RaiseDetailBean passed as the "data" intent extra and fills in the store
 * logo, name and follow label. loadListData loads the bean's update-list URL into mWebview.
 * Tapping the follow text sends make_store_atten for the project's store, and on success the
 * locally kept my_is_atten and its label are flipped. Recycler rows render an update's title and
 * its HTML content in a web view of their own.
 */
package com.torrato.babipai.ui.raise;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.RaiseDetailBean;
import com.torrato.babipai.model.bean.RaiseUpListBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.StoreModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public class RaiseUpdateActivity extends RefreshActivity {

    /**
     * Set by RaiseUpdateActivity_ViewBinding; clicks on the back arrow and the follow text go to
     * onViewClicked.
     */
    ImageView imgBack;
    ImageView img_storeLogo;
    TextView tv_storeName;
    TextView tvFollow;
    SimpleWebView mWebview;

    private ArrayList<RaiseUpListBean> upList = null;
    private RaiseDetailBean raiseDetailBean = null;
    private CkdModle ckdModle = null;
    /**
     * Local copy of the follow state: initBar seeds it from the store info, and takeAtten flips it
     * after each successful request.
     */
    private int my_is_atten;//是否关注：1=是，0=否

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raiseupdata;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        // The refresh layout, spacing, orientation and layout manager all come from overridable
        // getters; getSortType returns false here, so the linear branch runs.
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(setRefreshEnabeld());
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // false selects a FixLinearLayoutManager and true a grid with getSpanCount columns;
        // spacing decoration is added only when showDivider returns false.
        if (!getSortType()) {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }
        mEmptyLayout.addView(emptyView());
        // The adapter wraps the shared _dataSource list, and mEmptyLayout is registered as the
        // recycler's empty view.
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(mEmptyLayout);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void initData() {
        Object extra = getIntent().getSerializableExtra("data");
        // A missing extra, or one of another type, leaves raiseDetailBean null, and initBar then
        // returns without changing the header.
        raiseDetailBean = extra instanceof RaiseDetailBean ? (RaiseDetailBean) extra : null;
        initBar();
    }

    private void initBar() {
        // Without a bean or store info, the header views keep their layout values and my_is_atten
        // stays 0.
        if (raiseDetailBean == null) return;
        RaiseDetailBean.StoreInfoBean store_info = raiseDetailBean.getStore_info();
        if (store_info == null) return;
        //logo
        String store_pic = "";
        if (StringUtil.isNotEmpty(store_info.getStore_pic())) {
            store_pic = store_info.getStore_pic();
        }
        ImageLoader.loadCircleImage(this, img_storeLogo, store_pic);
        //店名
        String text = "";
        if (StringUtil.isNotEmpty(store_info.getStore_name())) {
            text = store_info.getStore_name();
        }
        tv_storeName.setText(text);
        //是否关注
        my_is_atten = store_info.getMy_is_atten();
        // Only 1 counts as followed; any other value shows the not-followed label.
        if (my_is_atten == 1) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("未关注");
        }
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // If the field is still null, the extra is read again; with no bean at all the method
        // returns and the web view loads nothing.
        if (raiseDetailBean == null) {
            Object extra = getIntent().getSerializableExtra("data");
            raiseDetailBean = extra instanceof RaiseDetailBean ? (RaiseDetailBean) extra : null;
        }
        if (raiseDetailBean == null) return;

        //加载动态
        mWebview.loadUrl(raiseDetailBean.getUpd_list_url());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int ViewType) {
        // Every row inflates item_raise_updata, whatever the view type.
        return new BaseViewHolder(inflateContentView(R.layout.item_raise_updata));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder _viewHolder, int index, int ViewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder)_viewHolder;
        RaiseUpListBean upBean = (RaiseUpListBean)data;
        //标题
        TextView tv_updata_title = baseViewHolder.findViewById(R.id.tv_updata_title);
        String tvText = "";
        if (StringUtil.isNotEmpty(upBean.getName())) {
            tvText = upBean.getName();
        }
        tv_updata_title.setText(tvText);
        //内容
        SimpleWebView simpleWebView = baseViewHolder.findViewById(R.id.simpleWebView);
        String htmlData = "";
        if (StringUtil.isNotEmpty(upBean.getContent())) {
            htmlData = upBean.getContent();
        }
        // The content is loaded as UTF-8 HTML text with no base URL, so empty content gives an
        // empty page.
        simpleWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

        // Zoom support and larger text are applied on each bind, after the content load has been
        // requested.
        WebSettings settings1 = simpleWebView.getSettings();
        settings1.setSupportZoom(true);
        settings1.setTextSize(WebSettings.TextSize.LARGER);
    }

    public void onViewClicked(View view) {
        // The back arrow closes the screen, and the follow text sends the follow request.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_follow:
                make_store_atten();
                break;
        }
    }

    //关注
    public void make_store_atten() {
        // A new StoreModel is created for each tap.
        StoreModel goodDetailsModle = new StoreModel();
        // The request sends the project's store id. The label changes only after the server reports
        // success, and a failure only shows the error.
        goodDetailsModle.make_store_atten(raiseDetailBean.getStore_id() + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The result is cast but not read; success alone triggers the toggle.
                ResultsModel resultsModel = (ResultsModel) data;
                takeAtten();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    //取关/添加关注
    private void takeAtten() {
        // The same request serves to both follow and unfollow, so the new state comes from
        // flipping the local flag: 1 becomes 0 with a cancel message, and any other value becomes
        // 1.
        if (my_is_atten == 1) {
            my_is_atten = 0;
            tvFollow.setText("未关注");
            ToastUtils.show("取消成功");
        } else {
            my_is_atten = 1;
            tvFollow.setText("已关注");
            ToastUtils.show("关注成功");
        }
    }

    @Override
    protected boolean getSortType() {
        // false makes initView take the linear layout path.
        return false;
    }
}
