/*
 * Shows the details of one guess that is still open, fetched by id. initData reads the id from the
 * "keyword" Intent extra, asks CkdModle for that guess and hands the result to initdata. initdata
 * fills in the image, name, starting price, round, time, price range, staked points and odds.
 * Unlike the result screen, it sets no outcome, points result or background.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

public class JingCaiZhongActivity extends BaseActivity {
    ImageView tvMainImg;
    TextView tvJingCaiGoodsName;
    TextView tvJingCaiQiPai;
    TextView tvJingCaiStep;
    TextView tvJingCaiTime;
    TextView tvJingCaiPrice;
    TextView tvJingCaiJiFen;
    TextView tvJingCaiPeiLv;
    /**
     * Starts as "0" but is overwritten in initData by the extra, which is null if the Intent
     * carries no "keyword".
     */
    private String jingCaiId = "0";
    private CkdModle ckdModle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingcai_zhong;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("竞猜中")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // JingCaiActivity opens this screen through IntentHelper with the guess id, which is read
        // back here from the "keyword" extra.
        jingCaiId = getIntent().getStringExtra("keyword");
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // On success the callback fills the views; on failure only a toast is shown.
        ckdModle.my_luck_detail(jingCaiId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                GuessBean bean = (GuessBean) o;
                initdata(bean);
            }

            @Override
            public void failed(ResultsModel results) {
                ToastUtils.show(results.getErrorMsg());
            }
        });
    }

    private void initdata(GuessBean bean) {
        if (bean == null) {
            return;
        }
        String image = StringUtil.isNotEmpty(bean.getImage()) ? bean.getImage() : "";
        ImageLoader.loadRoundImage(this, tvMainImg, image,5);

        String name = StringUtil.isNotEmpty(bean.getName()) ? bean.getName() : "";
        tvJingCaiGoodsName.setText(name);

        String qiPai = StringUtil.isNotEmpty(bean.getPrice()) ? bean.getPrice() : "";
        tvJingCaiQiPai.setText("起拍价：￥" + qiPai);

        int countStep = bean.getAuction_rounds();
        // Rounds 1 to 3 get an ordinal label; any other number is shown as not started.
        if (countStep == 1) {
            tvJingCaiStep.setText("第一轮");
        } else if (countStep == 2) {
            tvJingCaiStep.setText("第二轮");
        } else if (countStep == 3) {
            tvJingCaiStep.setText("第三轮");
        } else {
            tvJingCaiStep.setText("未开始");
        }

        String create_time = StringUtil.isNotEmpty(bean.getCreate_time()) ? bean.getCreate_time() : "";
        tvJingCaiTime.setText(create_time);

        String startPrice = StringUtil.isNotEmpty(bean.getStart_price()) ? bean.getStart_price() : "";
        String endPrice = StringUtil.isNotEmpty(bean.getEnd_price()) ? bean.getEnd_price() : "";
        // For example, start "10" and end "20" give "￥10 - ￥20"; a missing bound leaves nothing
        // after its currency sign.
        tvJingCaiPrice.setText("￥" + startPrice + " - " + "￥" + endPrice);

        // String concatenation turns the numeric stake into text before the points suffix is
        // appended.
        String jifen = "" + bean.getIntegral();
        jifen = StringUtil.isNotEmpty(jifen) ? jifen : "0";
        tvJingCaiJiFen.setText(jifen+"积分");

        String peilv = "" + bean.getMultiple();
        peilv = StringUtil.isNotEmpty(peilv) ? peilv : "0";
        tvJingCaiPeiLv.setText(peilv+"倍率");
    }
}
