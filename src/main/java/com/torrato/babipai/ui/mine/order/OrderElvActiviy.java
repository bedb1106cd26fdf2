/*
 * Shows the goods of one order, each with a grid of labels to choose from, and submits the chosen
 * labels as the order's evaluation. initView sets up the list inherited from RefreshActivity and
 * reads the order id. loadListData fetches the goods through CkdModle and passes them to
 * setListData. getViewHolder and BindViewHolder build each goods row, and each row's label adapter
 * lets exactly one label per goods be selected by setting flags on the loaded beans.
 * onViewClicked, triggered by the commit button binding, reads those flags back from arrayList,
 * checks that every goods has one, and sends them with make_comments.
 */
package com.torrato.babipai.ui.mine.order;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dependencies.BusProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.even.RefreshPageEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.OrderElvBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.RecyclerViewEmptySupport;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.decortion.FixLinearLayoutManager;
import com.torrato.foundation.widget.decortion.GridSpaceItemDecoration;
import com.torrato.foundation.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

//订单评价
public class OrderElvActiviy extends RefreshActivity {

    /**
     * Assigned by OrderElvActiviy_ViewBinding, which also routes this button's clicks to
     * onViewClicked().
     */
    Button btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_elv;
    }

    @Override
    protected void initData() {

    }

    /**
     * Read from the "keyword" intent extra in initView and used by both the list request and the
     * submit request.
     */
    private String orderId;
    /**
     * Created lazily by whichever of loadListData or onViewClicked runs first.
     */
    private CkdModle ckdModle = null;
    /**
     * The last successfully loaded goods. Label clicks write their selection flags into these
     * beans, and onViewClicked reads them back. It stays null until the first success.
     */
    private ArrayList<OrderElvBean> arrayList = null;
    private StringBuilder stringBuilder = null;
    /**
     * Holds, for each selected label, its index within its goods' list. Only its size is used,
     * compared with the goods count.
     */
    ArrayList<Integer> lableList = null;

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerViewEmptySupport) findViewById(R.id.base_recycle_view);
        mEmptyLayout = (LinearLayout) findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(setRefreshEnabeld());
        // Sets up the inherited refresh layout, list and empty view. If getSortType() is false the
        // list is linear, otherwise a grid of getSpanCount() columns. Spacing decorations are
        // added only when showDivider() is false.
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes item changes redraw without the cross-fade animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        if (!getSortType()) {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
            }
            FixLinearLayoutManager mLayoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else {
            if (!showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(
                        getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(),
                    orientation, false));
        }
        // The list shows mEmptyLayout, holding emptyView(), when it has no items.
        mEmptyLayout.addView(emptyView());
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(mEmptyLayout);
        // If this extra is absent, loadListData shows a toast and sends no request.
        orderId = getIntent().getStringExtra("keyword");

    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }

        if (StringUtil.isEmpty(orderId)) {
            ToastUtils.show("订单异常，请退出重试或者联系客服");
            return;
        }

        // On success the response is cast unchecked to the goods list and kept in arrayList for
        // the later submit.
        ckdModle.get_order_goods_com_list(orderId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object responseObject) {
                arrayList = (ArrayList<OrderElvBean>) responseObject;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel data) {
                // On failure the previous list, null if nothing has loaded yet, is passed again,
                // so the screen keeps what it showed.
                setListData(arrayList);
                ToastUtils.show(data.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_order_elv));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        OrderElvBean bean = (OrderElvBean) obj;
        ImageView img_order_goodsMain = (ImageView) baseViewHolder.findViewById(R.id.img_order_goodsMain);
        // A missing image becomes an empty string rather than null before it reaches the loader.
        // Corners are rounded with radius 5.
        String image = StringUtil.isNotEmpty(bean.getImage()) ? bean.getImage() : "";
        ImageLoader.loadRoundImage(mContext, img_order_goodsMain, image, 5);

        TextView tv_order_goodsName = (TextView) baseViewHolder.findViewById(R.id.tv_order_goodsName);
        String goodsName = StringUtil.isNotEmpty(bean.getName()) ? bean.getName() : "暂无";
        tv_order_goodsName.setText(goodsName);

        TextView tv_order_goodsPrice = (TextView) baseViewHolder.findViewById(R.id.tv_order_goodsPrice);
        String goodsPrice = StringUtil.isNotEmpty(bean.getPrice()) ? bean.getPrice() : "0.0";
        tv_order_goodsPrice.setText(goodsPrice);

        RecyclerView recyclerViewOrderElvItem = (RecyclerView) baseViewHolder.findViewById(R.id.recyclerView_orderElv_item);
        // A new three-column grid manager is set on every bind of the row.
        recyclerViewOrderElvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        final ArrayList<OrderElvBean.ComListBean> comListBean = (ArrayList<OrderElvBean.ComListBean>) bean.getCom_list();

        // Clearing the adapter stops a recycled row from still showing another goods' labels. The
        // method returns before any decoration is added.
        if (comListBean == null || comListBean.size() == 0) {
            recyclerViewOrderElvItem.setAdapter(null);
            return;
        }
        // Rows are recycled, so the spacing decoration is added only the first time; adding it on
        // every bind would stack the spacing.
        if (recyclerViewOrderElvItem.getItemDecorationCount() == 0) {
            int space = getResources().getDimensionPixelSize(R.dimen.widget_size_8);
            recyclerViewOrderElvItem.addItemDecoration(new GridSpaceItemDecoration(3, space, space, false));
        }

        // The adapter wraps the bean's own com_list, so the flags set by clicks are the same
        // objects onViewClicked later checks.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(mContext, comListBean) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, final int position, int datasize, Object obj) {
                BaseViewHolder baseViewHolder1 = (BaseViewHolder) viewHolder;
                OrderElvBean.ComListBean labelBean = (OrderElvBean.ComListBean) obj;
                TextView tv_lable = (TextView) baseViewHolder1.findViewById(R.id.tv_lable);

                String content = StringUtil.isNotEmpty(labelBean.getContent()) ? labelBean.getContent() : "暂无";
                tv_lable.setText(content);

                // A selected label gets the filled background, any other the gray one.
                if (labelBean.getSelect()) {
                    tv_lable.setBackgroundResource(R.drawable.shape_btn_20dp);
                } else {
                    tv_lable.setBackgroundResource(R.drawable.shape_btn_20dp_gray);
                }

                // 每件商品只能选中一个标签
                tv_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the clicked label and clears the rest of this goods' labels. For
                        // example, with three labels and position 1, the flags become false, true,
                        // false. notifyDataSetChanged then rebinds every label so the backgrounds
                        // update.
                        for (int i = 0; i < comListBean.size(); i++) {
                            if(i != position){
                                comListBean.get(i).setSelect(false);
                            }else{
                                comListBean.get(i).setSelect(true);
                            }

                        }
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Label views are inflated through the activity, not through the adapter's
                // context.
                return new BaseViewHolder(OrderElvActiviy.this.inflateContentView(R.layout.item_order_lable));
            }
        };

        recyclerViewOrderElvItem.setAdapter(adapter);
    }


    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("订单评价").builder();
    }

    public void onViewClicked() {
        // With no loaded goods there is nothing to submit, and no request is made.
        if (arrayList == null || arrayList.size() == 0) {
            ToastUtils.show("暂无可评价商品");
            return;
        }

        stringBuilder = new StringBuilder();
        lableList = new ArrayList<>();

        // Builds "goods_id|id" pairs, joined by commas, from every selected label. For example,
        // goods 7 with label 3 and goods 9 with label 5 give "7|3,9|5".
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList<OrderElvBean.ComListBean> comListBean = (ArrayList<OrderElvBean.ComListBean>) arrayList.get(i).getCom_list();
            for (int j = 0; comListBean != null && j < comListBean.size(); j++) {
                if (comListBean.get(j).getSelect()) {
                    lableList.add(j);
                    // A comma is added only before the second and later pairs, so the string never
                    // starts with one.
                    if (StringUtil.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(comListBean.get(j).getGoods_id() + "|" + comListBean.get(j).getId());
                    } else {
                        stringBuilder.append("," + comListBean.get(j).getGoods_id() + "|" + comListBean.get(j).getId());
                    }
                }
            }
        }

        // Clicks leave at most one label selected per goods, so fewer selections than goods means
        // some goods has no choice yet.
        if (lableList.size() == 0 || lableList.size() < arrayList.size()) {
            ToastUtils.show("您还有未选择的商品哦！");
            return;
        }

        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        ckdModle.make_comments(orderId, stringBuilder.toString(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object responseObject) {
                // Posts a RefreshPageEvent on the shared bus before closing, so bus subscribers
                // are told to refresh.
                BusProvider.getInstance().post(new RefreshPageEvent());
                ToastUtils.show("评价成功");
                finish();
            }

            @Override
            public void failed(ResultsModel data) {
                // On failure the screen stays open with its selections, so the user can submit
                // again.
                ToastUtils.show(data.getErrorMsg());
            }
        });

    }
}
