/*
 * Shows one post in detail: a header with the author or store and a follow toggle, then either an
 * image banner with plain text (type 2) or a web page (any other type), then a paged comment list
 * driven by the RefreshActivity base. initView takes the post from the intent, and loadListData
 * requests the post detail and the current comment page as two independent calls. Each later
 * action (comment, delete, follow, like, collect) calls the DynamicModel helper or ItemClick. On
 * success it either re-renders from the updated dynamicModel or reloads everything, then posts
 * RefreshDynamicPageEvent on the Otto bus. Shared state is dynamicModel, replaced by each detail
 * response, and commentsModel, the current reply target.
 */
package com.torrato.babipai.ui.dynamic;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.dependencies.BusProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.KeyboardUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easynavigation.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.even.RefreshDynamicPageEvent;
import com.torrato.babipai.help.HtmlHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.PopupImageLoader;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpCommentsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.HomeXBannerBean;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.ui.attention.StoreDetailActivity;
import com.torrato.babipai.ui.dynamic.holder.CommentViewHolder;
import com.torrato.babipai.ui.dynamic.holder.DynamicBanner;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.callback.ICallback;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.status.OnNetworkListener;
import com.torrato.foundation.status.StateLayoutManager;
import com.torrato.foundation.utils.ArrayUtils;
import com.torrato.foundation.utils.DimensUtils;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.adapter.BaseRecyclerViewAdapter;
import com.torrato.foundation.widget.banner.CBViewHolderCreator;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.banner.OnItemClickListener;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/** 动态详情页 */
public class DynamicDetailActivity extends RefreshActivity<DpCommentsModel, DynamicModel> implements ICallback, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_head)
    RoundedImageView mIvUserHead;
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R.id.txt_attention)
    CheckedTextView mTxtAttention;
    /**
     * Two banner widgets are bound: ConvenientBanner gets the pages and click handling, XBanner
     * gets bean data and per-page image loading, and mImageView is used to size them.
     */
    @BindView(R.id.home_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.image_banner)
    XBanner mImageBanner;
    @BindView(R.id.iv_banner)
    ImageView mImageView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.txt_content)
    TextView mTxtContent;
    @BindView(R.id.txt_dynamic_title)
    TextView mTxtDynamicTitle;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.layout_time)
    LinearLayout mLayoutTime;
    @BindView(R.id.web_dynamic_content)
    SimpleWebView mWebDynamicContent;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.txt_prize)
    CheckedTextView mTxtPrize;
    @BindView(R.id.txt_comment_count)
    TextView mTxtCommentCount;
    @BindView(R.id.txt_like)
    CheckedTextView mTxtLike;
    @BindView(R.id.txt_report)
    TextView mTxtReport;
    @BindView(R.id.edt_content)
    SuperShapeEditText mEdtContent;
    @BindView(R.id.layout_function)
    LinearLayout mLayoutFunction;
    /**
     * Stays true until the first non-type-2 render, so later calls to initDynamic (after like,
     * collect or follow) do not reload the WebView or replace its client.
     */
    boolean isInit = true;
    boolean isFirst;
    /**
     * Starts as the serialized intent extra, whose id keys every request. It is then replaced by
     * each detail response and mutated in place by the like and collect toggles.
     */
    private DpDynamicModel dynamicModel;
    /**
     * Comment being replied to; null means a top-level comment, which publish_comments sends with
     * an empty parent id.
     */
    private DpCommentsModel commentsModel;

    private String getContent() {
        return mEdtContent.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        // The page layout is instead registered as the state layout's content view in
        // initStatusLayout.
        return 0;
    }

    @Override
    protected void initStatusLayout() {
        // Supplies content, empty, error, loading and no-network views; the network listener
        // switches back to the loading view when triggered from the no-network state.
        statusLayoutManager = StateLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_dynamic_detail_layout)
                .emptyDataView(R.layout.empty_view)
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The extra under key "data" must be a DpDynamicModel; its id is what the detail, comment,
        // report and collect calls send.
        dynamicModel = (DpDynamicModel) getIntent().getSerializableExtra("data");
    }

    @Override
    public void loadListData() {
        // The detail call is skipped without a post, but the comment request is issued regardless,
        // and neither call waits for the other.
        if (dynamicModel != null) {
            getDynamicDetail(false);
        }
        comments_list();
    }

    @Override
    protected DynamicModel createModel() {
        return new DynamicModel();
    }

    /**
     * Wraps each image URL in a HomeXBannerBean and loads the first URL into mImageView. After 100
     * ms it copies that view's measured height into the banner. For example, if the first image
     * lays out 600 px tall, the banner is set to 600 px. With a null list nothing is built or
     * shown.
     */
    private void initBanner(ArrayList<String> list) {
        if (list != null) {
            final int height = dynamicModel.images_1_height;
            final int width = dynamicModel.images_1_width;
            final ArrayList<HomeXBannerBean> bannerBeans = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                HomeXBannerBean bean = new HomeXBannerBean();
                bean.setImage(list.get(i));
                bannerBeans.add(bean);
            }

            // The first image doubles as the sizing reference whose height the banner adopts.
            ImageLoader.loadImage(this, mImageView, list.get(0), R.mipmap.middle_default_image);

            // Posting with a delay runs the sizing on the UI thread after a layout pass, so
            // getHeight returns a measured value instead of 0.
            mImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = mImageBanner.getLayoutParams();
                    // The params object read from mImageBanner receives the measured height and is
                    // then applied to mHomeBanner.
                    layoutParams.height = mImageView.getHeight();
                    mHomeBanner.setLayoutParams(layoutParams);

                    mImageBanner.setBannerData(R.layout.item_detail_banner_layout, bannerBeans);

                    // For each page, finds the page's iv_banner view and loads that bean's URL
                    // into it, with the default image as placeholder.
                    mImageBanner.loadImage((banner1, item, view, position) -> {
                        ImageView view1 = view.findViewById(R.id.iv_banner);
                        HomeXBannerBean bean = (HomeXBannerBean) item;
                        ImageLoader.loadImage(DynamicDetailActivity.this, view1, bean.getImage(), R.mipmap.middle_default_image);
                    });
                    setBanner(list);
                }
            }, 100);

        }

    }

    /**
     * Builds ConvenientBanner pages from DynamicBanner holders over the URL list, with white and
     * red dot drawables as the page indicator. Clicking a page opens an XPopup image viewer at
     * that position over the full URL list.
     */
    private void setBanner(ArrayList<String> list) {
        mHomeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public DynamicBanner createHolder(View itemView) {
                LinearLayout view = (LinearLayout) itemView;
                return new DynamicBanner(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_detail_banner_layout;
            }
        }, list).setPageIndicator(new int[]{R.drawable.point_white, R.drawable.point_red});

        // A single image, for example, gives a list of size 1, so looping is off; two or more
        // images loop.
        mHomeBanner.setCanLoop(list.size() > 1);


        //设置点击监听事件
        final ArrayList<String> objects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            objects.add(list.get(i));

        mHomeBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // findViewById returns the first iv_banner in the banner's subtree. That one view
                // is the viewer's source both when opening and on every page change.
                ImageView imageView = mHomeBanner.findViewById(R.id.iv_banner);

                new XPopup.Builder(DynamicDetailActivity.this).asImageViewer(
                        imageView,
                        position,
                        objects,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                                popupView.updateSrcView(imageView);
                            }
                        },
                        new PopupImageLoader()
                ).show();
            }
        });
    }


    /**
     * 获取动态详情
     *
     * @param display_more
     */
    private void getDynamicDetail(boolean display_more) {
        // The id is sent as a string. On success the state layout switches to content and the
        // whole UI is rebuilt from the new model; on failure nothing changes, so the state layout
        // keeps its current view.
        mModel.dynamic_detail(display_more, dynamicModel.id + "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                statusLayoutManager.showContent();
                dynamicModel = (DpDynamicModel) result;
                initDynamic(dynamicModel);
            }

            @Override
            public void failed(ResultsModel errorModel) {

            }
        });
    }

    /**
     * 初始化动态详情 UI
     *
     * @param dpDynamicModel
     */
    private void initDynamic(DpDynamicModel dpDynamicModel) {
        // Follow state from the server: 0 means not followed, any other value means followed.
        int attention = 0;
        //用户信息
        if (dpDynamicModel.type == 2) {
            //用户动态
            DpMemberModel memberInfo = dpDynamicModel.member_info;
            attention = memberInfo.my_is_atten;
            mTxtUserName.setText(memberInfo.nickname);
            ImageLoader.loadImage(this, mIvUserHead, memberInfo.avatar);
        } else {
            //店动态
            DpStoreModel storeInfo = dpDynamicModel.store_info;
            attention = storeInfo.my_is_atten;
            mTxtUserName.setText(storeInfo.store_name);
            ImageLoader.loadImage(this, mIvUserHead, storeInfo.store_pic);
        }

        //控制关注显示
        DpMemberModel curMember = DatasStore.getCurMember();
        // The follow button is hidden when the post's be_id equals the signed-in member's id, that
        // is, on the member's own post.
        mTxtAttention.setVisibility(dpDynamicModel.be_id != (curMember.id) ? View.VISIBLE : View.GONE);
        mTxtAttention.setChecked(attention != 0);
        // Text and checked state come from the same value, so 0 gives an unchecked "+关注" and
        // nonzero gives a checked "已关注".
        mTxtAttention.setText(attention == 0 ? "+关注" : "已关注");

        //点赞 收藏
        mTxtPrize.setChecked(dpDynamicModel.my_is_zan != 0);
        mTxtLike.setChecked(dpDynamicModel.my_is_col != 0);

        // A count of 12, for example, shows as "(12)".
        mTxtCommentCount.setText("(" + dpDynamicModel.comments_num + ")");

        //发布时间
        mTxtTime.setText(dpDynamicModel.create_time);
        //标题
        mTxtDynamicTitle.setText(dpDynamicModel.title);

        String content = dpDynamicModel.store_webview_url;

        // Type 2 shows the banner and plain text and hides the web view. Other types hide the
        // text, banner, title and time row and show the store's HTML page instead.
        if (dpDynamicModel.type == 2) {
            //内容
            initBanner(ArrayUtils.getStringList(dpDynamicModel.images));
            mTxtContent.setText(dpDynamicModel.content);
            mWebDynamicContent.setVisibility(View.GONE);
        } else {
            //混合内容
            mTxtContent.setVisibility(View.GONE);
            mHomeBanner.setVisibility(View.GONE);
            mTxtDynamicTitle.setVisibility(View.GONE);
            mLayoutTime.setVisibility(View.GONE);

            // The flag is cleared before loading, so only the first store-post render loads the
            // URL and installs the client.
            if (isInit) {
                isInit = false;
                mWebDynamicContent.loadUrl(dpDynamicModel.store_webview_url);
                mWebDynamicContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links containing HtmlHelper.inform() open the report screen for this
                        // post (type 1) instead of navigating. Any other link loads in this same
                        // WebView. Returning true tells the WebView the app handled the URL
                        // itself.
                        if (url.contains(HtmlHelper.inform())) {
                            ReportActivity.showReportActivity(DynamicDetailActivity.this, dynamicModel.id + "", 1);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        mProgressBar.setVisibility(View.GONE);
                        int screenHeight = NavigationUtil.getScreenHeith(DynamicDetailActivity.this);
                        String s = String.valueOf(screenHeight);
                        // 将超出屏幕宽度的图片缩放到屏幕宽度
                        view.loadUrl("javascript:" + "function ResizeImages() {" +
                                "var myimg,oldwidth;" +
                                "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                                "for(i=0;i <document.images.length;i++){" +
                                "myimg = document.images[i];" +
                                "if(myimg.width > maxwidth){" +
                                "oldwidth = myimg.width;" +
                                "myimg.width = " + "maxwidth;" +
                                "}" +
                                "}" +
                                "}");
                        // Runs the function, which only exists once the definition above has been
                        // evaluated, so these two loads must stay in this order.
                        view.loadUrl("javascript:" + "ResizeImages();");
                    }
                });
            }
        }


        //评论区
        mEdtContent.setOnEditorActionListener((v, actionId, event) -> {
            //发布评论
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The send key publishes with whatever reply target is set at that moment;
                // returning true consumes the action, and any other action falls through.
                publish_comments(commentsModel);
                return true;
            }
            return false;
        });

        //点击输入框时取消回复对象
        mEdtContent.setOnClickListener(v -> {
            // Tapping the input clears the reply target and resets the hint, so the next send is a
            // top-level comment.
            commentsModel = null;
            mEdtContent.setHint("说点什么吧:");
        });
    }

    /**
     * 发布评论
     *
     * @param model
     */
    private void publish_comments(DpCommentsModel model) {
        // Only an empty field is rejected locally; whitespace-only text passes TextUtils.isEmpty
        // and is sent.
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show("请输入内容");
            return;
        }
        // The third argument is the parent comment id, or an empty string when no reply target is
        // set.
        mModel.publish_comments(dynamicModel.id + "", getContent(), model != null ? model.id + "" : "", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                // Lets other screens listening on the bus refresh their copy of the post.
                BusProvider.getInstance().post(new RefreshDynamicPageEvent());
                ToastUtils.show("发布成功");
                // Reloads both the detail, which holds the updated comment count, and the comment
                // list from page 1.
                loadData();

            }

            @Override
            public void failed(ResultsModel errorModel) {
                // On failure the server's message is shown and the typed text and reply target are
                // kept for another try.
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void comments_list() {
        // Requests page kPage for this post with a fixed "0" as the third argument; the page
        // number itself is managed by the refresh base class.
        mModel.comments_list(kPage, dynamicModel.id + "", "0", new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                ArrayList<DpCommentsModel> list = (ArrayList<DpCommentsModel>) result;
                if (list != null) {
                    setListData(list);
                    // An empty page shrinks or grows the content area to 400 dp (1200 px at
                    // density 3.0), so the empty comment area keeps a fixed height.
                    if (list.size() == 0)
                        mLayoutContent.getLayoutParams().height = DimensUtils.dip2px(DynamicDetailActivity.this, 400);
                }
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
                // A failed request is handed to setListData as an empty page and given the same
                // 400 dp height, so the list ends in the same state as an empty result.
                setListData(new ArrayList<DpCommentsModel>());
                mLayoutContent.getLayoutParams().height = DimensUtils.dip2px(DynamicDetailActivity.this, 400);
            }
        });
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void del_comments(String commentId) {
        // Deletes by comment id; success reloads the detail and page 1 so the count and list match
        // the server, and failure only shows the message.
        mModel.del_comments(commentId, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                BusProvider.getInstance().post(new RefreshDynamicPageEvent());
                // Reloads both the detail, which holds the updated comment count, and the comment
                // list from page 1.
                loadData();
            }

            @Override
            public void failed(ResultsModel errorModel) {
                ToastUtils.show(errorModel.getErrorMsg());
            }
        });
    }

    /**
     * 初始化评论列表
     *
     * @param list
     */
    private void initComments(ArrayList<DpCommentsModel> list) {
        // Builds its own adapter whose rows are bound the same way as BindViewHolder:
        // CommentViewHolder from item_commment_layout, with the same action and reply handling.
        mRecyclerView.setAdapter(new BaseRecyclerViewAdapter(this, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                DpCommentsModel dpCommentsModel = (DpCommentsModel) obj;

                // The holder reports the chosen action label: "删除" deletes the comment, "举报" opens
                // the report screen for the comment (type 2), and any other label opens
                // DynamicReplayActivity with the comment.
                viewHolder.updateUI(dpCommentsModel, type -> {
                    if (type.equals("删除")) {
                        //删除评论
                        DynamicDetailActivity.this.del_comments(dpCommentsModel.id + "");
                    } else if (type.equals("举报"))
                        ReportActivity.showReportActivity(DynamicDetailActivity.this, dpCommentsModel.id + "", 2);
                    else
                        IntentHelper.startActivity(DynamicDetailActivity.this, DynamicReplayActivity.class, dpCommentsModel);
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row sets it as the reply target only when someone else wrote
                        // it; the hint names the author and the keyboard opens. Rows by the
                        // signed-in member do nothing.
                        if (DatasStore.getCurMember().id != dpCommentsModel.member_id) {
                            DynamicDetailActivity.this.commentsModel = dpCommentsModel;
                            mEdtContent.setHint("回复:" + dpCommentsModel.member_info.nickname);
                            KeyboardUtils.showSoftInput(mEdtContent);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommentViewHolder(DynamicDetailActivity.this.inflateContentView(R.layout.item_commment_layout));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_user_head, R.id.txt_attention, R.id.txt_prize
            , R.id.txt_like, R.id.txt_report})
    public void onClick(View view) {
        // Every branch except back reads dynamicModel, so these clicks rely on the post having
        // been passed in.
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_user_head:
                //进进入店首页
                if (dynamicModel.type != 2) {//等于2时不给查看用户详情
                    // Only store posts open StoreDetailActivity with store_info; tapping a
                    // member's avatar does nothing.
                    IntentHelper.startActivity(this, StoreDetailActivity.class, dynamicModel.store_info);
                }
                break;
            case R.id.txt_attention:
                //关注
                if (dynamicModel.type == 2) {
                    // Member follows pass the button's current checked state along with be_id,
                    // while store follows pass only be_id. Both use this activity as the callback,
                    // which refetches the detail.
                    CheckedTextView attentionV = findViewById(R.id.txt_attention);
                    ItemClick.getItemClick().make_member_atten(attentionV.isChecked(), dynamicModel.be_id + "", this);
                } else
                    ItemClick.getItemClick().make_store_atten(dynamicModel.be_id + "", this);
                break;
            case R.id.txt_prize:
                //点赞
                ItemClick.getItemClick().make_zan(dynamicModel, new ICallback() {
                    @Override
                    public void callback() {
                        // After the like call succeeds, the flag flips locally (0 becomes 1, any
                        // other value becomes 0) and the UI is redrawn without a refetch, so the
                        // comment count is not updated.
                        if (dynamicModel.my_is_zan == 0)
                            dynamicModel.my_is_zan = 1;
                        else
                            dynamicModel.my_is_zan = 0;
                        // Re-rendering rebuilds the banner for member posts; for store posts
                        // isInit is already false, so the page is not reloaded.
                        initDynamic(dynamicModel);
                        BusProvider.getInstance().post(new RefreshDynamicPageEvent());
                    }
                });

                break;
            case R.id.txt_like:
                //收藏
                ItemClick.getItemClick().make_col(dynamicModel.id + "", 2, new ICallback() {
                    @Override
                    public void callback() {
                        // Collect works like the like toggle: make_col is sent the post id with
                        // type 2, and on success my_is_col flips locally between 0 and 1.
                        if (dynamicModel.my_is_col == 0)
                            dynamicModel.my_is_col = 1;
                        else
                            dynamicModel.my_is_col = 0;
                        initDynamic(dynamicModel);
                        BusProvider.getInstance().post(new RefreshDynamicPageEvent());
                    }
                });
                break;
            // The report screen takes an id plus a type: 1 for the post itself (also used by the
            // web link), 2 for a comment.
            case R.id.txt_report:
                //举报
                ReportActivity.showReportActivity(this, dynamicModel.id + "", 1);

                break;
        }
    }


    /**
     * Follow state comes back from the server, so the detail is fetched again instead of being
     * toggled locally, and then the bus is notified.
     */
    @Override
    public void callback() {
        //关注回调
        getDynamicDetail(false);
        BusProvider.getInstance().post(new RefreshDynamicPageEvent());
    }

    /**
     * Row factory for the base class's list: each comment row inflates item_commment_layout into a
     * CommentViewHolder, which BindViewHolder then casts back.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new CommentViewHolder(inflateContentView(R.layout.item_commment_layout));
    }

    /**
     * Binds the rows of the base class's list with the same action and reply handling as
     * initComments.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {

        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        DpCommentsModel commentsModel = (DpCommentsModel) obj;

        viewHolder.updateUI(commentsModel, type -> {
            if (type.equals("删除")) {
                //删除评论
                del_comments(commentsModel.id + "");
            } else if (type.equals("举报"))
                ReportActivity.showReportActivity(DynamicDetailActivity.this, commentsModel.id + "", 2);
            else
                IntentHelper.startActivity(DynamicDetailActivity.this, DynamicReplayActivity.class, commentsModel);
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as in initComments: only another member's comment becomes the reply
                // target, and the local variable shadows the field it is assigned to.
                if (DatasStore.getCurMember().id != commentsModel.member_id) {
                    DynamicDetailActivity.this.commentsModel = commentsModel;
                    mEdtContent.setHint("回复:" + commentsModel.member_info.nickname);
                    KeyboardUtils.showSoftInput(mEdtContent);
                }
            }
        });
    }


    /**
     * Otto subscriber; only events whose page is 1 trigger a full reload of the detail and
     * comments, and other pages are ignored.
     */
    @Subscribe
    public void refresh(RefreshDynamicPageEvent event) {
        if (event.getPage() == 1)
            loadData();
    }
}
