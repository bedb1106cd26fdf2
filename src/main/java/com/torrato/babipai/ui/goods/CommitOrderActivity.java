/*
 * Drives the order confirmation screen: it receives the chosen goods, loads the member's default
 * address and an order preview in parallel, lists the previewed goods, and recalculates the
 * payable amount whenever a coupon is picked. Submitting needs both an address id and a loaded
 * preview; on success it hands the payment data to the pay screen and closes. previewOrderBean,
 * counponsBean and addressId are the shared state that display, coupon selection and submission
 * all read.
 */
package com.torrato.babipai.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.custom.SelectCouponPop;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.PreviewOrderBean;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.model.method.OrderModel;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.address.AddressMangerActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

/**
 * 确认订单：收货地址、商品、优惠券、应付金额，提交后去支付
 */
public class CommitOrderActivity extends BaseActivity<OrderModel> {

    private TextView mTxtUserName;
    private TextView mTxtUserPhone;
    private TextView mTxtAddress;
    private TextView mTxtAddressEmpty;
    private LinearLayout mLayoutGoods;
    private TextView mTxtCoupon;
    private TextView mTxtGoodsAmount;
    private TextView mTxtFreight;
    private TextView mTxtCouponPrice;
    private TextView mTxtPayAmount;

    /**
     * car_id 为"规格id|数量"(多件以逗号分隔)，购物车结算时 if_cart 为 1
     */
    private DpGoodsModel dpGoodsModel;
    /**
     * Stays null until buy_step1 succeeds; coupon selection and submission both do nothing before
     * then.
     */
    private PreviewOrderBean previewOrderBean;
    private CounponsBean counponsBean;
    /**
     * Zero means no usable address; commitOrder refuses to submit while it is zero.
     */
    private int addressId;

    /**
     * The goods model travels as a Serializable extra under "goods", which initData reads back.
     */
    public static void showCommitOrderActivity(Context context, DpGoodsModel dpGoodsModel) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra("goods", dpGoodsModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("确认订单").setBackgroundColor(R.color.app_color)
                .builder();
    }

    @Override
    protected void initView() {
        mTxtUserName = (TextView) findViewById(R.id.tv_userName);
        mTxtUserPhone = (TextView) findViewById(R.id.tv_userPhone);
        mTxtAddress = (TextView) findViewById(R.id.tv_userAre);
        mTxtAddressEmpty = (TextView) findViewById(R.id.tv_locatinEmpty);
        mLayoutGoods = (LinearLayout) findViewById(R.id.layout_goods);
        mTxtCoupon = (TextView) findViewById(R.id.txt_coupon);
        mTxtGoodsAmount = (TextView) findViewById(R.id.txt_goods_amount);
        mTxtFreight = (TextView) findViewById(R.id.txt_freight);
        mTxtCouponPrice = (TextView) findViewById(R.id.txt_coupon_price);
        mTxtPayAmount = (TextView) findViewById(R.id.tv_payMount);
        // The address manager is opened with true as its flag; a picked address comes back through
        // onActivityResult.
        findViewById(R.id.rl_location).setOnClickListener(v -> AddressMangerActivity.showAddressMangerActivity(this, true));
        findViewById(R.id.layout_coupon).setOnClickListener(v -> selectCoupon());
        findViewById(R.id.tv_goPay).setOnClickListener(v -> commitOrder());
    }

    @Override
    protected void initData() {
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("goods");
        // The address request and the preview request run independently, so either may answer
        // first; neither display depends on the other.
        getDefaultAddress();
        previewOrder();
    }

