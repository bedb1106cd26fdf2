/*
 * Shows the detail screen of one crowdfunding order. It sends the order id from the launching
 * intent to CkdModle.my_crowd_order_detail and writes the returned RaiseOrderDetailBean into the
 * views that ButterKnife binds to the fields below. The state layout built in initStatusLayout
 * switches between the loading, content and network-error views. initData stores the id and calls
 * showLoading, which both shows the loading view and starts the request, so the retry action of
 * the network-error view fetches the same order again. On success, initOrder fills the address,
 * crowdfunding progress, store, goods and order sections, each only when its part of the bean is
 * non-null.
 */
package com.torrato.babipai.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.RaiseOrderDetailBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

/**
 * 众筹订单详情
 */
public class RaiseOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.tv_raiseStatus)
    TextView tvRaiseStatus;
    @BindView(R.id.tv_userAre)
    TextView tvUserAre;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_raise_goodsMain)
    RoundedImageView imgRaiseGoodsMain;
    @BindView(R.id.txt_raise_state)
    SuperShapeTextView txtRaiseState;
    @BindView(R.id.tv_raise_goodsName)
    TextView tvRaiseGoodsName;
    @BindView(R.id.progressView)
    ProgressBar progressView;
    @BindView(R.id.tv_raise_baiFenBi)
    TextView tvRaiseBaiFenBi;
    @BindView(R.id.tv_raise_suportNum)
    TextView tvRaiseSuportNum;
    @BindView(R.id.tv_raise_money)
    TextView tvRaiseMoney;
    @BindView(R.id.tv_raise_shopLogo)
    ImageView tvRaiseShopLogo;
    @BindView(R.id.tv_raise_shopName)
    TextView tvRaiseShopName;
    @BindView(R.id.tv_raise_time)
    TextView tvRaiseTime;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_reportContent)
    TextView tvReportContent;
    @BindView(R.id.img_main)
    ImageView imgMain;
    @BindView(R.id.tv_reportTime)
    TextView tvReportTime;
    @BindView(R.id.tv_report_suportNum)
    TextView tvReportSuportNum;
    @BindView(R.id.tv_yunFei)
    TextView tvYunFei;
    @BindView(R.id.tv_heJiPrice)
    TextView tvHeJiPrice;
    @BindView(R.id.ll_yunFei_layout)
    LinearLayout llYunFeiLayout;
    @BindView(R.id.tv_reportPrice)
    TextView tvReportPrice;
    @BindView(R.id.ll_report_layout)
    LinearLayout llReportLayout;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.ll_faHuoTime)
    LinearLayout llFaHuoTime;

    @BindView(R.id.ll_tuiKuanTime)
    LinearLayout llTuiKuanTime;
    @BindView(R.id.tv_orderCreatTime)
    TextView tvOrderCreatTime;
    @BindView(R.id.tv_orderFaHuoTime)
    TextView tvOrderFaHuoTime;
    @BindView(R.id.tv_tuiKuanTime)
    TextView tvTuiKuanTime;
    @BindView(R.id.btn_order_server)
    TextView btOrderServer;
    /**
     * Id of the order to show. It is read from the "keyword" intent extra in initData and sent
     * with every fetch, including retries.
     */
    private String orderId;

    /**
     * Registers the content, empty, error, loading and no-network layouts with StateLayoutManager.
     * Because showLoading is overridden to fetch, the no-network listener reloads the order rather
     * than only redrawing the spinner.
     */
    @Override
    protected void initStatusLayout() {
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_raiseorderdetail)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
    }

    /**
     * A plain BaseModel is enough here, since the detail request goes through its own CkdModle
     * instance in getGoodsDetail.
     */
    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * Returns 0 while the content layout is declared through contentView in initStatusLayout.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("订单详情")
                .setBackgroundColor(R.color.app_color).builder();
    }

    @Override
    protected void initView() {

    }

    /**
     * orderId has to be assigned before showLoading, because showLoading goes straight into
     * getGoodsDetail, which reads it. If the extra is absent, a null id is sent.
     */
    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("keyword");
        showLoading();
    }

    /**
     * The super call shows the loading view first, and then the request starts. Every path that
     * shows loading therefore also refetches.
     */
    @Override
    protected void showLoading() {
        super.showLoading();
        getGoodsDetail();
    }

    /**
     * Creates a new CkdModle for each call and reports back only through the two callback methods.
     */
    private void getGoodsDetail() {
        CkdModle ckdModle = new CkdModle();
        ckdModle.my_crowd_order_detail(orderId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // The cast relies on the model delivering a RaiseOrderDetailBean for this request.
                RaiseOrderDetailBean orderDetailBean = (RaiseOrderDetailBean) data;
                // Switches to the content view first and then fills it. A null bean still leaves
                // the content view visible, with the layout's default texts.
                showContent();
                initOrder(orderDetailBean);
            }

            @Override
            public void failed(ResultsModel model) {
                // Shows the server's error message, then the network-error view, whose retry
                // listener calls showLoading again.
                ToastUtils.show(model.getErrorMsg());
                showNetWorkError();
            }
        });
    }

    /**
     * Fills every section from one bean. Each nested object is checked for null on its own, so a
     * missing section leaves only its views untouched.
     */
    private void initOrder(final RaiseOrderDetailBean orderDetailBean) {
        if (orderDetailBean != null){
            RaiseOrderDetailBean.SnapAddressBean snap_address = orderDetailBean.getSnap_address();
            if (snap_address != null){
                String name;
                // Whenever isNotEmpty fails, the text falls back to an empty string, so setText
                // never receives the raw value. The same pattern repeats for every text field
                // below.
                if (StringUtil.isNotEmpty(snap_address.getName())){
                    name = snap_address.getName();
                } else {
                    name = "";
                }
                tvUserName.setText(name);

                String mobile;
                if (StringUtil.isNotEmpty(snap_address.getMobile())){
                    mobile = snap_address.getMobile();
                } else {
                    mobile ="";
                }
                // The mobile number is masked by StringUtil.hidePhone before display.
                tvUserPhone.setText(StringUtil.hidePhone(mobile));

                String address;
                if (StringUtil.isNotEmpty(snap_address.getAddress())){
                    address = snap_address.getAddress();
                } else {
                    address = "";
                }

                String detailAddess ;
                if (StringUtil.isNotEmpty(snap_address.getDetail())){
                    detailAddess = snap_address.getDetail();
                } else {
                    detailAddess = "";
                }
                // Area and detail are joined with one space. For example, "Area" and an empty
                // detail give "Area ".
                String addressDetail = address +" "+ detailAddess;
                tvUserAre.setText(addressDetail);
            }

            RaiseOrderDetailBean.CrowdInfoBean crowd_info = orderDetailBean.getCrowd_info();

            if (crowd_info != null){
                long time = crowd_info.getCrowd_starttime();
                long endTime = crowd_info.getCrowd_endtime();
                int crowdState = crowd_info.getCrowd_state();
                String status = "";
                // Maps the crowd state code to a status label: 0, 1, 2, 7 and 5 each have their
                // own label, 3, 4 and 6 share one, and any other code leaves the label empty.
                if (crowd_info.getCrowd_state() == 0) {
                    status = "未开始";
                } else if (crowd_info.getCrowd_state() == 1) {
                    status = "已开始";
                    // Only states 1 and 2 write tvRaiseTime. State 1 shows the start date and
                    // state 2 the end date, and every other state keeps the layout's text.
                    tvRaiseTime.setText(DateUtils.timestamp2Date(time + "", "yyyy年MM月dd日") + "开始");
                } else if (crowd_info.getCrowd_state() == 2) {
                    status = "已支持";
                    tvRaiseTime.setText(DateUtils.timestamp2Date(endTime + "", "yyyy年MM月dd日") + "结束");
                } else if (crowd_info.getCrowd_state() == 3 || crowd_info.getCrowd_state() == 4 || crowd_info.getCrowd_state() == 6) {
                    status = "众筹成功";
                } else if (crowd_info.getCrowd_state() == 7) {
                    status = "众筹失败";
                } else if (crowd_info.getCrowd_state() == 5) {
                    status = "已退款";
                }
                tvRaiseStatus.setText(status);

                // The same label goes to both the header status view and the badge on the goods
                // image.
                txtRaiseState.setText(status);

                String goodsName;
                if (StringUtil.isNotEmpty(crowd_info.getName())){
                    goodsName = crowd_info.getName();
                } else {
                    goodsName = "";
                }
                tvGoodsName.setText(goodsName);
                // The crowd name goes into both name views. tvGoodsName is overwritten later if
                // crowd_goods_info is present.
                tvRaiseGoodsName.setText(goodsName);

                String image;
                if (StringUtil.isNotEmpty(crowd_info.getImage())){
                    image = crowd_info.getImage();
                } else {
                    image = "";
                }
                // Loads the image with corners rounded to the widget_size_8 dimension.
                ImageLoader.loadRoundImage(RaiseOrderDetailActivity.this, imgRaiseGoodsMain, image,getResources().getDimensionPixelSize(R.dimen.widget_size_8));

                String allPrice;
                if (StringUtil.isNotEmpty(crowd_info.getNeed_price())){
                    allPrice = crowd_info.getNeed_price();
                } else {
                    // Missing amounts default to "0" so that parseFloat receives a number.
                    allPrice = "0";
                }

                String nowPrice;
                if (StringUtil.isNotEmpty(crowd_info.getOrder_price())){
                    nowPrice = crowd_info.getOrder_price();
                } else {
                    nowPrice = "0";
                }

                float maxPrice = Float.parseFloat(allPrice);
                float needPrice = Float.parseFloat(nowPrice);
                // Raised share in percent. For example, a target of 400 with 100 raised gives
                // 25.0. A target of 0 or below gives 0 instead of dividing.
                float baifenBi = maxPrice > 0 ? (needPrice/maxPrice)*100 : 0;

                // Formatted to two decimals with the default locale, so 25.0 shows as "25.00%".
                tvRaiseBaiFenBi.setText(String.format("%.2f",baifenBi)+"%");

                // The bar shows the raised share in steps of 0.01%, so any target fits the int
                // range. Example: max 200 and raised 50.5 give progress 2525 of 10000.
                progressView.setMax(maxPrice > 0 ? 10000 : 0);
                // Raising at or above the target pins the bar at full. For example, 300 raised of
                // 200 shows "150.00%" while the bar stays at 10000.
                if (needPrice < maxPrice){
                    progressView.setProgress(((int) (baifenBi*100)));
                } else {
                    progressView.setProgress(10000);
                }


                tvRaiseSuportNum.setText(crowd_info.getOrder_count()+"人支持");
                // Uses the order price as returned, without the "0" fallback applied to nowPrice.
                tvRaiseMoney.setText("已筹金额:￥"+crowd_info.getOrder_price());
                // The service button gets its listener only when crowd_info is present. The
                // listener passes the whole order bean to UnicornHelper.sendCrowdOrderMessage.
                btOrderServer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnicornHelper.sendCrowdOrderMessage(RaiseOrderDetailActivity.this,orderDetailBean);
                    }
                });

                RaiseOrderDetailBean.CrowdInfoBean.StoreInfoBean store_info = crowd_info.getStore_info();

                if (store_info != null){
                    String storeName ;
                    if (StringUtil.isNotEmpty(store_info.getStore_name())){
                        storeName = store_info.getStore_name();
                    } else {
                        storeName = "";
                    }
                    tvRaiseShopName.setText(storeName);

                    String image1 ;
                    if (StringUtil.isNotEmpty(store_info.getStore_pic())){
                        image1 = store_info.getStore_pic();
                    } else {
                        image1 = "";
                    }
                    // The store logo is drawn as a circle, unlike the rounded-corner goods images.
                    ImageLoader.loadCircleImage(RaiseOrderDetailActivity.this, tvRaiseShopLogo, image1);
                }

            }

            RaiseOrderDetailBean.CrowdGoodsInfoBean crowd_goods_info = orderDetailBean.getCrowd_goods_info();
            if (crowd_goods_info != null){

                // The support count here comes from the goods info, not from the crowd order count
                // shown above.
                tvReportSuportNum.setText(crowd_goods_info.getOrder_num()+"人支持");

                String goodsName;
                if (StringUtil.isNotEmpty(crowd_goods_info.getName())){
                    goodsName = crowd_goods_info.getName();
                } else {
                    goodsName = "";
                }
                // Replaces the crowd name written earlier, so the goods name wins when both
                // sections exist.
                tvGoodsName.setText(goodsName);

                String title ;
                if (StringUtil.isNotEmpty(crowd_goods_info.getTitle())){
                    title = crowd_goods_info.getTitle();
                } else {
                    title = "";
                }
                tvReportContent.setText(title);

                String image;
                if (StringUtil.isNotEmpty(crowd_goods_info.getImage())){
                    image = crowd_goods_info.getImage();
                } else {
                    image = "";
                }
                // Uses the same corner radius as the crowd image above.
                ImageLoader.loadRoundImage(RaiseOrderDetailActivity.this,imgMain,image,getResources().getDimensionPixelSize(R.dimen.widget_size_8));

                long pubTime = crowd_goods_info.getPub_time();
                // The expected shipping date is built from the goods publish timestamp in the same
                // date pattern.
                tvReportTime.setText("预计"+DateUtils.timestamp2Date(pubTime+"","yyyy年MM月dd日")+"开始发货");
            }

            String payPrice ;
            if (StringUtil.isNotEmpty(orderDetailBean.getTotal_price())){
                payPrice = orderDetailBean.getTotal_price();
            } else {
                // Unlike the crowd amounts, an empty total defaults to "0.0". The same total is
                // shown in both the total row and the report price row.
                payPrice = "0.0";
            }

            tvHeJiPrice.setText("￥"+payPrice);
            tvReportPrice.setText("￥"+payPrice);

            String orderNum ;
            if (StringUtil.isNotEmpty(orderDetailBean.getOrder_sn())){
                orderNum = orderDetailBean.getOrder_sn();
            } else {
                orderNum = "";
            }
            tvOrderNumber.setText(orderNum);

            // All three dates are formatted whatever the order state is. The switch below only
            // decides which of the shipping and refund rows is visible.
            long addTime = orderDetailBean.getCreate_time();
            tvOrderCreatTime.setText(DateUtils.timestamp2Date(addTime+"","yyyy年MM月dd日"));

            long yunTime = orderDetailBean.getPub_time();
            tvOrderFaHuoTime.setText(DateUtils.timestamp2Date(yunTime+"","yyyy年MM月dd日"));

            long tuiKuanTime = orderDetailBean.getBack_time();
            tvTuiKuanTime.setText(DateUtils.timestamp2Date(tuiKuanTime+"","yyyy年MM月dd日"));

            // Show either the shipping time row or the refund time row depending on the order state
            switch (orderDetailBean.getOrder_state()){
                // States 3 and 4 share the shipping row. The creation date row is never hidden
                // here.
                case 3:
                case 4:
                    llFaHuoTime.setVisibility(View.VISIBLE);
                    llTuiKuanTime.setVisibility(View.GONE);
                    break;

                case 5:
                    llFaHuoTime.setVisibility(View.GONE);
                    llTuiKuanTime.setVisibility(View.VISIBLE);
                    break;
                    // Any other state hides both rows, leaving only the creation date.
                    default:
                        llFaHuoTime.setVisibility(View.GONE);
                        llTuiKuanTime.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Uses the same app colour as the title bar background set in setTitleBar.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }
}
