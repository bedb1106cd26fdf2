/*
 * Shows a paged, refreshable list of dynamics that match a search keyword. The keyword arrives as
 * the intent extra "keyword" and is placed in the search box. Every page request reads the box's
 * current text, so editing the box and tapping search changes what later pages fetch. Each row is
 * a DynamicViewHolder whose follow, like and prize taps come back to this activity. The activity
 * forwards them to ItemClick with itself as the ICallback, and that callback reloads the list.
 */
package com.torrato.babipai.ui.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.ui.dynamic.holder.DynamicViewHolder;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

public class SearchDynamicActivity extends RefreshActivity<DpDynamicModel, DynamicModel> implements ICallback2<DpDynamicModel, View>, ICallback {

    SuperShapeEditText mEdtSearch;
    ImageView mIvBack;
    TextView mTxtSearch;
    private String keyword;

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // The keyword is read from the search box at call time, not from the keyword field. kPage
        // is not declared here, so it comes from the base class's paging state.
        mModel.dynamic_list(kPage, 2, 2, null, getKeyword(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The payload is cast without checking its element type, and a payload that is not
                // an ArrayList throws ClassCastException here.
                ArrayList<DpDynamicModel> list = (ArrayList<DpDynamicModel>) object;
                setListData(list);
            }

            // On failure the error is shown and an empty result is applied, so earlier results
            // are not left shown.
            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
                setListData(new ArrayList<DpDynamicModel>());
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // This writes into mEdtSearch, so it relies on the box being bound before initView runs.
        // When the extra is missing, setText(null) leaves the box empty and the first search sends
        // empty text.
        keyword = getIntent().getStringExtra("keyword");
        mEdtSearch.setText(keyword);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicViewHolder(inflateContentView(R.layout.item_user_dynamic_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        DynamicViewHolder viewHolder = ((DynamicViewHolder) holder);
        DpDynamicModel dpDynamic = (DpDynamicModel) data;
        viewHolder.updateUI(dpDynamic);
        viewHolder.setCallback(this);
        // The click listener is replaced on every bind, so a recycled holder opens the detail
        // screen for the item it now shows.
        viewHolder.itemView.setOnClickListener(v -> IntentHelper.startActivity(this, DynamicDetailActivity.class, dpDynamic));
    }


    @Override
    protected DynamicModel createModel() {
        return new DynamicModel();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    private String getKeyword() {
        return mEdtSearch.getText().toString();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_search:
                // Reloads the list from page 1 using the current box text.
                loadData();
                break;
        }
    }

    @Override
    public void callback(DpDynamicModel data, View view) {
        // Dispatches on the tapped view's id, and any id other than these three falls through with
        // no action.
        if (view.getId() == R.id.txt_attention) {
            CheckedTextView ck = (CheckedTextView) view;
            // The checked state is read at tap time, so it is the state shown before ItemClick
            // acts. Ids are sent as strings by concatenating them with an empty string.
            ItemClick.getItemClick().make_member_atten(ck.isChecked(), data.be_id + "", this);
        } else if (view.getId() == R.id.txt_like) {
            ItemClick.getItemClick().make_col(data.id + "", 2, this);
        } else if (view.getId() == R.id.txt_prize) {
            ItemClick.getItemClick().make_zan(data, this);
        }
    }

    @Override
    public void callback() {
        // Runs when an ItemClick action calls back through the ICallback it was given. It
        // re-requests the current kPage with the box's current text and does not reset to page 1.
        loadListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dynamic;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }
}
