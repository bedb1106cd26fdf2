/*
 * Fills one restricted-goods list cell from a DpGoodsModel. The fixed texts are set first: draw
 * time, like counts, image, name and price. The lot state then picks which button and which badge
 * are shown. A missing my_lot_info is decided by lot_last_num; otherwise lot_state is matched
 * against the RestritedType codes. A click on the cell opens the goods detail screen for that
 * goods id.
 */
package com.torrato.babipai.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.enums.RestritedType;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpLotModel;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class RestrictedViewHolder extends BaseViewHolder {

    private Context context;
    private View baseViewHolder;


    /**
     * The item view is kept as baseViewHolder so initView can look up children in it; context is
     * used for image loading and for starting the detail screen.
     */
    public RestrictedViewHolder(View itemView, Context context) {
        super(itemView);
        this.baseViewHolder = itemView;
        this.context = context;
    }

    /**
     * Call this once per bind. Every view is looked up again from baseViewHolder on each call, so
     * a recycled cell is refilled from the current model.
     */
    public void initView(DpGoodsModel model) {
        TextView tvLotNumber = (TextView) baseViewHolder.findViewById(R.id.tv_yuHaoNum);
        TextView tvLotHint = (TextView) baseViewHolder.findViewById(R.id.tv_yaoTime_hint);
        TextView tvLotTime = (TextView) baseViewHolder.findViewById(R.id.tv_yaoHaoTime);
        // A non-empty lot_time is shown. Otherwise the text is cleared, so a recycled cell does
        // not keep an earlier time.
        tvLotTime.setText((StringUtil.isNotEmpty(model.lot_time))?model.lot_time:"");
        TextView tvLikeNum = (TextView) baseViewHolder.findViewById(R.id.tv_like_num);
        TextView tvLikeNumBottom = (TextView) baseViewHolder.findViewById(R.id.tv_like_num_bottom);

        // Concatenating with an empty string turns see_num into its text, so 12 becomes "12". Both
        // like counters get the same value, and the state branches below decide which of them is
        // visible.
        tvLikeNum.setText(""+model.see_num);
        tvLikeNumBottom.setText(""+model.see_num);

        RoundedImageView img_mainImg = (RoundedImageView) baseViewHolder.findViewById(R.id.img_mainImg);
        String image = (StringUtil.isNotEmpty(model.image))?model.image:"";
        ImageLoader.loadImage(context, img_mainImg, image);

        TextView tv_goodsName = (TextView) baseViewHolder.findViewById(R.id.tv_goodsName);
        tv_goodsName.setText((StringUtil.isNotEmpty(model.name))?model.name:"");
        TextView tv_goodsPrice = (TextView) baseViewHolder.findViewById(R.id.tv_goodsPrice);
        // The price is prefixed with the yuan sign, so a price of 99.5 shows as "￥99.5".
        tv_goodsPrice.setText("￥" + model.price);

        DpLotModel my_lot_info = model.my_lot_info;

        TextView btnYaoHao = (TextView) baseViewHolder.findViewById(R.id.btn_yaoHao);
        TextView btnYiQH = (TextView) baseViewHolder.findViewById(R.id.btn_yiQH);
        TextView btnBuy = (TextView) baseViewHolder.findViewById(R.id.btn_buy);
        LinearLayout llStatus = (LinearLayout) baseViewHolder.findViewById(R.id.ll_status);
        LinearLayout llLikeBottom = (LinearLayout) baseViewHolder.findViewById(R.id.ll_like_bottom);
        // A reused cell starts from the layout's state; the branches below change only what they need.
        tvLotHint.setVisibility(View.VISIBLE);
        btnBuy.setEnabled(true);
        btnBuy.setBackgroundResource(R.drawable.shape_btn_20dp);
        tvLikeNum.setVisibility(View.VISIBLE);
        llLikeBottom.setVisibility(View.GONE);

        // A null my_lot_info takes this branch. Here lot_last_num alone decides between the draw
        // button and the take-number button.
        if (my_lot_info == null) {
            // Any non-zero count, including a negative one, shows the draw button and a
            // remaining-count badge; for example 5 shows "余号:5". Zero shows the 取号 button, the 已无号
            // text and the normal badge background.
            if (model.lot_last_num != 0) {
                btnYaoHao.setVisibility(View.VISIBLE);
                btnYiQH.setVisibility(View.GONE);
                btnBuy.setVisibility(View.GONE);
                tvLotNumber.setText("余号:"+model.lot_last_num);
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_bg);
            } else {
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.VISIBLE);
                btnYiQH.setText("取号");
                btnBuy.setVisibility(View.GONE);
                tvLotNumber.setText("已无号");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_normal_bg);
            }
        } else {
            // The state code is compared with each RestritedType code in turn, and the first match
            // wins. If no code matches, the three buttons keep whatever visibility the layout or
            // an earlier bind gave them.
            int code = my_lot_info.lot_state;
            if (code == RestritedType.待抽奖.getCode()) {
                tvLotNumber.setText("已取号");
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.VISIBLE);
                btnYiQH.setText("已取号");
                btnBuy.setVisibility(View.GONE);
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_bg);

            } else if (code == RestritedType.已中奖待付款.getCode()) {
                // The winning-but-unpaid state shows the status row and an enabled buy button. It
                // also hides the time hint and replaces the draw time with an in-progress text.
                llStatus.setVisibility(View.VISIBLE);
                tvLotNumber.setText("已中号");
                btnBuy.setVisibility(View.VISIBLE);
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.GONE);
                tvLotHint.setVisibility(View.INVISIBLE);
                tvLotTime.setText("交易进行中...");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_bg);

            } else if (code == RestritedType.未中奖.getCode()) {
                // Not winning shows a disabled gray buy button and moves the like count from the
                // top counter to the bottom row.
                tvLotNumber.setText("未中号");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_normal_bg);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setBackgroundResource(R.drawable.shape_btn_20dp_gray);
                btnBuy.setEnabled(false);
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.GONE);
                tvLikeNum.setVisibility(View.GONE);
                llLikeBottom.setVisibility(View.VISIBLE);

            } else if (code == RestritedType.已购买.getCode()) {
                tvLotNumber.setText("已购买");
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.VISIBLE);
                btnYiQH.setText("已购买");
                btnBuy.setVisibility(View.GONE);
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_bg);

            } else if (code == RestritedType.资格被取消.getCode()) {
                tvLotNumber.setText("被取消");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_normal_bg);
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.VISIBLE);
                btnYiQH.setText("购买");
                btnBuy.setVisibility(View.GONE);

            } else if (code == RestritedType.还有机会.getCode()) {
                // This state renders exactly like the 未中奖 branch: same text, same disabled gray
                // buy button and same like-count swap.
                tvLotNumber.setText("未中号");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_normal_bg);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setBackgroundResource(R.drawable.shape_btn_20dp_gray);
                btnBuy.setEnabled(false);
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.GONE);
                tvLikeNum.setVisibility(View.GONE);
                llLikeBottom.setVisibility(View.VISIBLE);

            } else if (code == RestritedType.已售罄.getCode()) {
                // Sold out also disables and grays the buy button and moves the like count to the
                // bottom row. Only the badge text differs from the not-winning states.
                tvLotNumber.setText("已售罄");
                tvLotNumber.setBackgroundResource(R.mipmap.ic_re_number_normal_bg);
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setBackgroundResource(R.drawable.shape_btn_20dp_gray);
                btnBuy.setEnabled(false);
                btnYaoHao.setVisibility(View.GONE);
                btnYiQH.setVisibility(View.GONE);
                tvLikeNum.setVisibility(View.GONE);
                llLikeBottom.setVisibility(View.VISIBLE);

            }
        }
        // The listener is set again on every bind, so it captures the current model. It passes a
        // fresh DpGoodsModel that carries only the id.
        itemView.setOnClickListener(v -> {
            DpGoodsModel goodsModel = new DpGoodsModel();
            goodsModel.id = model.id;
            IntentHelper.startActivity(context, GoodsDetailActivity.class, goodsModel);
        });
    }

}
