/*
 * Binds one order row in the order list and handles its action buttons. setPublicUi fills the
 * order header and footer (number, item count, total, status) and picks which buttons show for a
 * given OrderType code. setGoodsUi fills one product snapshot (image, spec, name, price, quantity,
 * style label). Each of the two setters looks its views up again, so either can run on its own.
 * Every click handler reads the order stored by setPublicUi, so an order must be bound before the
 * buttons are used; cancel, confirm receipt and delete first ask in a dialog, then call CkdModle
 * and, on success, post "refresh_orderList".
 */
package com.torrato.babipai.ui.mine.order;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;
import com.torrato.babipai.R;
import com.torrato.babipai.enums.OrderType;
import com.torrato.babipai.enums.PayType;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.UnicornHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.GoodsSpec;
import com.torrato.babipai.model.bean.OrderBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.WebViewActivity;
import com.torrato.babipai.ui.mine.activity.PublicPayActivity;
import com.torrato.babipai.utils.notification.NotificationCenter;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.alertdialog.DialogHelper;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class OrderViewHolder extends BaseViewHolder implements View.OnClickListener{
    private View view=null;
    private Context context=null;
    /**
     * Order last bound by setPublicUi; the button handlers take its id, number, total price and
     * logistics from here.
     */
    private OrderBean orderBean=null;
    private CkdModle ckdModle=null;
    private LinearLayout ll_btn;
    private View line_view;
    private TextView tv_orderStatus;
    private TextView tv_order_goodsNum_hint;
    private TextView tv_order_allPrice;
    /**
     * Set only by initGoodsView, and the spec text is written only when this lookup found a view.
     */
    private TextView tv_order_goods_spec;
    private TextView tv_order_goodsName;
    private TextView tv_order_number;
    private TextView tv_order_goodsPrice;
    private TextView tv_order_goodsNum;
    private TextView img_order_goodsStyle;

    private TextView btn_order_goPay;
    private TextView btn_order_cancle;
    private TextView btn_order_delete;
    private TextView btn_order_wuLiu;
    private TextView btn_order_shouHuo;
    private TextView btn_order_pingJia;
    private TextView btn_order_server;
    private ImageView img_order_goodsMain;
    /**
     * Dialog most recently opened by showPublicDialog; its two buttons close it through this
     * field, so opening a new dialog replaces the reference they use.
     */
    private AlertDialog alertDialog;
    /**
     * Only keeps the row view and context; views are looked up later, on each bind.
     */
    public OrderViewHolder(View view, Context context) {
        super(view);
        this.context=context;
        this.view=view;
    }
    /**
     * Resolves the header, footer and button views and makes this holder the click listener of
     * seven buttons. It runs on every setPublicUi call, so the lookups and listener registration
     * repeat on each bind. With a null view it does nothing.
     */
    private void initView() {
        if (view==null) return;
        ll_btn = view.findViewById(R.id.ll_btn);
        line_view =  view.findViewById(R.id.line_view);
        tv_order_goodsName= view.findViewById(R.id.tv_order_goodsName);
        tv_order_number= view.findViewById(R.id.tv_order_number);
        tv_orderStatus= view.findViewById(R.id.tv_orderStatus);
        tv_order_goodsPrice= view.findViewById(R.id.tv_order_goodsPrice);
        tv_order_goodsNum= view.findViewById(R.id.tv_order_goodsNum);
        tv_order_goodsNum_hint= view.findViewById(R.id.tv_order_goodsNum_hint);
        tv_order_allPrice= view.findViewById(R.id.tv_order_allPrice);
        img_order_goodsMain= view.findViewById(R.id.img_order_goodsMain);
        img_order_goodsStyle= view.findViewById(R.id.img_order_goodsStyle);
        btn_order_goPay= view.findViewById(R.id.btn_order_goPay);
        btn_order_goPay.setOnClickListener(this);
        btn_order_cancle= view.findViewById(R.id.btn_order_cancle);
        btn_order_cancle.setOnClickListener(this);
        btn_order_delete= view.findViewById(R.id.btn_order_delete);
        btn_order_delete.setOnClickListener(this);
        btn_order_server= view.findViewById(R.id.btn_order_server);
        btn_order_server.setOnClickListener(this);
        btn_order_wuLiu= view.findViewById(R.id.btn_order_wuLiu);
        btn_order_wuLiu.setOnClickListener(this);
        btn_order_shouHuo= view.findViewById(R.id.btn_order_shouHuo);
        btn_order_shouHuo.setOnClickListener(this);
        btn_order_pingJia= view.findViewById(R.id.btn_order_pingJia);
        btn_order_pingJia.setOnClickListener(this);
    }
    /**
     * Resolves only the product views for setGoodsUi, adding the spec text view; the other ids are
     * the same ones initView looks up.
     */
    private void initGoodsView() {
        if (view==null) return;
        tv_order_goodsName=view.findViewById(R.id.tv_order_goodsName);
        tv_order_goodsPrice= view.findViewById(R.id.tv_order_goodsPrice);
        tv_order_goodsNum= view.findViewById(R.id.tv_order_goodsNum);
        tv_order_goods_spec= view.findViewById(R.id.tv_order_spec);
        img_order_goodsMain= view.findViewById(R.id.img_order_goodsMain);
        img_order_goodsStyle= view.findViewById(R.id.img_order_goodsStyle);

    }
    //设置公共部分信息
    public void setPublicUi(final OrderBean mToDetailBean, int type) {
        // Views are resolved before the null check, so a null order still runs the lookups but
        // leaves every text and button as a previous bind left it.
        initView();
        if (mToDetailBean==null) return;
        this.orderBean=mToDetailBean;
        String order_sn = "";
        if (StringUtil.isNotEmpty(mToDetailBean.getOrder_sn())) {
            order_sn = mToDetailBean.getOrder_sn();
        }
        tv_order_number.setText("订单编号："+ order_sn);
        String total_count = "";
        // Count and total are turned into text by concatenation; the fallbacks "0" and "0.0" apply
        // only when that text is empty.
        if (StringUtil.isNotEmpty(mToDetailBean.getTotal_count()+"")) {
            total_count = mToDetailBean.getTotal_count()+"";
        }
        else{
            total_count="0";
        }
        tv_order_goodsNum_hint.setText( "共计："+ total_count+"件商品");
        String total_price = "";
        if (StringUtil.isNotEmpty(mToDetailBean.getTotal_price()+ "")) {
            total_price = mToDetailBean.getTotal_price() +"";
        }
        else{
            total_price="0.0";
        }
        tv_order_allPrice.setText("合计："+ "￥"+total_price);
        // The bar and divider are made visible again on every bind because the awaiting-shipment
        // branch hides them, and a reused row would otherwise keep them hidden.
        ll_btn.setVisibility(View.VISIBLE);
        line_view.setVisibility(View.VISIBLE);
        if (type == OrderType.待支付.getCode()){//待支付
            tv_orderStatus.setText("待支付");
            btn_order_cancle.setVisibility(View.VISIBLE);
            btn_order_delete.setVisibility(View.GONE);
            // For order_type 3 or 4, pay and cancel are both hidden too, so none of the six
            // buttons this method controls is shown in this state.
            if(mToDetailBean.getOrder_type()==3||mToDetailBean.getOrder_type()==4){
                btn_order_goPay.setVisibility(View.GONE);
                btn_order_cancle.setVisibility(View.GONE);
            }
            else{
                btn_order_goPay.setVisibility(View.VISIBLE);
            }
            btn_order_wuLiu.setVisibility(View.GONE);
            btn_order_shouHuo.setVisibility(View.GONE);
            btn_order_pingJia.setVisibility(View.GONE);
        }else if (type == OrderType.待发货.getCode()){//待发货
            tv_orderStatus.setText("待发货");
            // The whole button bar and divider are hidden here, so the single buttons are left as
            // they were.
            ll_btn.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }else if (type == OrderType.待收货.getCode()){//待收货
            tv_orderStatus.setText("待收货");
            btn_order_goPay.setVisibility(View.GONE);
            btn_order_cancle.setVisibility(View.GONE);
            btn_order_delete.setVisibility(View.GONE);
            btn_order_wuLiu.setVisibility(View.VISIBLE);
            btn_order_shouHuo.setVisibility(View.VISIBLE);
            btn_order_pingJia.setVisibility(View.GONE);
        }else if (type == OrderType.待评价.getCode()){//待评价
            btn_order_goPay.setVisibility(View.GONE);
            btn_order_cancle.setVisibility(View.GONE);
            btn_order_delete.setVisibility(View.VISIBLE);
            btn_order_wuLiu.setVisibility(View.GONE);
            btn_order_shouHuo.setVisibility(View.GONE);
            // is_comments 0 keeps the review button; any other value labels the order as reviewed
            // and hides the button.
            if (mToDetailBean.getIs_comments()==0) {
                tv_orderStatus.setText("待评价");
                btn_order_pingJia.setVisibility(View.VISIBLE);
            }else {
                tv_orderStatus.setText("已评价");
                btn_order_pingJia.setVisibility(View.GONE);
            }
        }else if (type == OrderType.已完成.getCode()){//已完成
            tv_orderStatus.setText("已完成");
            btn_order_goPay.setVisibility(View.GONE);
            btn_order_cancle.setVisibility(View.GONE);
            btn_order_delete.setVisibility(View.VISIBLE);
            btn_order_wuLiu.setVisibility(View.GONE);
            btn_order_shouHuo.setVisibility(View.GONE);
            btn_order_pingJia.setVisibility(View.GONE);
        }else if (type == OrderType.已取消.getCode()){//已取消
            tv_orderStatus.setText("已取消");
            btn_order_goPay.setVisibility(View.GONE);
            btn_order_cancle.setVisibility(View.GONE);
            btn_order_delete.setVisibility(View.VISIBLE);
            btn_order_wuLiu.setVisibility(View.GONE);
            btn_order_shouHuo.setVisibility(View.GONE);
            btn_order_pingJia.setVisibility(View.GONE);
        }
    }
    //设置商品信息
    public void setGoodsUi(OrderBean.SnapItemsBean snapItemsBean, int type) {
        // Lookups run before the null check; a null snapshot leaves the product views unchanged.
        initGoodsView();
        if (snapItemsBean==null) return;
        String image = "";
        if (StringUtil.isNotEmpty(snapItemsBean.getImage())) {
            image = snapItemsBean.getImage();
        }
        ImageLoader.loadRoundImage(context,img_order_goodsMain,image,10);
        ArrayList<GoodsSpec> goodsSpecs = snapItemsBean.getGoods_spec();
        // Spec text is only written when at least one spec exists and the view is present;
        // otherwise the text is cleared.
        if (goodsSpecs!=null&&goodsSpecs.size()>0) {
            if (tv_order_goods_spec!=null) {
                tv_order_goods_spec.setText("规格:"+goodsSpecs.get(0).getSpec_name());//只显示第一个规格
            }
        } else if (tv_order_goods_spec!=null) {
            tv_order_goods_spec.setText("");
        }
        String name = "";
        if (StringUtil.isNotEmpty(snapItemsBean.getName())) {
            name = snapItemsBean.getName();
        }

        tv_order_goodsName.setText("          "+name);
        String price = "";
        // Price and quantity become text by concatenation, e.g. price 12.5 and quantity 2 show
        // "￥12.5" and "x2"; the fallbacks apply only when that text is empty.
        if (StringUtil.isNotEmpty(snapItemsBean.getPrice()+ "")) {
            price = snapItemsBean.getPrice() +"";
        }
        else{
            price="0.0";
        }
        tv_order_goodsPrice.setText( "￥"+price);
        String cart_num = "";
        if (StringUtil.isNotEmpty(snapItemsBean.getCart_num()+ "")) {
            cart_num = snapItemsBean.getCart_num() +"";
        }
        else{
            cart_num="0";
        }
        tv_order_goodsNum.setText( "x"+cart_num);
        int typeIsStyle = snapItemsBean.getType();
        if (typeIsStyle==1) {//1:爆款，2:限定，其余为拍品
            img_order_goodsStyle.setText("爆款");
        }else if (typeIsStyle==2){
            img_order_goodsStyle.setText("限定");
        }
        else
        {
            img_order_goodsStyle.setText("拍品");
        }
    }

    /**
     * Dispatches by button id and works on orderBean as setPublicUi stored it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {//弹框类型：1取消2收货3删除
            case R.id.btn_order_goPay://去支付
                // Pay sends the order total, number and id as strings in a PayBean, together with
                // the order-list entry code from PayType.
                PayBean payBean = new PayBean();
                payBean.setTotal_price(orderBean.getTotal_price()+"");
                payBean.setPay_sn(orderBean.getOrder_sn()+"");
                payBean.setId(orderBean.getId()+"");
                PublicPayActivity.newInstance(context, PayType.订单列表进入.getCode(),payBean);
                break;
            case R.id.btn_order_pingJia://评价
                if(orderBean!=null){
                    // The review screen gets the order id as a string extra through IntentHelper.
                    IntentHelper.startActivity(context, OrderElvActiviy.class,orderBean.getId()+"");
                }else{
                    ToastUtils.show("订单异常，请退出重试或联系客服");
                }
                break;
            case R.id.btn_order_cancle://取消
                // The click only opens the confirmation dialog; the code passed here picks both
                // the dialog's question and the CkdModle call run after OK.
                showPublicDialog(orderBean.getId(),1);
                break;
            case R.id.btn_order_delete://删除
                showPublicDialog(orderBean.getId(),3);

                break;
            case R.id.btn_order_wuLiu://物流
                // Logistics opens a web page whose address HtmlHelper builds from the order's
                // logistics value, titled with the logistics label.
                WebViewActivity.forward(context, HtmlHelper.getLogistics(orderBean.getLogistics()),"物流信息", Boolean.valueOf(false));
                break;
            case R.id.btn_order_shouHuo://确认收货
                showPublicDialog(orderBean.getId(),2);
                break;
            // The service button is the one button whose visibility setPublicUi never sets, so it
            // shows as the layout defines it.
            case R.id.btn_order_server://客服
                UnicornHelper.sendOrderProductMessage(context,orderBean);
                break;
        }
    }
    //显示公共弹框
    private void showPublicDialog(final int order_id, final int msgType) {
        // The content is inflated without a parent and handed to DialogHelper to wrap in an
        // AlertDialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.public_dialog, null);
        alertDialog = DialogHelper.getViewDialog(context, contentView);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        // msgType 1 asks about cancelling, 2 about receipt, and any other value, 3 included, about
        // deleting; updataOrder uses the same mapping.
        if (msgType==1) {
            tv_title.setText("确定取消此订单吗？");
        }else if (msgType==2){
            tv_title.setText("确定收货吗？");
        }
        else
        {
            tv_title.setText("确定删除此订单吗？");
        }

        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; its outcome comes later as a toast
                // from the callback, not in this dialog.
                updataOrder(order_id,msgType);
                alertDialog.cancel();
            }
        });
        alertDialog.show();
        // The width is 80% of the window width cut to an int, e.g. a window width of 1080 gives
        // 864.
        DialogHelper.setDialogWindowAttr(alertDialog, context,(int)((XPopupUtils.getWindowWidth(context))*0.8) );
    }
    //取消、删除、确认收货
    private void updataOrder(final int order_id, int msgType) {
        // The model is created on the first confirmed action and reused by later ones from this
        // holder.
        if (ckdModle==null) {
            ckdModle=new CkdModle();
        }
        // All three branches share the same callbacks: success shows a toast and posts
        // "refresh_orderList" through NotificationCenter so listeners can reload the list, and
        // failure shows the error message from ResultsModel.
        if (msgType==1) {//取消

            ckdModle.cancel_order(order_id , new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object result) {
                    ToastUtils.show("操作成功");
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");//发出刷新订单列表这条消息
                }
                @Override
                public void failed(ResultsModel errorData) {
                    ToastUtils.show(errorData.getErrorMsg());
                }
            });
        }
        else if (msgType==2) {//确认收货

            ckdModle.ok_order(order_id , new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object result) {
                    ToastUtils.show("操作成功");
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");//发出刷新订单列表这条消息
                }
                @Override
                public void failed(ResultsModel errorData) {
                    ToastUtils.show(errorData.getErrorMsg());
                }
            });
        }
        else {//删除

            // Any msgType other than 1 or 2 deletes, matching the dialog's fallback question.
            ckdModle.del_order(order_id , new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object result) {
                    ToastUtils.show("操作成功");
                    NotificationCenter.defaultCenter.postNotification("refresh_orderList");//发出刷新订单列表这条消息
                }
                @Override
                public void failed(ResultsModel errorData) {
                    ToastUtils.show(errorData.getErrorMsg());
                }
            });
        }

    }
}
