/*
 * Bottom popup for buying one goods item: it shows the image, name, price, stock and a single
 * preselected spec and lets the user step the quantity. Either action button marks the spec with
 * addCar, closes the popup and passes the quantity and spec to the callback.
 */
package com.torrato.babipai.custom;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.GoodsSpec;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback2;
import com.torrato.foundation.glide.ImageLoader;

/**
 * 加入购物车/立即购买弹窗：选规格和数量，回调数量和规格；规格的 addCar 标明点的是"加入购物车"
 */
public class AddToCar extends BottomPopupView {

    private DpGoodsModel dpGoodsModel;
    private GoodsSpec goodsSpec;
    /**
     * Quantity, starting at 1 and kept between 1 and the stock by setNumber.
     */
    private int number = 1;
    private TextView mTxtNum;
    /**
     * Receives the quantity and the chosen spec.
     */
    private ICallback2<Integer, GoodsSpec> callback;

    public AddToCar(Context context, DpGoodsModel dpGoodsModel) {
        super(context);
        this.dpGoodsModel = dpGoodsModel;
    }

    public void setICallback(ICallback2<Integer, GoodsSpec> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This is the model's own spec object, so setAddCar later writes into
        // dpGoodsModel.choose_spec_info too.
        goodsSpec = dpGoodsModel.choose_spec_info;
        if (goodsSpec == null) {
            // 没有规格的商品按默认规格(id 0)卖原价
            goodsSpec = new GoodsSpec();
            goodsSpec.setSpec_name("默认");
            goodsSpec.setSpec_price(dpGoodsModel.price);
        }
        ImageLoader.loadImage(getContext(), (ImageView) findViewById(R.id.iv_goods_image), dpGoodsModel.image);
        ((TextView) findViewById(R.id.txt_goods_name)).setText(dpGoodsModel.name);
        ((TextView) findViewById(R.id.txt_goods_price)).setText("￥" + goodsSpec.getSpec_price());
        ((TextView) findViewById(R.id.txt_stock)).setText("库存" + dpGoodsModel.stock + "件");
        CheckedTextView spec = (CheckedTextView) findViewById(R.id.txt_spec);
        spec.setText(goodsSpec.getSpec_name());
        spec.setChecked(true);
        mTxtNum = (TextView) findViewById(R.id.txt_num);
        mTxtNum.setText("" + number);
        findViewById(R.id.txt_less).setOnClickListener(v -> setNumber(number - 1));
        findViewById(R.id.txt_add).setOnClickListener(v -> setNumber(number + 1));
        findViewById(R.id.txt_add_car).setOnClickListener(v -> commit(true));
        findViewById(R.id.txt_buy).setOnClickListener(v -> commit(false));
        findViewById(R.id.iv_close_pop).setOnClickListener(v -> dismiss());
    }

    private void setNumber(int num) {
        // Quantities below 1 are ignored without a message.
        if (num < 1) {
            return;
        }
        // Stock of 0 or less puts no cap on quantity; otherwise, with stock 3 at quantity 3,
        // tapping + shows 库存不足 and keeps 3.
        if (dpGoodsModel.stock > 0 && num > dpGoodsModel.stock) {
            ToastUtils.show("库存不足");
            return;
        }
        number = num;
        mTxtNum.setText("" + number);
    }

    private void commit(boolean isAddCar) {
        goodsSpec.setAddCar(isAddCar);
        // Closes first, then reports; without a callback the tap only closes the popup.
        dismiss();
        if (callback != null) {
            callback.callback(number, goodsSpec);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_to_car;
    }
}
