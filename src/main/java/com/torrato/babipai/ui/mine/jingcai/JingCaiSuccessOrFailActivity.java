/*
 * Shows the final result of one guess, won or lost, loaded by its id. newInstance puts the outcome
 * type and the id into the Intent. setTitleBar reads the type to pick the title, and initData
 * reads the id and asks CkdModle for the guess detail. initdata then fills the views and the
 * signed points result. It also uses the type read in setTitleBar to choose the background and
 * colours, so it relies on that value already being set.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class JingCaiSuccessOrFailActivity extends BaseActivity {
    TextView tvJifen;
    ImageView tvMainImg;
    TextView tvJingCaiGoodsName;
    TextView tvJingCaiQiPai;
    TextView tvJingCaiStep;
    TextView tvJingCaiTime;
    TextView tvJingCaiPrice;
    TextView tvJingCaiJiFen;
    TextView tvJingCaiPeiLv;
    TextView tvJingCaiResult;
    RelativeLayout rl_bg;
    /**
     * 0 means failure; any other value is treated as success.
     */
    private int type;
    private String jingCaiId;
    private CkdModle ckdModle = null;

    /**
     * Starts this screen with the outcome type and guess id as extras; JingCaiActivity passes 1
     * for success and 0 for failure.
     */
    public static void newInstance(Context context, int type, String jingCaiId) {
        Intent intent = new Intent(context, JingCaiSuccessOrFailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("jingCaiId", jingCaiId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingcai_success_fail;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        // If the extra is missing the type defaults to 0, the failure case.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            NavigationBar.getInstance(this)
                    .setTitle("竞猜失败")
                    .builder();
        } else {
            NavigationBar.getInstance(this)
                    .setTitle("竞猜成功")
                    .builder();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        jingCaiId = getIntent().getStringExtra("jingCaiId");
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // The detail arrives through the callback; on failure a toast is shown and the views keep
        // their layout defaults.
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
        // On this screen missing text fields fall back to "", unlike the "0.0" used in the list
        // rows.
        String image = StringUtil.isNotEmpty(bean.getImage()) ? bean.getImage() : "";
        ImageLoader.loadRoundImage(this, tvMainImg, image,5);

        String name = StringUtil.isNotEmpty(bean.getName()) ? bean.getName() : "";
        tvJingCaiGoodsName.setText(name);

        String qiPai = StringUtil.isNotEmpty(bean.getPrice()) ? bean.getPrice() : "";
        tvJingCaiQiPai.setText("起拍价：￥" + qiPai);

        // Rounds 1 to 3 get an ordinal label; any other count, including 0 or a negative number,
        // is shown as not started.
        int countStep = bean.getAuction_rounds();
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
        tvJingCaiPrice.setText("￥" + startPrice + " - " + "￥" + endPrice);

        String jifen = "" + bean.getIntegral();
        jifen = StringUtil.isNotEmpty(jifen) ? jifen : "0";
        tvJingCaiJiFen.setText(jifen+"积分");

        String peilv = "" + bean.getMultiple();
        peilv = StringUtil.isNotEmpty(peilv) ? peilv : "0";
        tvJingCaiPeiLv.setText(peilv+"倍率");

        // The won or lost amount is the stake times the odds; the cast drops any fraction, so 100
        // points at 1.5 gives 150 and 33 at 1.5 gives 49.
        int resultjifen = (int) (bean.getIntegral()*bean.getMultiple());

        // Failure shows the amount with a minus sign, in red, on the fail background; success uses
        // a plus sign and the guess colour. The header and the result row get the same text.
        if (type==0){
            rl_bg.setBackgroundResource(R.mipmap.ic_jingcai_fail);
            tvJifen.setText("-"+resultjifen+"积分");
            tvJifen.setTextColor(getResources().getColor(R.color.red));

            tvJingCaiResult.setText("-"+resultjifen+"积分");
        }else {
            rl_bg.setBackgroundResource(R.mipmap.ic_jingcai_success);
            tvJifen.setText("+"+resultjifen+"积分");
            tvJifen.setTextColor(getResources().getColor(R.color.color_jingCai));

            tvJingCaiResult.setText("+"+resultjifen+"积分");
        }
    }
}
