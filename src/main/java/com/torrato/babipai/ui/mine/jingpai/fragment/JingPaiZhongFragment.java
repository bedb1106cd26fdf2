/*
 * Lists the auctions the user is still taking part in, one row per JingPaiBean, with round, state,
 * a countdown to the next round and the user's bid. loadListData asks CkdModle for page kPage of
 * list type 1 and hands the result to setListData from RefreshFragment; rows come from
 * getViewHolder and are filled in BindViewHolder. Tapping a row's arrow image looks up the goods'
 * current round and opens the first- or second-round screen to match.
 */
package com.torrato.babipai.ui.mine.jingpai.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.JingPaiBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.auction.FirstRoundActivity;
import com.torrato.babipai.ui.auction.SecondRoundActivity;
import com.torrato.babipai.ui.dynamic.ItemClick;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class JingPaiZhongFragment extends RefreshFragment {

    /**
     * Keeps the last list that loaded, so a failed load passes the previous result again, or null
     * if nothing has loaded yet.
     */
    private ArrayList<JingPaiBean> arrayList = null;
    private CkdModle ckdModle = null;

    public static JingPaiZhongFragment newInstance() {
        return new JingPaiZhongFragment();
    }

    @Override
    public void loadListData() {
        // Created lazily on the first load and reused for every later page.
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // kPage is the page index held by RefreshFragment; the value 1 picks this tab's list,
        // while the sibling fragments pass 2 and 3.
        ckdModle.my_auction(kPage, 1, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Only the ArrayList type is checked by this cast; each element's type is checked
                // when BindViewHolder casts it to JingPaiBean.
                arrayList = (ArrayList<JingPaiBean>) object;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
                setListData(arrayList);
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int i) {
        return new BaseViewHolder(inflateContentView(R.layout.item_jingpai_zhong));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int i, int i1, Object o) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        JingPaiBean bean = (JingPaiBean) o;

        TextView tvGoodsName = baseViewHolder.findViewById(R.id.tv_jingPai_goodsName);
        tvGoodsName.setText(StringUtil.isNotEmpty(bean.getGoods_name()) ? bean.getGoods_name() : "");

        TextView tvStep = baseViewHolder.findViewById(R.id.tv_jingPai_step);
        TextView txtHint = baseViewHolder.findViewById(R.id.txt_hint);

        ImageView img_goodsMain = baseViewHolder.findViewById(R.id.img_jingPai_goodsMain);
        ImageLoader.loadImage(getContext(), img_goodsMain, bean.getGoods_image());

        // A missing or empty rounds value counts as round one, so only the exact string "2"
        // selects the second-round texts.
        String rounds = StringUtil.isNotEmpty(bean.getRounds()) ? bean.getRounds() : "1";
        // Both branches give texts only for states 0, 1 and 5; any other state shows the same
        // contact-support message.
        int auction_state = bean.getAuction_state();
        if (rounds.equals("2")) {
            if (auction_state == 0) {
                tvStep.setText("（当前进度:第二轮）待进入第二轮");
            } else if (auction_state == 1) {
                tvStep.setText("（当前进度:第二轮）可竞拍");
            } else if (auction_state == 5) {
                tvStep.setText("（当前进度:第二轮）候补区");
            } else {
                tvStep.setText("未知进度，请联系客服！");
            }
        } else {
            if (auction_state == 0) {
                tvStep.setText("（当前进度:第一轮）待进入第二轮");
            } else if (auction_state == 1) {
                tvStep.setText("（当前进度:第一轮）可竞拍");
            } else if (auction_state == 5) {
                tvStep.setText("（当前进度:第一轮）候补区");
            } else {
                tvStep.setText("未知进度，请联系客服！");
            }
        }
        CountdownView ctvTime = baseViewHolder.findViewById(R.id.tv_time);
        // next_time is in seconds and is scaled to milliseconds first; if it lies 90 seconds after
        // now, time is 90,000 and the countdown starts from 90 seconds, while a past or zero
        // next_time gives zero or less.
        long time = bean.getNext_time() * 1000L - System.currentTimeMillis();
        // Rows are recycled, so both branches set visibility and hint text to clear whatever an
        // earlier row left.
        if (time > 0) {
            ctvTime.setVisibility(View.VISIBLE);
            ctvTime.start(time);
            txtHint.setText("距下轮开拍还剩:");
        } else {
            ctvTime.setVisibility(View.GONE);
            txtHint.setText("一轮进行中...");
        }

        TextView tvPrice = baseViewHolder.findViewById(R.id.tv_jingPai_price);
        // An empty or missing bid is shown as 0.0.
        tvPrice.setText("我的出价:¥" + (StringUtil.isNotEmpty(bean.getMine_price()) ? bean.getMine_price() : "0.0"));

        ImageView img_check = baseViewHolder.findViewById(R.id.img_to_jingPai);
        // A new listener is set on each bind, so the click always uses the bean of the row as it
        // is bound now.
        img_check.setOnClickListener(item -> {
            DpGoodsModel model = new DpGoodsModel();
            model.id = bean.getGoods_id();
            // The round is fetched fresh on click rather than read from bean.getRounds(); round 1
            // or 15 opens the first-round screen, 2 the second, and any other value opens nothing.
            ItemClick.getItemClick().get_auction_rounds(model.id, round -> {
                if (round == 1 || round == 15) {
                    IntentHelper.startActivity(getActivity(), FirstRoundActivity.class, model);
                } else if (round == 2) {
                    IntentHelper.startActivity(getActivity(), SecondRoundActivity.class, model);
                }
            });
        });

    }
}
