/*
 * Binds a goods row in the auction list and sends taps to the right screen. updateUI sets the
 * state badge and the auction, guess and buy buttons from auction_rounds. It then fills in the
 * image, price, name and view count, and sets the click listeners. The auction button and the row
 * itself ask ItemClick for the current round before navigating, so they route by the answer from
 * that lookup, not by the round that was bound. The guess button calls getLuckState, which opens
 * the guessing, pending or result screen.
 */
package com.torrato.babipai.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.ui.auction.FirstRoundActivity;
import com.torrato.babipai.ui.auction.GuessingAuctionActivity;
import com.torrato.babipai.ui.auction.SecondRoundActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiSuccessOrFailActivity;
import com.torrato.babipai.ui.mine.jingcai.JingCaiZhongActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class GoodsViewHolder extends BaseViewHolder {
    private ImageView mIvProgress;
    private RoundedImageView mIvImage;
    private SuperShapeTextView mTxtState;
    private TextView mTxtGoodsColNum;
    private TextView mTxtDesc;
    private TextView mTxtClapPrice;
    private TextView mTxtAuction;
    private TextView mTxtGuess;
    private TextView mTxtBuy;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        mIvProgress = (ImageView) findViewById(R.id.iv_progress);
        mIvImage = (RoundedImageView) findViewById(R.id.iv_image);
        mTxtState = (SuperShapeTextView) findViewById(R.id.txt_state);
        mTxtGoodsColNum = (TextView) findViewById(R.id.txt_goods_col_num);
        mTxtDesc = (TextView) findViewById(R.id.txt_desc);
        mTxtClapPrice = (TextView) findViewById(R.id.txt_clap_price);
        mTxtAuction = (TextView) findViewById(R.id.txt_auction);
        mTxtGuess = (TextView) findViewById(R.id.txt_guess);
        mTxtBuy = (TextView) findViewById(R.id.txt_buy);
    }

    public void updateUI(final Context context, final DpGoodsModel model) {
        // The progress image and buy button are hidden first because only some rounds show them.
        // Without this reset, a recycled row could show them for a round that does not use them.
        mIvProgress.setVisibility(View.GONE);
        final int auction_rounds = model.auction_rounds;
        mTxtBuy.setVisibility(View.GONE);
        //通过拍卖轮次控制按钮的显示
        if (auction_rounds == 0) {
            // Each branch sets the visibility of the auction and guess buttons again because round
            // 4 hides them. Rounds other than 0–4 and 15 match no branch, so the badge and buttons
            // keep whatever the view last showed.
            mTxtState.setText("未开始");
            mTxtState.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            mTxtAuction.setEnabled(false);
            mTxtGuess.setEnabled(true);
            mTxtAuction.setVisibility(View.VISIBLE);
            mTxtGuess.setVisibility(View.VISIBLE);
        } else if (auction_rounds == 1 || auction_rounds == 15) {
            //第一轮
            mTxtState.setText("第一轮");
            mTxtState.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            // Round 15 is treated as the first round. The auction button is enabled only when
            // auction_is_one is 0.
            mTxtAuction.setEnabled(model.auction_is_one == 0 ? true : false);
            mTxtGuess.setEnabled(true);
            mIvProgress.setImageResource(R.mipmap.icon_first_auction);
            mIvProgress.setVisibility(View.VISIBLE);
            mTxtAuction.setVisibility(View.VISIBLE);
            mTxtGuess.setVisibility(View.VISIBLE);
        } else if (auction_rounds == 2) {
            //第二轮
            mTxtAuction.setVisibility(View.VISIBLE);
            mTxtGuess.setVisibility(View.VISIBLE);
            mIvProgress.setImageResource(R.mipmap.icon_second_auction);
            mIvProgress.setVisibility(View.VISIBLE);
            mTxtState.setText("第二轮");
            mTxtState.getSuperManager().setSolidColor(Color.parseColor("#FE1D1D"));
            // In round two, auction is allowed only when my_is_join_two is 0.
            mTxtAuction.setEnabled(model.my_is_join_two == 0 ? true : false);
            mTxtGuess.setEnabled(true);
        } else if (auction_rounds == 3) {
            //已结束
            mTxtState.getSuperManager().setSolidColor(Color.parseColor("#80000000"));
            mTxtState.setText("已结束");
            mTxtAuction.setVisibility(View.VISIBLE);
            mTxtGuess.setVisibility(View.VISIBLE);
            mTxtAuction.setEnabled(false);
            mTxtGuess.setEnabled(false);
        } else if (auction_rounds == 4) {
            //准流拍
            mTxtState.setText("准流拍");
            mTxtState.getSuperManager().setSolidColor(Color.parseColor("#80000000"));
            mTxtAuction.setVisibility(View.GONE);
            mTxtGuess.setVisibility(View.GONE);
            mTxtBuy.setVisibility(View.VISIBLE);
            //当库存数为0时  则只能显示不能点击
            boolean flag = model.stock <= 0;
            mTxtBuy.setEnabled(!flag);
            mTxtBuy.setText(flag ? "已售罄" : "去购买");
        }


        ImageLoader.loadImage(context, mIvImage, model.image);
        mTxtClapPrice.setText("起拍价￥" + model.price);
        mTxtDesc.setText(model.name);
        // Appending "" makes the count a CharSequence, so setText shows the number and does not
        // look up a resource id.
        mTxtGoodsColNum.setText(model.see_num + "");

        mTxtAuction.setOnClickListener(v -> {
            // Routing uses the round returned by the lookup. Rounds 0, 1 and 15 open the
            // first-round screen, 2 opens the second round, and 3 or 4 open the detail screen. Any
            // other value opens nothing.
            ItemClick.getItemClick().get_auction_rounds(model.id, integer -> {
                if (integer == 1 || integer == 0 || integer == 15) {
                    IntentHelper.startActivity(context, FirstRoundActivity.class, model);
                } else if (integer == 2) {
                    IntentHelper.startActivity(context, SecondRoundActivity.class, model);
                } else if (integer == 3 || integer == 4) {
                    IntentHelper.startActivity(context, GoodsDetailActivity.class, model);
                }
            });
        });

        mTxtGuess.setOnClickListener(v -> {
            getLuckState(context, model);
        });

        // Unlike the auction button, the row tap sends every round other than 0, 1, 2 and 15 to
        // the detail screen, including unknown values.
        itemView.setOnClickListener(v -> ItemClick.getItemClick().get_auction_rounds(model.id, integer -> {
            if (integer == 1 || integer == 0 || integer == 15) {
                IntentHelper.startActivity(context, FirstRoundActivity.class, model);
            } else if (integer == 2) {
                IntentHelper.startActivity(context, SecondRoundActivity.class, model);
            } else {
                IntentHelper.startActivity(context, GoodsDetailActivity.class, model);
            }

        }));

        // The buy button is visible only in round 4, and it leads to the goods detail screen.
        mTxtBuy.setOnClickListener(v -> {
            IntentHelper.startActivity(context, GoodsDetailActivity.class, model);
        });
    }

    /**
     * 获取竞猜状态 判断去向
     */

    public void getLuckState(final Context context, final DpGoodsModel dpGoodsModel) {
        GoodsModel model = new GoodsModel();
        // The goods id is sent as a string. The outcome is handled only in the callback.
        model.get_my_goods_luck(dpGoodsModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                GuessBean bean = (GuessBean) object;
                // A null bean or an empty create_time means the user has no guess on these goods,
                // so the guessing screen opens with the goods model. Otherwise the guess id is
                // passed on: luck_state 0 opens the pending screen, 1 and 2 open the result screen
                // with flags 1 and 0, and other states open nothing.
                if (bean == null || TextUtils.isEmpty(bean.getCreate_time())) {

                    IntentHelper.startActivity(context, GuessingAuctionActivity.class, dpGoodsModel);

                } else {
                    if (bean.getLuck_state() == 0) {
                        IntentHelper.startActivity(context, JingCaiZhongActivity.class, bean.getId() + "");
                    } else if (bean.getLuck_state() == 1) {
                        JingCaiSuccessOrFailActivity.newInstance(context, 1, bean.getId() + "");
                    } else if (bean.getLuck_state() == 2) {
                        JingCaiSuccessOrFailActivity.newInstance(context, 0, bean.getId() + "");
                    }
                }
            }

            // A failed lookup is ignored, so the tap gives no visible response.
            @Override
            public void failed(ResultsModel error) {

            }
        });
    }

}
