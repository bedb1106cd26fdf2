/*
 * Shows an order confirmation screen for one item passed in the intent extra "data", lets the user
 * choose a quantity and a delivery address, then submits the order and opens a payment screen.
 * initData fills the item views and starts an asynchronous address fetch. The fetch callback and
 * onActivityResult both go through setAddress, which writes the shared addressId. The quantity
 * buttons change selectCount and the totals. The submit click sends addressId and selectCount
 * through CkdModle, but only once addressId is non-zero.
 */
package com.torrato.babipai.ui.raise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.RaiseReportBean;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.address.AddressMangerActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class RaiseBuyActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.tv_userAre)
    TextView tvUserAre;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_goodsContent)
    TextView tvGoodsContent;
    @BindView(R.id.img_order_goodsMain)
    ImageView imgOrderGoodsMain;
    @BindView(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_yunFei)
    TextView tvYunFei;
    @BindView(R.id.tv_heJiPrice)
    TextView tvHeJiPrice;
    @BindView(R.id.tv_payMount)
    TextView tvPayMount;
    @BindView(R.id.tv_goPay)
    TextView tvGoPay;
    @BindView(R.id.tv_locatinEmpty)
    TextView tv_locatinEmpty;
    @BindView(R.id.tv_less)
    SuperShapeTextView tvLess;
    @BindView(R.id.tv_num)
    SuperShapeTextView tvNum;
    @BindView(R.id.tv_add)
    SuperShapeTextView tvAdd;
    @BindView(R.id.tv_selectCount)
    TextView tv_selectCount;
    @BindView(R.id.tv_isXL)
    SuperShapeTextView tv_isXL;
    /**
     * Created on the first submit and reused by later submits.
     */
    private CkdModle ckdModle = null;
    /**
     * Read from the "data" extra in initData; if the extra is absent it stays null and the item
     * views keep their layout content.
     */
    private RaiseReportBean raiseReportBean = null;
    /**
     * Quantity to order; starts at 1 and is changed only by selectCount, which never lets it drop
     * below 1.
     */
    private int selectCount = 1;
    /**
     * Unit price parsed in initData; it stays 0 when no item was passed, so the totals then read
     * 0.
     */
    double price = 0;

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_buy;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("提交订单").setBackgroundColor(R.color.app_color)
                .builder();
    }

    @Override
    protected void initData() {
        // Started before the intent is read and answered later through a callback, so the address
        // views may fill in after the item views.
        getAddressList(true);
        raiseReportBean = (RaiseReportBean) getIntent().getSerializableExtra("data");

        if (raiseReportBean != null) {
            // The limit badge shows only when is_limit is exactly 1, the same test selectCount
            // uses before it enforces one_limit.
            if (raiseReportBean.getIs_limit() == 1) {
                tv_isXL.setVisibility(View.VISIBLE);
            } else {
                tv_isXL.setVisibility(View.GONE);
            }
            // An empty or missing price falls back to "0.0". The labels below use Double.toString,
            // so 12.5 shows as "￥12.5" until a quantity change reformats it to two decimals.
            price = Double.parseDouble(StringUtil.isNotEmpty(raiseReportBean.getPrice()) ? raiseReportBean.getPrice() : "0.0");
            tvGoodsPrice.setText("￥" + price);
            tvHeJiPrice.setText("￥" + price);
            tvPayMount.setText("￥" + price);
            String name = StringUtil.isNotEmpty(raiseReportBean.getName()) ? raiseReportBean.getName() : "";
            tvGoodsName.setText(name);
            String title = StringUtil.isNotEmpty(raiseReportBean.getTitle()) ? raiseReportBean.getTitle() : "";
            tvGoodsContent.setText(title);
            String img = StringUtil.isNotEmpty(raiseReportBean.getImage()) ? raiseReportBean.getImage() : "";
            ImageLoader.loadRoundImage(this, imgOrderGoodsMain, img, getResources().getDimensionPixelSize(R.dimen.widget_size_8));
            String pubTime = StringUtil.isNotEmpty(raiseReportBean.getPub_time()) ? raiseReportBean.getPub_time() : "";
            tvTime.setText("预计" + pubTime + "开始发货");
        }
    }

    @OnClick({R.id.rl_location, R.id.tv_goPay, R.id.tv_less, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                AddressMangerActivity.showAddressMangerActivity(RaiseBuyActivity.this, true);
                break;
            case R.id.tv_less://减
                selectCount(false);
                break;
            case R.id.tv_add://加
                selectCount(true);
                break;
            case R.id.tv_goPay://提交订单
                // addressId stays 0 until setAddress receives a non-null address, so submitting is
                // blocked until a default address loads or one is picked.
                if (addressId == 0) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }
                upOrder();
                break;
        }
    }

    /**
     * Keeps selectCount at 1 or more. The upper bound is one_limit only when is_limit is 1;
     * otherwise it has no ceiling. All three price labels are refreshed together. For example,
     * price 12.5 with count 3 shows "￥37.50".
     */
    private void selectCount(Boolean add) {
        if (add) {
            if (raiseReportBean.getIs_limit() == 1) {
                // The check runs before the increment. With one_limit 2, a tap at count 1 raises
                // the count to 2; the next tap shows the limit toast and returns before any label
                // changes.
                if (selectCount == raiseReportBean.getOne_limit()) {
                    ToastUtils.show("每人限购" + raiseReportBean.getOne_limit() + "份");
                    return;
                }
            }
            selectCount++;
        } else {
            // At 1, a tap on minus leaves the count unchanged but still rewrites the labels below.
            if (selectCount != 1) {
                selectCount--;
            }
        }
        tvNum.setText("" + selectCount);
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        tvHeJiPrice.setText("￥" + String.format(Locale.US, "%.2f", price * selectCount));
        tvPayMount.setText("￥" + String.format(Locale.US, "%.2f", price * selectCount));
        tv_selectCount.setText("共" + selectCount + "件  应付款：");
    }

    private void upOrder() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        if (raiseReportBean == null) {
            // Re-reads the extra when the field is still null at submit time.
            raiseReportBean = (RaiseReportBean) getIntent().getSerializableExtra("data");
        }
        // An id of 0 is sent as an empty string and any other id as its decimal text; addressId
        // and selectCount are sent as decimal text as well.
        ckdModle.add_crowd_order(raiseReportBean.getId() == 0 ? "" : raiseReportBean.getId() + ""
                , addressId + "", selectCount + "", new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object object) {
                        PayBean zhifubao = (PayBean) object;
                        // The result is cast to PayBean and passed with the code of PayType.众筹支付
                        // to the payment screen; finish() then removes this screen so back
                        // navigation skips it.
                        PublicPayActivity.newInstance(RaiseBuyActivity.this, PayType.众筹支付.getCode(), zhifubao);

                        finish();
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        // On failure the screen stays open with the same count and address, so the
                        // user can submit again.
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
    }

    private int addressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 10004 that carries data is handled. The
            // "address" extra then replaces any default address, and a null extra resets the
            // screen to the empty state.
            if (requestCode == 10004 && data != null) {
                Serializable serializableExtra = data.getSerializableExtra("address");
                setAddress((DpMemberAddressModel) serializableExtra);
            }
        }
    }

    /**
     * 地址
     */
    private void getAddressList(boolean isSelect) {
        // A new AddressModel is made for each call, and the isSelect flag is passed through
        // unchanged.
        AddressModel addressModel = new AddressModel();
        addressModel.address_list(isSelect, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ArrayList<DpMemberAddressModel> baseModels = (ArrayList<DpMemberAddressModel>) object;
                if (null != baseModels && baseModels.size() != 0) {
                    DpMemberAddressModel dpMemberAddressModel = null;
                    // The loop scans the whole list, so if several entries have is_default 1 the
                    // last one wins. If none does, setAddress(null) shows the empty state even
                    // though addresses exist.
                    for (int i = 0; i < baseModels.size(); i++) {
                        if (baseModels.get(i).is_default == 1) {
                            dpMemberAddressModel = baseModels.get(i);
                        }
                    }
                    setAddress(dpMemberAddressModel);
                } else {
                    setAddress(null);
                }
            }

            // Failure leaves addressId and the address views as they were.
            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }


    /**
     * Keeps addressId and the address views in step. A non-null address shows the name, masked
     * phone and address and stores the id. Null hides those views, shows the empty hint and resets
     * addressId to 0, which blocks submission.
     */
    private void setAddress(DpMemberAddressModel address) {
        if (null != address) {
            tv_locatinEmpty.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserAre.setVisibility(View.VISIBLE);

            addressId = address.id;
            String name = StringUtil.isNotEmpty(address.name) ? address.name : "";
            tvUserName.setText(name);
            String phone = StringUtil.isNotEmpty(address.mobile) ? address.mobile : "";
            tvUserPhone.setText(StringUtil.hidePhone(phone));
            String addressStr = StringUtil.isNotEmpty(address.address) ? address.address : "";
            String detail = StringUtil.isNotEmpty(address.detail) ? address.detail : "";
            // Two spaces separate the area from the detail; a missing part becomes an empty string
            // rather than "null".
            tvUserAre.setText(addressStr + "  " + detail);
        } else {
            addressId = 0;
            tv_locatinEmpty.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            tvUserPhone.setVisibility(View.GONE);
            tvUserAre.setVisibility(View.GONE);
        }
    }
}
