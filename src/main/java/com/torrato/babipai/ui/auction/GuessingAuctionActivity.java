/*
 * Lets the user guess the price of one goods item by choosing a price range and a multiplier and
 * filling in the integral field. initData reads the item from the intent and shows its image and
 * name. It then starts an asynchronous request for the price ranges and builds the fixed list of
 * four multipliers right away. The price grid exists only after that request succeeds, so
 * priceAdapter stays null until then. Pressing confirm runs make_goods_luck, which checks the
 * three inputs in order, stops at the first missing one with a toast, and closes the screen after
 * a successful submit.
 */
package com.torrato.babipai.ui.auction;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.MultipleBean;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

public class GuessingAuctionActivity extends BaseActivity {

    @BindView(R.id.iv_good_image)
    RoundedImageView mIvGoodImage;
    @BindView(R.id.txt_goods_name)
    TextView mTxtGoodsName;
    @BindView(R.id.price_list)
    RecyclerView mPriceList;
    @BindView(R.id.multiple_list)
    RecyclerView mMultipleList;
    @BindView(R.id.edt_integral)
    SuperShapeEditText mEdtIntegral;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    /**
     * Both adapters work in single-choice mode, and their checked position is the only place this
     * class reads the user's selection from.
     */
    BaseRecyclerViewAdapter priceAdapter, multipleAdapter;
    private DpGoodsModel dpGoodsModel;
    /**
     * The same list instance is given to multipleAdapter, so a checked adapter position indexes
     * directly into it.
     */
    ArrayList<MultipleBean> multipleBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_auction_layout;
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("成交价竞猜").builder();
    }

    @Override
    protected void initView() {
        // Price ranges show in two columns and multipliers in four, each with a 10 dp gap
        // converted to pixels; each decoration's span count matches its layout manager.
        mPriceList.setLayoutManager(new GridLayoutManager(this, 2));
        mPriceList.addItemDecoration(new GridSpaceItemDecoration(2, DimensUtils.dip2px(this, 10.0F), false));

        mMultipleList.setLayoutManager(new GridLayoutManager(this, 4));
        mMultipleList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 10.0F), false));
    }

    @Override
    protected void initData() {
        // Expects a serializable DpGoodsModel under the key "data"; the image, name and id used
        // later all come from it.
        dpGoodsModel = (DpGoodsModel) getIntent().getSerializableExtra("data");
        ImageLoader.loadImage(this, mIvGoodImage, dpGoodsModel.image);
        mTxtGoodsName.setText(dpGoodsModel.name);
        // The request is asynchronous, so initMultiple runs before the price list exists.
        getGoodsLuckList();
        initMultiple();
    }

    private void getGoodsLuckList() {
        // The id is turned into a string by concatenation before it goes into the request.
        new GoodsModel().goods_luck_list("" + dpGoodsModel.id, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                // Assumes the success payload is a list of GuessBean; the cast is unchecked.
                ArrayList<GuessBean> objects = (ArrayList<GuessBean>) data;
                // Each successful response builds a new adapter and replaces the one currently on
                // the list.
                initPrice(objects);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    private void initPrice(ArrayList<GuessBean> objects) {
        priceAdapter = new BaseRecyclerViewAdapter(this, objects) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                GuessBean data = (GuessBean) item;
                CheckedTextView checkedTextView = (CheckedTextView) baseViewHolder.findViewById(R.id.txt_price);
                // The check mark follows the bean's checked flag each time the row is bound.
                checkedTextView.setChecked(data.isChecked());
                // A range with start 100 and end 200 reads "100~200".
                checkedTextView.setText(data.getStart_price() + "~" + data.getEnd_price());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Both grids inflate this same item layout and write into its txt_price view.
                return new BaseViewHolder(GuessingAuctionActivity.this.inflateContentView(R.layout.item_select_price_layout));
            }
        };
        // single choice
        priceAdapter.setChoiceMode(1);
        mPriceList.setAdapter(priceAdapter);
    }

    private void initMultiple() {
        multipleBeans = new ArrayList<>();
        multipleBeans.add(new MultipleBean("2倍", 2));
        multipleBeans.add(new MultipleBean("4倍", 4));
        multipleBeans.add(new MultipleBean("8倍", 8));
        multipleBeans.add(new MultipleBean("10倍", 10));

        multipleAdapter = new BaseRecyclerViewAdapter(this, multipleBeans) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                MultipleBean data = (MultipleBean) item;
                CheckedTextView checkedTextView = (CheckedTextView) baseViewHolder.findViewById(R.id.txt_price);
                checkedTextView.setChecked(data.isChecked());
                checkedTextView.setText(data.getTitle());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(GuessingAuctionActivity.this.inflateContentView(R.layout.item_select_price_layout));
            }
        };

        // single choice
        multipleAdapter.setChoiceMode(1);
        // Preselects position 0, so getMultiple returns 2 unless the user picks another entry.
        multipleAdapter.setDefaultSelect(0);
        mMultipleList.setAdapter(multipleAdapter);
    }

    private String getIntegral() {
        // Returns the raw text; make_goods_luck only checks that it is not empty before sending
        // it.
        return mEdtIntegral.getText().toString();
    }

    private int getMultiple() {
        // Maps the checked position to its multiplier; for example, position 2 gives 8.
        int checkedItemPosition = multipleAdapter.getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            MultipleBean multipleBean = multipleBeans.get(checkedItemPosition);
            return multipleBean.getNum();
        }

        // On this path the position is -1, so -1 also serves as the "nothing selected" result.
        return checkedItemPosition;
    }

    private void make_goods_luck() {
        // The checks run in the order integral, multiplier, price range, and only the first
        // failure is reported.
        if (TextUtils.isEmpty(getIntegral())) {
            ToastUtils.show("请输入积分");
            return;
        }

        if (getMultiple() == -1) {
            ToastUtils.show("请选择倍数");
            return;
        }

        // Until the range request succeeds priceAdapter is null, and that case is treated the same
        // as having no selection.
        int checkedItemPosition = priceAdapter == null ? -1 : priceAdapter.getCheckedItemPosition();
        if (checkedItemPosition == -1) {
            ToastUtils.show("请选择价格区间");
            return;
        }

        GuessBean guessBean = (GuessBean) priceAdapter.getItem(checkedItemPosition);
        // Sends the chosen range's id, the integral text as typed and the multiplier as a string;
        // for example, the second option sends "4".
        new GoodsModel().make_goods_luck(guessBean.getId() + "", getIntegral(), getMultiple() + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object data) {
                ToastUtils.show("竞猜成功");
                // The screen closes only on success, so after a failure the inputs stay in place
                // for another attempt.
                finish();
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Wired to the confirm button by the view binding; clicks from any other id fall through with
     * no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                make_goods_luck();
                break;
        }
    }
}
