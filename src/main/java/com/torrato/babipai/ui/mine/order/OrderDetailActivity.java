/*
 * Shows one order's details. initView reads the status and id extras and asks
 * CkdModle.my_order_detail for the order; only on success are the adapter, header and footer
 * built. The header shows the address and status and then sets the action buttons, and the footer
 * shows prices, freight and times. Button visibility and the time rows depend on the status passed
 * in the intent, not on a status read from the fetched order. onViewClicked routes taps, and
 * cancel, receive and delete go through a confirm dialog to updataOrder, which on success posts
 * "refresh_orderList" and closes the screen.
 */
package com.torrato.babipai.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.OrderType;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.OrderDetailBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.ui.mine.order.adapter.OrderDetailAdapter;
import com.torrato.babipai.utils.StatusBarUtil;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.alertdialog.DialogHelper;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity {


    private int orderId;
    /**
     * Status code from the intent. It decides the header label, the action buttons and which time
     * rows the footer shows.
     */
    private int orderStatus;
    RecyclerView recyclerViewOrderDetail;

    Button btnOrderGoPay;
    Button btnOrderPingJia;
    Button btnOrderShouHuo;
    Button btnOrderWuLiu;
    Button btnOrderCancle;
    Button btnOrderDelete;
    Button btnOrderServer;
    LinearLayout llBtn;
    private AlertDialog alertDialog;
    private TextView tv_userName;
    private TextView tv_userPhone;
    private TextView tv_userAddress;
    private TextView tv_orderDetail_yunFei;
    private TextView tv_orderDetail_diYongQuan;
    private LinearLayout layout_coupon;
    private TextView tv_orderDetail_allPrice;
    private TextView tv_orderDetail_number;
    private TextView tv_orderDetail_time;
    private TextView tv_orderStatus;
    private TextView tv_orderDetail_payTime;
    private TextView tv_orderDetail_faHuoTime;
    private TextView txt_coupon_title;
    private TextView txt_pay_type;
    private OrderDetailAdapter orderDetailAdapter = null;
    /**
     * Item rows of the order, taken from the loaded detail. The adapter shows them between the
     * header and the footer.
     */
    private ArrayList<OrderDetailBean.SnapItemsBean> arrayList = null;
    private OrderDetailBean orderDetailBean = null;
    private View headView = null;
    private View footView = null;
    /**
     * Created on first use, in initView or in updataOrder, and reused after that.
     */
    private CkdModle ckdModle = null;
    private LinearLayout ll_faHuoTime, ll_payTime;

    /**
     * Opens the detail screen. initView reads both ints back under these keys.
     */
    public static void newInstance(Context context, int orderStatus, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("订单详情")
                .setBackgroundColor(R.color.app_color)
                .builder();
    }

    @Override
    protected void initView() {
        if (null == ckdModle) {
            ckdModle = new CkdModle();
        }
        // Missing extras give 0 for both the status and the order id.
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewOrderDetail.setLayoutManager(linearLayoutManager);

        // The request is asynchronous. Until it succeeds the list has no adapter and every header
        // and footer field stays unset.
        ckdModle.my_order_detail(orderId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                orderDetailBean = (OrderDetailBean) object;
                arrayList = (ArrayList<OrderDetailBean.SnapItemsBean>) orderDetailBean.getSnap_items();
                // If the item list comes back null, no adapter is set and no message is shown.
                if (null != orderDetailBean && null != arrayList) {
                    initLocalView();
                }
            }

            @Override
            public void failed(ResultsModel object) {
                // On failure only the server's error text is shown, and the screen stays empty.
                ToastUtils.show(object.getErrorMsg());
            }
        });
    }

    /**
     * Order matters here. headView and footView must be inflated before initHeadView and
     * initFootView, because both look up their widgets inside those views.
     */
    private void initLocalView() {
        orderDetailAdapter = new OrderDetailAdapter(R.layout.item_order_detail, arrayList, mContext);

        headView = inflateContentView(R.layout.order_detail_headview);
        footView = inflateContentView(R.layout.order_detail_footview);
        orderDetailAdapter.addHeaderView(headView);
        orderDetailAdapter.addFooterView(footView);

        recyclerViewOrderDetail.setAdapter(orderDetailAdapter);
        orderDetailAdapter.setEmptyView(inflateContentView(R.layout.empty_layout));
        initHeadView();
        initFootView();
    }

    /**
     * Fills the address block. An empty name shows "暂无" (none), the phone is passed through
     * StringUtil.hidePhone, and the address and detail are joined with no separator, so "A" and
     * "B" show as "AB".
     */
    private void initHeadView() {
        tv_userName = headView.findViewById(R.id.tv_userName);
        tv_userPhone = headView.findViewById(R.id.tv_userPhone);
        tv_orderStatus = headView.findViewById(R.id.tv_orderStatus);
        tv_userAddress = headView.findViewById(R.id.tv_userAddress);
        if (null != orderDetailBean) {
            OrderDetailBean.SnapAddressBean snapAddressBean = orderDetailBean.getSnap_address();
            if (null != snapAddressBean) {
                String userName = "暂无";
                if (StringUtil.isNotEmpty(snapAddressBean.getName())) {
                    userName = snapAddressBean.getName();
                }
                tv_userName.setText(userName);
                String userPhone = "";
                if (StringUtil.isNotEmpty(snapAddressBean.getMobile())) {
                    userPhone = snapAddressBean.getMobile();
                }
                tv_userPhone.setText(StringUtil.hidePhone(userPhone));
                String province = "";
                if (StringUtil.isNotEmpty(snapAddressBean.getAddress())) {
                    province = snapAddressBean.getAddress();
                }
                String address = "";
                if (StringUtil.isNotEmpty(snapAddressBean.getDetail())) {
                    address = snapAddressBean.getDetail();
                }
                tv_userAddress.setText(province + address);
            }
        }
        // Runs here so tv_orderStatus is already found. It runs before initFootView, so the
        // footer's deposit rules below can still hide buttons set here.
        initBottom();
    }

    /**
     * Finds the footer widgets and first sets the time rows from orderStatus. Awaiting payment
     * hides both rows, awaiting shipment shows only the pay time, and any other status shows both.
     */
    private void initFootView() {
        tv_orderDetail_yunFei = footView.findViewById(R.id.tv_orderDetail_yunFei);
        tv_orderDetail_diYongQuan = footView.findViewById(R.id.tv_orderDetail_diYongQuan);
        tv_orderDetail_allPrice = footView.findViewById(R.id.tv_orderDetail_allPrice);
        tv_orderDetail_number = footView.findViewById(R.id.tv_orderDetail_number);
        tv_orderDetail_time = footView.findViewById(R.id.tv_orderDetail_time);
        tv_orderDetail_payTime = footView.findViewById(R.id.tv_orderDetail_payTime);
        tv_orderDetail_faHuoTime = footView.findViewById(R.id.tv_orderDetail_faHuoTime);

        layout_coupon = footView.findViewById(R.id.layout_coupon);
        txt_coupon_title = footView.findViewById(R.id.txt_coupon_title);
        txt_pay_type = footView.findViewById(R.id.txt_pay_type);

        ll_faHuoTime = footView.findViewById(R.id.ll_faHuoTime);
        ll_payTime = footView.findViewById(R.id.ll_payTime);

        if (orderStatus == OrderType.待支付.getCode()) {
            ll_payTime.setVisibility(View.GONE);
            ll_faHuoTime.setVisibility(View.GONE);
        } else if (orderStatus == OrderType.待发货.getCode()) {
            ll_payTime.setVisibility(View.VISIBLE);
            ll_faHuoTime.setVisibility(View.GONE);
        } else {
            ll_payTime.setVisibility(View.VISIBLE);
            ll_faHuoTime.setVisibility(View.VISIBLE);
        }
        // The row visibility above is applied even when no detail is present.
        if (null == orderDetailBean) {
            return;
        }
        String orderNumber = "";
        if (StringUtil.isNotEmpty(orderDetailBean.getOrder_sn())) {
            orderNumber = orderDetailBean.getOrder_sn();
        }
        tv_orderDetail_number.setText(orderNumber);
        // Order type from the fetched detail. It drives the deposit branch below, separately from
        // orderStatus.
        int orderType = orderDetailBean.getOrder_type();
        String allPrice = "0.0";
        if (StringUtil.isNotEmpty(orderDetailBean.getTotal_price() + "")) {
            allPrice = orderDetailBean.getTotal_price() + "";
        }
        tv_orderDetail_allPrice.setText("￥" + allPrice);
        // For these types the coupon row becomes the paid deposit (bond_price), and the pay-type
        // row shows the balance as pending when order_state is 1 and as paid otherwise. The pay
        // and cancel buttons are hidden either way, and the pay-time row is hidden even if it was
        // shown above.
        if (orderType == 3 || orderType == 4) {//定金产品
            ll_payTime.setVisibility(View.GONE);
            txt_coupon_title.setText("已付(保证金)");
            tv_orderDetail_diYongQuan.setText("-￥" + orderDetailBean.bond_price);
            if (orderDetailBean.getOrder_state() == 1) {
                txt_pay_type.setText("待付(尾款)");
                btnOrderGoPay.setVisibility(View.GONE);
            } else {
                txt_pay_type.setText("已付(尾款)");
                btnOrderGoPay.setVisibility(View.GONE);
                btnOrderServer.setVisibility(View.VISIBLE);
            }
            btnOrderCancle.setVisibility(View.GONE);
            // Replaces the price text set above with the raw total price.
            tv_orderDetail_allPrice.setText("￥" + orderDetailBean.getTotal_price());

        } else {
            // Ordinary orders show the coupon amount as a deduction, for example a coupon_price of
            // 5 shows "-￥5".
            txt_coupon_title.setText("抵用券");
            String diyongquan = "0.0";
            if (StringUtil.isNotEmpty(orderDetailBean.getCoupon_price() + "")) {
                diyongquan = orderDetailBean.getCoupon_price() + "";
            }
            tv_orderDetail_diYongQuan.setText("-￥" + diyongquan);
        }
        String yunfei = "0";
        if (StringUtil.isNotEmpty(orderDetailBean.getFreight())) {
            yunfei = orderDetailBean.getFreight() + "";
        }
        // freight_type 1 shows free shipping, 2 shows pay on delivery, and any other value shows
        // the freight amount, for example 8 shows "¥8".
        int freightType = orderDetailBean.getFreight_type();
        if (freightType == 1) {
            tv_orderDetail_yunFei.setText("包邮");
        } else if (freightType == 2) {
            tv_orderDetail_yunFei.setText("到付");
        } else {
            tv_orderDetail_yunFei.setText("¥" + yunfei);
        }

        // The create, pay and ship times are shown as the server returns them, with "0" when
        // empty.
        String orderTime = "0";
        if (StringUtil.isNotEmpty(orderDetailBean.getCreate_time())) {
            orderTime = orderDetailBean.getCreate_time() + "";
        }
        tv_orderDetail_time.setText(orderTime);

        String paytime = "0";
        if (StringUtil.isNotEmpty(orderDetailBean.getPay_time())) {
            paytime = orderDetailBean.getPay_time() + "";
        }
        tv_orderDetail_payTime.setText(paytime);

        String faHuotime = "0";
        if (StringUtil.isNotEmpty(orderDetailBean.getPub_time() + "")) {
            faHuotime = orderDetailBean.getPub_time() + "";
        }
        tv_orderDetail_faHuoTime.setText(faHuotime);
    }

    /**
     * Sets the status label and action buttons from orderStatus. Statuses that match no branch
     * leave the label and buttons as the layout defines them. It reads orderDetailBean, so it must
     * only run after a successful load, as it does from initHeadView.
     */
    private void initBottom() {
        int orderType = orderDetailBean.getOrder_type();
        if (orderStatus == OrderType.待支付.getCode()) {
            tv_orderStatus.setText("待支付");
            // In the awaiting-payment state, order types 1, 3 and 4 also get the after-sales
            // service button.
            if (orderType == 1 || orderType == 3 || orderType == 4) {
                btnOrderGoPay.setVisibility(View.VISIBLE);
                btnOrderServer.setVisibility(View.VISIBLE);
            } else {
                btnOrderGoPay.setVisibility(View.VISIBLE);
            }
            btnOrderCancle.setVisibility(View.VISIBLE);
            btnOrderDelete.setVisibility(View.GONE);
            btnOrderWuLiu.setVisibility(View.GONE);
            btnOrderShouHuo.setVisibility(View.GONE);
            btnOrderPingJia.setVisibility(View.GONE);

        } else if (orderStatus == OrderType.待发货.getCode()) {
            tv_orderStatus.setText("待发货");
            // Awaiting shipment: order types 3 and 4 show the service button, and every other type
            // hides the whole button bar.
            if (orderType == 3 || orderType == 4) {
                btnOrderServer.setVisibility(View.VISIBLE);
            } else {
                llBtn.setVisibility(View.GONE);
            }

        } else if (orderStatus == OrderType.待收货.getCode()) {
            tv_orderStatus.setText("待收货");
            btnOrderGoPay.setVisibility(View.GONE);

            btnOrderCancle.setVisibility(View.GONE);
            btnOrderDelete.setVisibility(View.GONE);
            btnOrderWuLiu.setVisibility(View.VISIBLE);
            btnOrderShouHuo.setVisibility(View.VISIBLE);
            btnOrderPingJia.setVisibility(View.GONE);

        } else if (orderStatus == OrderType.待评价.getCode()) {
            tv_orderStatus.setText("待评价");
            btnOrderGoPay.setVisibility(View.GONE);
            btnOrderCancle.setVisibility(View.GONE);
            btnOrderDelete.setVisibility(View.VISIBLE);
            btnOrderWuLiu.setVisibility(View.GONE);
            btnOrderShouHuo.setVisibility(View.GONE);
            btnOrderPingJia.setVisibility(View.VISIBLE);

        } else if (orderStatus == OrderType.已完成.getCode()) {
            tv_orderStatus.setText("已完成");
            btnOrderGoPay.setVisibility(View.GONE);
            btnOrderCancle.setVisibility(View.GONE);
            btnOrderDelete.setVisibility(View.VISIBLE);
            btnOrderWuLiu.setVisibility(View.GONE);
            btnOrderShouHuo.setVisibility(View.GONE);
            btnOrderPingJia.setVisibility(View.GONE);
        } else if (orderStatus == OrderType.已取消.getCode()) {
            tv_orderStatus.setText("已取消");
            btnOrderGoPay.setVisibility(View.GONE);
            btnOrderCancle.setVisibility(View.GONE);
            btnOrderDelete.setVisibility(View.VISIBLE);
            btnOrderWuLiu.setVisibility(View.GONE);
            btnOrderShouHuo.setVisibility(View.GONE);
            btnOrderPingJia.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    /**
     * Dispatches by view id. Dialog codes are 1 to cancel, 2 to confirm receipt and 3 to delete.
     * Every branch except the review button reads orderDetailBean without a check, so the detail
     * must have loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_cancle://取消订单
                showPublicDialog(orderDetailBean.getId(), 1);
                break;
            case R.id.btn_order_delete://删除订单
                showPublicDialog(orderDetailBean.getId(), 3);
                break;
            case R.id.btn_order_goPay://去支付
                // The payment screen gets the total, the order number as pay_sn and the order id,
                // all as strings, plus the code for entry from the order list.
                PayBean payBean = new PayBean();
                payBean.setTotal_price(orderDetailBean.getTotal_price()+"");
                payBean.setPay_sn(orderDetailBean.getOrder_sn()+"");
                payBean.setId(orderDetailBean.getId()+"");

                PublicPayActivity.newInstance(mContext, PayType.订单列表进入.getCode(), payBean);
                break;
            case R.id.btn_order_pingJia:
                if (null != orderDetailBean) {
                    // Opens the review screen with the order id passed as a string.
                    IntentHelper.startActivity(mContext, OrderElvActiviy.class, orderDetailBean.getId() + "");
                } else {
                    ToastUtils.show("订单异常，请退出重试或联系客服");
                }
                break;
            case R.id.btn_order_shouHuo://收货
                showPublicDialog(orderDetailBean.getId(), 2);
                break;
            case R.id.btn_order_wuLiu://物流
                // The logistics page URL is built from the order's logistics value and shown under
                // the title "物流信息" (logistics info).
                WebViewActivity.forward(this, HtmlHelper.getLogistics(orderDetailBean.getLogistics()), "物流信息", false);
                break;
            case R.id.btn_order_server://售后客服
                UnicornHelper.sendOrderProductMessage(this, orderDetailBean);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a confirm dialog for an order action. Type 1 asks to cancel, 2 asks to confirm
     * receipt, and any other value asks to delete. OK starts updataOrder and closes the dialog
     * right away, without waiting for the reply.
     */
    private void showPublicDialog(final int order_id, final int dialogType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.public_dialog, null);
        // The field is replaced on each call, and both buttons close whichever dialog it holds
        // when they are tapped.
        alertDialog = DialogHelper.getViewDialog(mContext, view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (dialogType == 1) {
            tvTitle.setText("确定取消此订单吗？");
        } else if (dialogType == 2) {
            tvTitle.setText("确定收货吗？");
        } else {
            tvTitle.setText("确定删除此订单吗？");
        }
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataOrder(order_id, dialogType);
                alertDialog.cancel();
            }
        });

        alertDialog.show();
        // Width is 80% of the window width, for example 1080 px gives 864 px.
        DialogHelper.setDialogWindowAttr(alertDialog, mContext, (int) (XPopupUtils.getWindowWidth(mContext) * 0.8));

    }

    /**
     * Sends the confirmed action: 1 cancels, 2 confirms receipt, and any other value deletes.
     * Every branch handles the reply the same way. Success shows a toast, posts
     * "refresh_orderList" and closes this screen, and failure shows the server's error and stays
     * open.
     */
    private void updataOrder(final int order_id, final int dialogType) {
        if (null == ckdModle) {
            ckdModle = new CkdModle();
        }
        if (dialogType == 1) {
            ckdModle.cancel_order(order_id, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ToastUtils.show("操作成功");
                    // Posted before finish so listeners learn about the change even though this
                    // screen is closing.
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");
                    finish();
                }

                @Override
                public void failed(ResultsModel object) {
                    ToastUtils.show(object.getErrorMsg());
                }
            });
        } else if (dialogType == 2) {
            ckdModle.ok_order(order_id, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ToastUtils.show("操作成功");
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");
                    finish();
                }

                @Override
                public void failed(ResultsModel object) {
                    ToastUtils.show(object.getErrorMsg());
                }
            });
        } else {
            ckdModle.del_order(order_id, new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object object) {
                    ToastUtils.show("操作成功");
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");
                    finish();
                }

                @Override
                public void failed(ResultsModel object) {
                    ToastUtils.show(object.getErrorMsg());
                }
            });
        }
    }
}
