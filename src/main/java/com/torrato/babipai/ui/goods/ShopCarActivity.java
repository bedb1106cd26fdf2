/*
 * Shows the shopping cart and lets the user check items, change quantities, delete items and go to
 * checkout. getShopCarList fetches the cart, replaces shopCarBeans and rebuilds the adapter
 * through initShopCar. Pull-to-refresh, both delete paths and the first load all end in that
 * reload. Each bean in shopCarBeans carries its own checked flag and goods_num, and
 * calculatePrice, getGoodsId and getSpecificationId read that shared list. isEdit switches the
 * bottom bar between a total-and-checkout view and a delete view, and row add/minus taps come back
 * through callback.
 */
package com.torrato.babipai.ui.goods;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.ShopCarBean;
import com.torrato.babipai.model.method.ShopCarModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.babipai.viewholder.ShopCarViewHolder;
import com.torrato.babipai.widget.CheckImageView;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Implementing ICallback2 lets each row's quantity buttons report to this activity with the tapped
 * view and its bean.
 */
public class ShopCarActivity extends BaseActivity<ShopCarModel> implements ICallback2<View, ShopCarBean> {
    protected LinearLayout mEmptyLayout;
    RelativeLayout mRelativeBar;
    RecyclerViewEmptySupport mGoodsList;
    SmartRefreshLayout sMartRefreshLayout;
    CheckedTextView mCkSelectAll;
    TextView mTxtAllPrice;
    LinearLayout mLayoutAllPrice;
    TextView mTxtBalance;
    ImageView mIvDeleteGoods;
    /**
     * The adapter stays null until the first successful load, so changeEdit and selectAll check it
     * before notifying.
     */
    private BaseRecyclerViewAdapter adapter;
    /**
     * A successful load replaces this list, and the new adapter is built on that same list, so
     * bean changes made here show up on the next rebind.
     */
    private ArrayList<ShopCarBean> shopCarBeans = new ArrayList<>();
    /**
     * When false, the bar shows the total and checkout; when true, it shows delete. Rows also read
     * it when bound.
     */
    private boolean isEdit;
    ImageView mLeftImage;
    TextView mCenterTitle;
    TextView mRightTitle;

    @Override
    protected ShopCarModel createModel() {
        return new ShopCarModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car_layout;
    }


