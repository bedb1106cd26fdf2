/*
 * Shows a hot-goods screen with a category list, a three-column goods grid that pages through
 * pull-to-refresh and load-more, a cart badge and an optional countdown. Categories are fetched
 * first, and a 全部 entry with id 0 is put at the top. Picking a category stores its id in classId
 * and reloads page 1 through onRefresh. getGoodsList reads the shared classId, page and pageType
 * fields, collects results in data and rebuilds the grid adapter from that list. The countdown end
 * time comes from system info and is driven by an RxTimer that onPause stops and onResume
 * restarts.
 */
package com.torrato.babipai.ui.home;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.PageType;
import com.torrato.babipai.even.RefreshShopCarEvent;
import com.torrato.babipai.help.CommonApiHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.RxTimer;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSystemModel;
import com.torrato.babipai.model.bean.GoodsClass;
import com.torrato.babipai.model.bean.ShopCarBean;
import com.torrato.babipai.model.method.GoodsModel;
import com.torrato.babipai.model.method.ShopCarModel;
import com.torrato.babipai.ui.goods.GoodsDetailActivity;
import com.torrato.babipai.ui.goods.ShopCarActivity;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.LogUtil;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

/**
 * 爆款专区
 */
public class FaddishGoodsActivity extends BaseActivity<GoodsModel> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Category id sent to goods_list; it keeps its default of 0 until the category list arrives or
     * a category is tapped.
     */
    private int classId;
    RecyclerView mClassifyList;
    RecyclerViewEmptySupport mGoodsList;
    LinearLayout mEmptyLayout;
    TextView mTxtCarNum;
    SmartRefreshLayout smartRefreshLayout;
    private BaseRecyclerViewAdapter classAdapter;

    /**
     * 1-based page number; onLoadMore raises it before requesting, and a failed load-more lowers
     * it back.
     */
    private int page = 1;
    /**
     * Decides whether a successful response replaces data (下拉刷新) or is appended to it (上拉加载).
     */
    private PageType pageType = PageType.下拉刷新;
    private ImageView mIvImage;
    private TextView mTxtInfo;
    /**
     * Every page fetched since the last refresh, in order; the grid adapter is rebuilt over this
     * list after each successful response.
     */
    private ArrayList<DpGoodsModel> data = new ArrayList<>();
    TextView mCountdownView;

    TextView mTxtTimeTitle;
    RelativeLayout mLayout;

    /**
     * Created only once system info arrives, so the lifecycle methods check for null before
     * touching it.
     */
    RxTimer rxTimer;
    private RxTimer.RxAction countdownAction;

    @Override
    protected GoodsModel createModel() {
        return new GoodsModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("爆款专区")
                .setBackgroundColor(R.color.app_color)
                .builder();
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        mClassifyList.setLayoutManager(new LinearLayoutManager(this));
        mGoodsList.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing of 5dp, converted to pixels for this screen's density, for a three-column grid.
        mGoodsList.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 5), false));
        mGoodsList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The same view is attached to mEmptyLayout and registered as the grid's empty view.
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);
        mGoodsList.setEmptyView(emptyView);
        findViewById(R.id.iv_shop_car).setOnClickListener(view -> IntentHelper.startActivity(this, ShopCarActivity.class));
        // The countdown is set up later, inside this callback, once system info returns.
        CommonApiHelper.getInstance().getSystemInfo(model -> setCurtTime(model));
    }

    private void setCurtTime(DpSystemModel model) {
        if (model == null) {
            return;
        }
        // The server value is in seconds, and multiplying by 1000L in long arithmetic gives
        // milliseconds: 1,700 s becomes 1,700,000 ms. A zero end time hides the whole countdown
        // area.
        final long bk_end_time = model.bk_end_time * 1000L;
        mCountdownView.setVisibility(bk_end_time != 0 ? View.VISIBLE : View.GONE);
        mTxtTimeTitle.setVisibility(bk_end_time != 0 ? View.VISIBLE : View.GONE);
        mLayout.setVisibility(bk_end_time == 0 ? View.GONE : View.VISIBLE);
        // Shows the remaining time at once instead of waiting a second for the first tick.
        mCountdownView.setText(DateUtils.getTime_difference(bk_end_time));
        rxTimer = new RxTimer();
        countdownAction = new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                mCountdownView.setText(DateUtils.getTime_difference(bk_end_time));
            }
        };
        // Every 1000 ms the text is recomputed from the captured end time.
        rxTimer.interval(1000, countdownAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after setCurtTime has built both the timer and the action, and cancels
        // first so the countdown resumes on a single interval.
        if (rxTimer != null && countdownAction != null) {
            rxTimer.cancel();
            rxTimer.interval(1000, countdownAction);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticks while the screen is paused; onResume starts them again.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    @Override
    protected void initData() {
        // The goods list is fetched from initGoodsClasses, after the categories arrive, so classId
        // is set first; if they fail it is fetched for classId 0 (全部).
        getGoodsClass();
        getShopCarNum();
    }

    private void getGoodsClass() {
        new GoodsModel().class_list(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // The 全部 entry goes in at index 0, so it is the default selection and its id 0
                // becomes the first classId.
                ArrayList<GoodsClass> goodsClasses = (ArrayList) object;
                GoodsClass goodsClass = new GoodsClass();
                goodsClass.name = "全部";
                goodsClass.id = 0;
                goodsClasses.add(0, goodsClass);
                initGoodsClasses(goodsClasses);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                // Without categories the grid still loads, using classId's default of 0.
                getGoodsList();
            }
        });
    }

    private void getShopCarNum() {
        new ShopCarModel().cart_total(false, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                ShopCarBean bean = (ShopCarBean) object;
                // The badge shows only for a positive total; a total of zero or less hides it, and
                // a failure leaves it as it was.
                if (bean.total > 0) {
                    mTxtCarNum.setVisibility(View.VISIBLE);
                    mTxtCarNum.setText(bean.total + "");
                } else {
                    mTxtCarNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {

            }
        });
    }

    private void getGoodsList() {
        new GoodsModel().goods_list(classId + "", 1, page, null, 0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object object) {
                // Both indicators are finished whichever one started the request.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                ArrayList<DpGoodsModel> newList = (ArrayList<DpGoodsModel>) object;
                // size is one less than the page length, or 0 for an empty page. For example, with
                // 30 items held and 30 returned, size is 29, so a load-more scrolls to position 30
                // - 29 = 1 before appending.
                int size = newList == null || newList.size() == 0 ? 0 : newList.size() - 1;
                if (pageType == PageType.下拉刷新) { //刷新
                    data.clear();
                } else {
                    if (data != null && data.size() != 0) {
                        LogUtil.e("---oldSize--->", data.size() + "");
                        mGoodsList.scrollToPosition(data.size() - size);
                    }
                }
                data.addAll(newList);
                // A new adapter is built over the whole accumulated list on every response.
                initGoodsList(data);
                LogUtil.e("---newSize--->", data.size() + "");
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; a failed refresh leaves page at 1.
                if (pageType == PageType.上拉加载) {
                    page--;
                }
            }
        });
    }

    private void initGoodsList(ArrayList<DpGoodsModel> newList) {
        // Each cell shows image, see count, name and price, plus a hot marker hidden when if_hot
        // is 0; tapping it opens the detail screen with that model.
        mGoodsList.setAdapter(new BaseRecyclerViewAdapter(this, newList) {

            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object data) {
                BaseViewHolder viewHolder1 = (BaseViewHolder) viewHolder;
                DpGoodsModel goodsModel = (DpGoodsModel) data;
                RoundedImageView imageView = viewHolder1.findViewById(R.id.iv_goods_image);
                TextView collectView = viewHolder1.findViewById(R.id.txt_collect_num);
                TextView tagView = viewHolder1.findViewById(R.id.txt_goods_tag);
                ImageView tagImgView = viewHolder1.findViewById(R.id.iv_goods_tag);
                TextView nameView = viewHolder1.findViewById(R.id.txt_goods_name);
                TextView priceView = viewHolder1.findViewById(R.id.txt_goods_price);
                ImageLoader.loadImage(FaddishGoodsActivity.this, imageView, goodsModel.image);
                collectView.setText(goodsModel.see_num + "");
                nameView.setText(goodsModel.name);
                tagImgView.setVisibility(goodsModel.if_hot == 0 ? View.GONE : View.VISIBLE);
                priceView.setText(StringUtil.getPriceString(goodsModel.price));
                viewHolder1.itemView.setOnClickListener(v -> IntentHelper.startActivity(FaddishGoodsActivity.this, GoodsDetailActivity.class, goodsModel));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_faddish_goods_layout));
            }
        });
    }


    private void initGoodsClasses(ArrayList<GoodsClass> goodsClasses) {
        classAdapter = new BaseRecyclerViewAdapter(this, goodsClasses) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object data) {
                BaseViewHolder viewHolder1 = (BaseViewHolder) viewHolder;
                GoodsClass goodsClass = (GoodsClass) data;
                boolean checked = goodsClass.isChecked();
                CheckedTextView textView = viewHolder1.findViewById(R.id.txt_class_name);
                textView.setText(goodsClass.name);
                textView.setChecked(checked);
                textView.setTypeface(Typeface.defaultFromStyle(checked ? Typeface.BOLD : Typeface.NORMAL));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_goods_class));
            }
        };
        // Row 0, which is the 全部 entry when categories loaded, starts selected.
        classAdapter.setDefaultSelect(0);
        // single choice
        classAdapter.setChoiceMode(1);
        mClassifyList.setAdapter(classAdapter);
        // Choosing a category reloads that category from page 1.
        classAdapter.setOnItemClickListener((view, position, data) -> {
            GoodsClass goodsClass = (GoodsClass) data;
            classId = goodsClass.id;
            onRefresh(smartRefreshLayout);
        });
        // The first load uses the first row's id, which is 0 for the 全部 entry.
        if (goodsClasses != null && goodsClasses.size() > 0) {
            GoodsClass goodsClass = goodsClasses.get(0);
            classId = goodsClass.id;
            getGoodsList();
        }
    }

    //自定义空布局
    protected View emptyView() {
        // Inflated without a parent because initView attaches it to mEmptyLayout; the image and
        // message views are kept in fields.
        View view = View.inflate(this, R.layout.empty_layout, null);
        mIvImage = (ImageView) view.findViewById(R.id.iv_image);
        mTxtInfo = (TextView) view.findViewById(R.id.txt_message_info);
        mIvImage.setImageResource(R.mipmap.icon_no_goods);
        mTxtInfo.setText("暂无商品");
        return view;
    }


    /**
     * Reloads the cart badge whenever a RefreshShopCarEvent is delivered through Otto;
     * needRegisterEvent returns true for this screen.
     */
    @Subscribe
    public void refreshShopCar(RefreshShopCarEvent shopCarEvent) {
        getShopCarNum();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.app_color;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and marks the request as a refresh so that the response replaces data.
        page = 1;
        pageType = PageType.下拉刷新;
        getGoodsList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page before requesting; the failure path in getGoodsList rolls it back.
        page++;
        pageType = PageType.上拉加载;
        getGoodsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.faddish_goods_layout;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