    private void getDefaultAddress() {
        new AddressModel().member_default_address(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                setAddress((DpMemberAddressModel) object);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                setAddress(null);
            }
        });
    }

    private void setAddress(DpMemberAddressModel address) {
        // An address with id 0 counts as missing, same as null, so a failed lookup and an empty
        // result show the same empty-address hint.
        boolean has = address != null && address.id != 0;
        addressId = has ? address.id : 0;
        mTxtAddressEmpty.setVisibility(has ? View.GONE : View.VISIBLE);
        mTxtUserName.setVisibility(has ? View.VISIBLE : View.GONE);
        mTxtUserPhone.setVisibility(has ? View.VISIBLE : View.GONE);
        mTxtAddress.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            mTxtUserName.setText(address.name);
            // The phone is passed through hidePhone before display rather than shown in full.
            mTxtUserPhone.setText(StringUtil.hidePhone(address.mobile));
            mTxtAddress.setText(address.address + "  " + address.detail);
        }
    }

    private void previewOrder() {
        // The preview is requested with car_id, the same string whose segments later supply each
        // item's quantity.
        mModel.buy_step1(dpGoodsModel.car_id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                previewOrderBean = (PreviewOrderBean) object;
                showGoods();
                showAmount();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void showGoods() {
        // Clearing first lets this be called again without duplicating rows.
        mLayoutGoods.removeAllViews();
        if (previewOrderBean.goods_list == null) {
            return;
        }
        for (int i = 0; i < previewOrderBean.goods_list.size(); i++) {
            DpGoodsModel goods = previewOrderBean.goods_list.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_commit_order_goods, mLayoutGoods, false);
            // Rows follow goods_list order, which quantity(i) relies on to match car_id segments
            // by position.
            ImageLoader.loadImage(this, (ImageView) view.findViewById(R.id.iv_goods_image), goods.image);
            ((TextView) view.findViewById(R.id.tv_goodsName)).setText(goods.name);
            ((TextView) view.findViewById(R.id.tv_goodsContent)).setText(goods.choose_spec_info == null ? ""
                    : "规格:" + goods.choose_spec_info.getSpec_name());
            ((TextView) view.findViewById(R.id.tv_goodsPrice)).setText(StringUtil.getPriceString(goods.price));
            ((TextView) view.findViewById(R.id.tv_goodsNum)).setText("x" + quantity(i));
            mLayoutGoods.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 第 i 件商品的数量：商品顺序与 car_id 里的各段相同，数量取自对应段的"|"之后，没有时为 1
     */
    private String quantity(int i) {
        // Example: car_id "12|2,15|1" gives "2" for i = 0 and "1" for i = 1; an index past the
        // last segment, or a segment with no "|", falls back to "1".
        String[] items = dpGoodsModel.car_id.split(",");
        String[] part = i < items.length ? items[i].split("\\|") : new String[0];
        return part.length > 1 ? part[1] : "1";
    }

    /**
     * 应付 = 商品总额 + 运费 - 优惠(代金券减面额，折扣券按折扣；店铺券(s_id≠0)只算该店铺的商品)
     */
    private void showAmount() {
        // Example with no coupon: goods 100 and freight "10" show a payable 110; with a type 1
        // coupon of 30 it shows 80.
        double goodsAmount = previewOrderBean.goods_amount;
        double freight = parse(previewOrderBean.freight_price_amount);
        double off = 0;
        if (counponsBean != null) {
            double base = goodsAmount;
            if (counponsBean.getS_id() != 0 && previewOrderBean.goods_list != null) {
                base = 0;
                for (int i = 0; i < previewOrderBean.goods_list.size(); i++) {
                    DpGoodsModel goods = previewOrderBean.goods_list.get(i);
                    // For a store coupon with s_id 7, only goods whose store_id is 7 add price
                    // times quantity, so goods of other stores get no discount.
                    base += goods.store_id == counponsBean.getS_id() ? parse(goods.price) * parse(quantity(i)) : 0;
                }
            }
            if (counponsBean.getType() == 1) {
                // A voucher never takes more than its base: face value 80 on a base of 50 takes
                // off 50.
                off = Math.min(base, parse(counponsBean.getPre_amount()));
                mTxtCoupon.setText("-￥" + counponsBean.getPre_amount());
            } else {
                // 折扣写作"8"(8折)或"0.8"
                double ratio = parse(counponsBean.getDis_ratio());
                // Both forms end as a fraction: "8" becomes 0.8 and "0.8" stays 0.8, so a base of
                // 100 takes off 20; a ratio of zero or an unparsable value takes off nothing.
                ratio = ratio > 1 ? ratio / 10 : ratio;
                off = ratio > 0 ? base * (1 - ratio) : 0;
                mTxtCoupon.setText(counponsBean.getDis_ratio() + "折");
            }
        } else {
            // Before any coupon is chosen, the coupon line shows how many are available instead of
            // a deduction.
            mTxtCoupon.setText(previewOrderBean.coupon_count > 0 ? previewOrderBean.coupon_count + "张可用" : "暂无可用");
        }
        mTxtGoodsAmount.setText("￥" + StringUtil.scienceNumber(goodsAmount, false));
        mTxtFreight.setText(freight > 0 ? "￥" + StringUtil.scienceNumber(freight, false) : "包邮");
        mTxtCouponPrice.setText("-￥" + StringUtil.scienceNumber(off, false));
        mTxtPayAmount.setText("￥" + StringUtil.scienceNumber(goodsAmount + freight - off, false));
    }

    /**
     * Any unparsable text, including null, counts as 0, so a bad price or freight shows as zero
     * instead of crashing the screen.
     */
    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return 0;
        }
    }

    private void selectCoupon() {
        if (previewOrderBean == null || previewOrderBean.coupon_list == null) {
            return;
        }
        SelectCouponPop pop = new SelectCouponPop(this, previewOrderBean.coupon_list);
        // Each pick replaces the previous coupon and redraws all amounts.
        pop.setICallback(bean -> {
            counponsBean = bean;
            showAmount();
        });
        new XPopup.Builder(this).asCustom(pop).show();
    }

    private void commitOrder() {
        if (addressId == 0) {
            ToastUtils.show("请选择收货地址");
            return;
        }
        if (previewOrderBean == null) {
            return;
        }
        // No coupon is sent as an empty id.
        String mcId = counponsBean == null ? "" : counponsBean.getId() + "";
        String lotNumId = dpGoodsModel.my_lot_info == null ? "" : dpGoodsModel.my_lot_info.lot_num;
        mModel.buy_step2(dpGoodsModel.car_id, dpGoodsModel.if_cart, addressId + "", mcId, lotNumId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                PayBean payBean = (PayBean) object;
                // if_cart is copied onto the pay data because the pay screen receives only the
                // PayBean.
                payBean.if_cart = dpGoodsModel.if_cart;
                PublicPayActivity.newInstance(CommitOrderActivity.this, PayType.提交商品订单.getCode(), payBean);
                // 已提交的订单不能再回到这里重复提交
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10004 that carries data replaces the shown
        // address from its "address" extra.
        if (requestCode == 10004 && resultCode == Activity.RESULT_OK && data != null) {
            setAddress((DpMemberAddressModel) data.getSerializableExtra("address"));
        }
    }
}