    @Override
    protected void initView() {
        // layout_content receives the inflated empty view and then serves as the list's empty
        // view.
        mEmptyLayout = findViewById(R.id.layout_content);
        mEmptyLayout.addView(emptyView());
        mGoodsList.setEmptyView(mEmptyLayout);
        mGoodsList.setLayoutManager(new LinearLayoutManager(this));

        mGoodsList.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes notifyItemChanged redraw a row at once, without the change
        // animation.
        mGoodsList.getItemAnimator().setChangeDuration(0);

        sMartRefreshLayout.setEnableLoadMore(true);

        // Refreshing reloads the whole cart; the refresh indicator is stopped in the success
        // branch of getShopCarList.
        sMartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getShopCarList();//获取购物车列表
        });
    }

    protected View emptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        ImageView iv_image = emptyView.findViewById(R.id.iv_image);
        TextView txt_message_info = emptyView.findViewById(R.id.txt_message_info);
        iv_image.setImageResource(R.mipmap.icon_no_goods);
        txt_message_info.setText("暂无商品");
        return emptyView;
    }

    @Override
    protected void initData() {
        getShopCarList();
    }

    @Override
    protected void setTitleBar() {

    }

    //获取购物车列表
    private void getShopCarList() {
        new ShopCarModel().cart_list(new BaseModel.BaseModelIB<ArrayList<ShopCarBean>>() {
            @Override
            public void successful(ArrayList<ShopCarBean> shopCarBeans) {
                sMartRefreshLayout.finishRefresh();
                // The fetched list replaces the old one, so any checks made on the old beans are
                // gone.
                ShopCarActivity.this.shopCarBeans = shopCarBeans;
                initShopCar(ShopCarActivity.this.shopCarBeans);
                // Select-all is reset to match the reloaded list.
                mCkSelectAll.setChecked(false);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    //删除商品
    private void deleteGoods() {
        // The id string is empty when nothing is checked, so no request is sent. This path sends
        // comma-joined cart ids, as the single-row delete does.
        if (TextUtils.isEmpty(getGoodsId())) {
            ToastUtils.show("请选择商品");
            return;
        }
        // The id string is rebuilt from the same checked beans. On success the whole cart is
        // reloaded instead of removing rows locally.
        new ShopCarModel().del_cart(getGoodsId(), new BaseModel.BaseModelIB<Object>() {
            @Override
            public void successful(Object result) {
                getShopCarList();//获取购物车列表
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }


    //删除商品
    private void deleteGoods(String cart_ids) {
        // The row's delete button uses this path, sending one cart id as a string.
        new ShopCarModel().del_cart(cart_ids, new BaseModel.BaseModelIB<Object>() {
            @Override
            public void successful(Object result) {
                getShopCarList();//获取购物车列表
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    //更改商品数量
    private void cart_edit_quantity(int cart_id, int quantity) {
        // updateShopCarBean runs only after the server accepts the change, and it redraws that one
        // row.
        new ShopCarModel().cart_edit_quantity("" + cart_id, quantity, new BaseModel.BaseModelIB<Object>() {
            @Override
            public void successful(Object result) {
                updateShopCarBean(cart_id, quantity);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void initShopCar(ArrayList<ShopCarBean> shopCarBeans) {
        // A new adapter is created on every load and bound to the list passed in.
        adapter = new BaseRecyclerViewAdapter(this, shopCarBeans) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int index, int position, Object item) {
                ShopCarViewHolder shopCarViewHolder = (ShopCarViewHolder) viewHolder;
                ShopCarBean shopCarBean = (ShopCarBean) item;
                // The row gets isEdit so it can draw itself in edit or checkout mode.
                shopCarViewHolder.updateGoddsInfo(ShopCarActivity.this, shopCarBean, isEdit);
                shopCarViewHolder.setiCallback1(ShopCarActivity.this);
                CheckImageView checkImageView = (CheckImageView) shopCarViewHolder.findViewById(R.id.iv_check);

                // The total is recomputed on every row bind, so each notifyDataSetChanged (a check
                // toggle, select-all or an edit switch) also refreshes the price.
                calculatePrice();
                DpGoodsModel dpGoodsModel = shopCarBean.goods_info;
                // Goods with status 2 get a disabled checkbox and the un_enabled icon; selectAll
                // skips them as well.
                checkImageView.setEnabled(dpGoodsModel.status == 2 ? false : true);
                if (dpGoodsModel.status == 2) {
                    checkImageView.setImageResource(R.mipmap.un_enabled);
                }
                checkImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox is toggled first and its new state is copied to the bean,
                        // so the bean stays the source that calculatePrice and the id builders
                        // read.
                        checkImageView.toggle();
                        shopCarBean.setChecked(checkImageView.isChecked());
                        notifyDataSetChanged();
                    }
                });
                shopCarViewHolder.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGoods("" + shopCarBean.id);
                    }
                });


            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new ShopCarViewHolder(inflateContentView(R.layout.item_shop_car_layout));
            }

        };
        adapter.setChoiceMode(2);
        mGoodsList.setAdapter(adapter);
        // The total is also computed here, because an empty list binds no rows and would otherwise
        // leave the price unset.
        calculatePrice();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_balance:
                // The string has the form "specId|count" for each checked bean; for example, spec
                // 3 with 2 items and spec 7 with 1 item gives "3|2,7|1".
                if (TextUtils.isEmpty(getSpecificationId())) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                DpGoodsModel dpGoodsModel = new DpGoodsModel();
                dpGoodsModel.car_id = getSpecificationId();
                dpGoodsModel.if_cart = 1;
                CommitOrderActivity.showCommitOrderActivity(this, dpGoodsModel);
                break;
            case R.id.left_image:
                finish();
                break;
            case R.id.right_title:
                changeEdit(!isEdit);
                break;
            case R.id.ck_select_all:
                // The checkbox is toggled before its new state is read and applied to every bean.
                mCkSelectAll.toggle();
                selectAll(mCkSelectAll.isChecked());
                break;
            case R.id.iv_delete_goods:
                deleteGoods();
                break;

        }
    }

    //变换编辑的界面
    private void changeEdit(boolean isEdit) {
        // The old this.isEdit is tested before it is overwritten. Leaving edit mode restores the
        // total and checkout, while entering it shows delete and hides them. Only the select-all
        // box is unchecked; bean checks are kept.
        mCkSelectAll.setChecked(false);
        if (this.isEdit) {
            this.isEdit = isEdit;
            mRightTitle.setText("编辑");
            mIvDeleteGoods.setVisibility(View.GONE);
            mTxtBalance.setVisibility(View.VISIBLE);
            mLayoutAllPrice.setVisibility(View.VISIBLE);
        } else {
            this.isEdit = isEdit;
            mRightTitle.setText("完成");
            mIvDeleteGoods.setVisibility(View.VISIBLE);
            mTxtBalance.setVisibility(View.GONE);
            mLayoutAllPrice.setVisibility(View.GONE);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    //全选
    private void selectAll(boolean b) {
        for (int i = 0; i < shopCarBeans.size(); i++) {
            // Beans with status 2 keep whatever checked flag they already had.
            if (shopCarBeans.get(i).goods_info.status != 2) {
                shopCarBeans.get(i).setChecked(b);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    //计算价格
    private void calculatePrice() {
        // The total is the sum of goods_num times the parsed spec_price over the checked beans.
        // For example, 2 × "12.50" plus 1 × "3" gives "￥28.00". A spec_price that is not a number
        // makes parseDouble throw.
        mTxtAllPrice.setText("");
        double price = 0;
        for (int i = 0; i < shopCarBeans.size(); i++) {
            if (shopCarBeans.get(i).isChecked()) {
                int goods_num = shopCarBeans.get(i).goods_num;
                double speCharge = Double.parseDouble(shopCarBeans.get(i).goods_info.choose_spec_info.getSpec_price());
                price = price + goods_num * speCharge;
            }
        }

        mTxtAllPrice.setText(String.format("￥%.2f", price));
    }

    /**
     * This is a linear search by cart id. It updates only the first match, and an id that is not
     * in the list changes nothing.
     */
    private void updateShopCarBean(int cartId, int goods_num) {
        for (int i = 0; i < shopCarBeans.size(); i++) {
            if (cartId == shopCarBeans.get(i).id) {
                shopCarBeans.get(i).goods_num = goods_num;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //获取商品id
    private String getGoodsId() {
        StringBuilder goodsId = new StringBuilder();
        for (int i = 0; i < shopCarBeans.size(); i++) {
            if (shopCarBeans.get(i).isChecked()) {
                goodsId.append("" + shopCarBeans.get(i).id);
                goodsId.append(",");
            }
        }
        // The trailing comma is cut, so cart ids 5 and 9 give "5,9". No selection gives "".
        String string = goodsId.toString();
        if (string.length() > 0) {
            return string.substring(0, string.lastIndexOf(","));
        }
        return "";
    }

    //获取商品规格id
    private String getSpecificationId() {
        // It follows the same trailing-comma trimming as getGoodsId, but each entry pairs the
        // chosen spec id with the bean's count.
        StringBuilder Id = new StringBuilder();
        for (int i = 0; i < shopCarBeans.size(); i++) {
            if (shopCarBeans.get(i).isChecked()) {
                Id.append(shopCarBeans.get(i).getGoods_info().choose_spec_info.getId() + "|" + shopCarBeans.get(i).goods_num);
                Id.append(",");
            }
        }
        String specId = Id.toString();
        if (specId.length() > 0) {
            return specId.substring(0, specId.lastIndexOf(","));
        }
        return "";
    }

    @Override
    public void callback(View view, ShopCarBean bean) {
        // The count is changed on the bean before the request is sent. Any view other than add or
        // minus sends the count unchanged.
        if (view.getId() == R.id.iv_add_goods) {
            bean.goods_num = bean.goods_num + 1;
        } else if (view.getId() == R.id.iv_minus_goods) {
            bean.goods_num = bean.goods_num - 1;
        }
        cart_edit_quantity(bean.id, bean.goods_num);
    }
}
