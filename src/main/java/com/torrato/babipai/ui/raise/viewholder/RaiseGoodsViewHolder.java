/*
 * Binds one crowdfunding item's detail data to a header card. The card holds an image carousel,
 * raised-versus-target progress, a status block whose labels and visible rows depend on the
 * crowdfunding state, the goods name, amounts in yuan or ten-thousand-yuan units, and a store row
 * that opens the store page. The constructor looks up every child view once through initView, so
 * updateUI only reads cached fields. updateUI can run again for new data: it first puts the
 * state-dependent rows back to a default visibility, then the state branch hides or shows its own
 * rows.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.RaiseDetailBean;
import com.torrato.babipai.model.bean.RaiseXBannerBean;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

// 头部轮播图和进度显示
public class RaiseGoodsViewHolder extends BaseViewHolder {

    /**
     * Looks up all child views at construction, so the fields are ready before the first updateUI
     * call.
     */
    public RaiseGoodsViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * View references filled by initView. They are null until it runs.
     */
    private XBanner raiseXBanner;
    private View lineYiChouMoney;
    private ProgressBar progressBar;
    private TextView txtGoodsName;
    private TextView tvRaiseStatus;
    private TextView tvTimeHint;
    private TextView tvRaiseTime;
    private TextView tvPropleNum;
    private TextView tvPropleNumHint;
    private LinearLayout llYiChouMoney;
    private TextView tvYiChouMoney;
    private TextView tvYiChouHint;
    private TextView tvMuBiaoMoney;
    private TextView tvMuBiaoHint;
    private TextView tvTimeHintright;
    private TextView tvRaiseBaiFenBi;
    private LinearLayout llFinishBiLi;
    private TextView tvFinishBiLi;
    private RelativeLayout layoutStore;
    private ImageView ivStoreLogo;
    private TextView txtStoreName;
    private TextView txtStoreGoodsNum;
    private TextView tvGoStoreHome;

    /**
     * Binds each field to its child in the item layout. This includes the four fields declared
     * below the method, because field order in the class does not affect assignment here.
     */
    public void initView() {
        raiseXBanner = findViewById(R.id.raise_xBanner);
        tvTimeHint = findViewById(R.id.tv_timeHint);
        tvRaiseTime = findViewById(R.id.tv_raiseTime);
        tvTimeHintright = findViewById(R.id.tv_timeHintright);
        tvRaiseStatus = findViewById(R.id.tv_raise_status);
        txtGoodsName = findViewById(R.id.txt_goodsName);
        progressBar = findViewById(R.id.progressBar);
        tvRaiseBaiFenBi = findViewById(R.id.tv_raise_baiFenBi);
        tvPropleNum = findViewById(R.id.tv_propleNum);
        tvPropleNumHint = findViewById(R.id.tv_propleNum_hint);
        llYiChouMoney = findViewById(R.id.ll_yiChouMoney);
        tvYiChouMoney = findViewById(R.id.tv_yiChouMoney);
        tvYiChouHint = findViewById(R.id.tv_yiChou_hint);
        lineYiChouMoney = findViewById(R.id.line_yiChouMoney);
        tvMuBiaoMoney = findViewById(R.id.tv_muBiaoMoney);
        tvMuBiaoHint = findViewById(R.id.tv_muBiao_hint);
        llFinishBiLi = findViewById(R.id.ll_finishBiLi);
        tvFinishBiLi = findViewById(R.id.tv_finishBiLi);
        tvShengYuDaysHint = findViewById(R.id.tv_shengYu_Days_hint);
        tvShengYuDays = findViewById(R.id.tv_shengYu_Days);

        llStartTime = findViewById(R.id.ll_startTime);
        tvStartTime = findViewById(R.id.tv_startTime);
        layoutStore = findViewById(R.id.layout_store);
        ivStoreLogo = findViewById(R.id.iv_store_logo);
        txtStoreName = findViewById(R.id.txt_store_name);
        txtStoreGoodsNum = findViewById(R.id.txt_store_goodsNum);
        tvGoStoreHome = findViewById(R.id.tv_goStoreHome);
    }

    /**
     * Start-time row and remaining-days labels. These are bound in initView like the fields above.
     */
    private LinearLayout llStartTime;
    private TextView tvShengYuDays;
    private TextView tvStartTime;
    private TextView tvShengYuDaysHint;


    /**
     * Fills the whole card from one RaiseDetailBean, which must not be null. The store click
     * listener captures dataBean, and each call replaces that listener, so a click opens the store
     * of the last bean bound.
     */
    public void updateUI(final RaiseDetailBean dataBean) {
        //显示图片轮播
        List<String> banner = dataBean.getBanner();
        // Each URL is wrapped in a RaiseXBannerBean so XBanner gets a model list. loadBanner later
        // casts each model back to read its URL.
        if (banner != null && banner.size() != 0) {
            List<RaiseXBannerBean> listData = new ArrayList<>();
            for (int i = 0; i < banner.size(); i++) {
                RaiseXBannerBean bannerBean = new RaiseXBannerBean();
                bannerBean.setImgUrl(banner.get(i));
                listData.add(bannerBean);
            }
            // Pages are inflated from raise_banner_image and filled by the adapter below.
            raiseXBanner.setBannerData(R.layout.raise_banner_image, listData);
            raiseXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    RoundedImageView bannerImage = view.findViewById(R.id.iv_banner);
                    RaiseXBannerBean bannerBean = (RaiseXBannerBean) model;
                    // middle_default_image is passed to the loader as the fallback image.
                    ImageLoader.loadImage(bannerImage.getContext(), bannerImage, bannerBean.getImgUrl(), R.mipmap.middle_default_image);
                }
            });
        }

        //设置进度
        long beginTimeDouble = dataBean.getCrowd_starttime();//开始
        long endTimeDouble = dataBean.getCrowd_endtime();//结束
        // Dividing milliseconds by 1000 puts the current time in seconds. This matches the start
        // and end times, which are later divided by 86400 to give days.
        long curTimeLong = System.currentTimeMillis() / 1000;
        // An empty or null target string is parsed as 0. A non-numeric string makes parseDouble
        // throw NumberFormatException.
        double needMoneyDouble = Double.parseDouble(StringUtil.isNotEmpty(dataBean.getNeed_price()) ? dataBean.getNeed_price() : "0");//目标金额
        double yiChouMoney = dataBean.getOrder_price();//已筹金额
        // The string form of a double is never empty, so this parse gives the same value as
        // order_price.
        double yiChouMoney2 = Double.parseDouble(StringUtil.isNotEmpty(yiChouMoney + "") ? yiChouMoney + "" : "0");//已筹金额
        double yichouDouble = yiChouMoney2;
        // Percentage raised, e.g. 2500 of 10000 gives 25.00%. A target of 0 gives 0.00%.
        double currentProgress = needMoneyDouble > 0 ? yichouDouble / needMoneyDouble * 100 : 0;
        tvRaiseBaiFenBi.setText(String.format("%.2f", currentProgress) + "%");

        // The bar shows the raised share of the target in steps of 0.01%, so the int-based bar
        // works for any target size.
        progressBar.setMax(10000);
        // Below target, the bar gets raised divided by target times 10000, so 2500 of 10000 yields
        // 2500. At or above target, the bar is pinned at full so an overshoot never exceeds the
        // max. A zero target shows an empty bar.
        if (yiChouMoney2 < needMoneyDouble) {
            progressBar.setProgress((int) (yiChouMoney2 / needMoneyDouble * 10000));
        } else {
            progressBar.setProgress(needMoneyDouble > 0 ? 10000 : 0);
        }

        // These defaults are applied before the state branch. Without them, a card rebound from
        // another state would keep that state's hidden rows.
        int curState = dataBean.getCrowd_state();
        tvTimeHint.setVisibility(View.VISIBLE);
        tvTimeHintright.setVisibility(View.VISIBLE);
        tvRaiseTime.setVisibility(View.VISIBLE);
        llYiChouMoney.setVisibility(View.VISIBLE);
        lineYiChouMoney.setVisibility(View.VISIBLE);
        llFinishBiLi.setVisibility(View.VISIBLE);
        llStartTime.setVisibility(View.GONE);
        // State 1 means pre-heating. It counts whole days until the start, shows the view count
        // instead of orders, and replaces the raised-amount and finish columns with the start-time
        // row.
        if (curState == 1) {
            tvRaiseStatus.setText("预热中");//"众筹状态 1预热中 2众筹中 3众筹成功 4 众筹失败"
            tvYiChouMoney.setVisibility(View.VISIBLE);
            tvTimeHint.setText("距众筹开始:");
            long needOffSetTime = beginTimeDouble - curTimeLong;
            // Integer division truncates toward zero, so 129600 seconds (1.5 days) shows 1. A
            // start time already past gives 0 or a negative count.
            int needDays = (int) (needOffSetTime / (60 * 60 * 24));// 距开始天数
            tvRaiseTime.setText(needDays + "");
            tvPropleNumHint.setText("浏览人数");
            int eye = dataBean.getSee_num();
            tvPropleNum.setText(eye + "");
            llYiChouMoney.setVisibility(View.GONE);
            lineYiChouMoney.setVisibility(View.GONE);
            llFinishBiLi.setVisibility(View.GONE);
            llStartTime.setVisibility(View.VISIBLE);
            // The start time is passed to timeStamp2Date as a seconds value in string form.
            String date2String = DateUtils.timeStamp2Date(beginTimeDouble + "", "MM月dd日 HH:mm");
            tvStartTime.setText(date2String);
        } else if (curState == 2) {
            tvRaiseStatus.setText("众筹中");//"众筹状态 1预热中 2众筹中 3众筹成功 4 众筹失败"
            long needOffSetTime = endTimeDouble - curTimeLong;
            int needDays = (int) (needOffSetTime / (60 * 60 * 24));// 剩余天数
            tvRaiseTime.setText(needDays + "");
            tvPropleNum.setText(dataBean.getOrder_count() + "");
            tvFinishBiLi.setText(needDays + "");
            tvShengYuDays.setText("剩余时间");
            tvShengYuDaysHint.setText("天");
        } else if (curState == 3) {
            tvRaiseStatus.setText("众筹成功");//"众筹状态 1预热中 2众筹中 3众筹成功 4 众筹失败"
            tvTimeHint.setVisibility(View.INVISIBLE);
            tvTimeHintright.setVisibility(View.INVISIBLE);
            tvRaiseTime.setVisibility(View.INVISIBLE);
            tvPropleNum.setText(dataBean.getOrder_count() + "");
            tvFinishBiLi.setText(String.format("%.2f", currentProgress) + "%");
        } else {
            tvRaiseStatus.setText("众筹失败");//"众筹状态 1预热中 2众筹中 3众筹成功 4 失败"
            tvTimeHint.setVisibility(View.INVISIBLE);
            tvTimeHintright.setVisibility(View.INVISIBLE);
            tvRaiseTime.setVisibility(View.INVISIBLE);
            tvPropleNum.setText(dataBean.getOrder_count() + "");
        }
        //显示商品名称
        String goodsName = StringUtil.isNotEmpty(dataBean.getName()) ? dataBean.getName() : "";//商品名称
        txtGoodsName.setText(goodsName + "");

        // Amounts of 10000 or more are shown in ten-thousand-yuan units, so 25000 is divided to
        // 2.5 before getFreedom formats it, with the 万元 label.
        if (yiChouMoney2 < 10000) {
            tvYiChouHint.setText("元");
            tvYiChouMoney.setText(StringUtil.getFreedom(yiChouMoney2));
        } else {
            tvYiChouHint.setText("万元");
            tvYiChouMoney.setText(StringUtil.getFreedom(yiChouMoney2 / 10000));
        }
        // The target amount uses the same unit rule as the raised amount.
        if (needMoneyDouble < 10000) {
            tvMuBiaoHint.setText("元");
            tvMuBiaoMoney.setText(StringUtil.getFreedom(needMoneyDouble));
        } else {
            tvMuBiaoHint.setText("万元");
            tvMuBiaoMoney.setText(StringUtil.getFreedom(needMoneyDouble / 10000));
        }

        //        【商家信息】
        final RaiseDetailBean.StoreInfoBean goods_storeInfo = dataBean.getStore_info();
        // Without store info, the store row keeps whatever texts it already had, but the click
        // listener below is still set.
        if (goods_storeInfo != null) {
            String shopName = StringUtil.isNotEmpty(goods_storeInfo.getStore_name()) ? goods_storeInfo.getStore_name() : "";//店铺名称
            txtStoreName.setText(shopName);

            String logoUrl = StringUtil.isNotEmpty(goods_storeInfo.getStore_pic()) ? goods_storeInfo.getStore_pic() : "";//店铺图标
            // An empty logo URL is still passed to the circle-image loader.
            ImageLoader.loadCircleImage(itemView.getContext(), ivStoreLogo, logoUrl);

            int allGoodsNum = goods_storeInfo.getGoods_count();
            // The goods-count label is hidden when the store has no goods, though its text is
            // still set.
            txtStoreGoodsNum.setVisibility(allGoodsNum > 0 ? View.VISIBLE : View.GONE);
            txtStoreGoodsNum.setText("共" + goods_storeInfo.getGoods_count() + "件商品");//店铺商品个数
        }
        // The store id comes from the bean itself, not from store_info. It is sent as a string
        // inside a DpStoreModel to StoreDetailActivity.
        findViewById(R.id.layout_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DpStoreModel data = new DpStoreModel();
                data.id = dataBean.getStore_id() + "";
                IntentHelper.startActivity(itemView.getContext(), StoreDetailActivity.class, data);
            }
        });
    }

}
