/*
 * Connects a RaiseDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each required view in a root view and stores it in the matching field of
 * the activity. For twelve clickable views it also installs a debounced click listener that
 * forwards to the activity's single onViewClicked method, and it keeps each of those views in a
 * field of this class. unbind reverses that work: it clears the activity's fields, removes the
 * twelve listeners and leaves this object unusable. Construction must happen before the activity
 * reads any of these fields, and unbind may run only once.
 */
package com.torrato.babipai.ui.raise;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.babipai.widget.GoodsScrollView;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

/**
 * Implements Butterknife's Unbinder so the owner can hold this object through that interface and
 * release all bindings with one call. The bindings stay valid from construction until unbind.
 */
public class RaiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks this
   * object as already cleared.
   */
  private RaiseDetailActivity target;

  /**
   * Holds the view that received a click listener, kept only so unbind can detach that listener.
   * The eleven fields below do the same for the other clickable views.
   */
  private View view2131296597;

  private View view2131296598;

  private View view2131297164;

  private View view2131297204;

  private View view2131297205;

  private View view2131297302;

  private View view2131297195;

  private View view2131297360;

  private View view2131297123;

  private View view2131297138;

  private View view2131297151;

  private View view2131297152;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the content view. The activity's content view must already be set, or the required lookups
   * fail.
   */
  public RaiseDetailActivity_ViewBinding(RaiseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree. Every lookup is
   * required, so a layout that lacks one of these ids, or holds a view of another type, throws
   * during construction instead of leaving a null field.
   */
  public RaiseDetailActivity_ViewBinding(final RaiseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a typed field on the activity and an
    // untyped reference in this class.
    View view;
    // The description string is used only in the exception message when the id is not found in the
    // tree.
    view = Utils.findRequiredView(source, R.id.img_page_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the widget class and names the field when the check fails, so a wrong class
    // in the layout fails here instead of at first use.
    target.mIvBack = Utils.castView(view, R.id.img_page_back, "field 'mIvBack'", ImageView.class);
    view2131296597 = view;
    // The listener captures the constructor's final target, not this.target, so it keeps the
    // activity reachable from the view until unbind removes it. Debouncing drops further clicks
    // until the posted re-enable runs on the main thread, so one fast double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method and passes itself as the argument, so
        // the activity has to tell the views apart, for example by checking the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_page_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.img_page_share, "field 'mIvShare'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that the activity only reads or updates, and that take no clicks, get just a field on
    // the activity. This class keeps no separate reference to them.
    target.raise_xBanner = Utils.findRequiredViewAsType(source, R.id.raise_xBanner, "field 'raise_xBanner'", XBanner.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_timeHint, "field 'tvTimeHint'", TextView.class);
    target.tv_propleNum_hint = Utils.findRequiredViewAsType(source, R.id.tv_propleNum_hint, "field 'tv_propleNum_hint'", TextView.class);
    target.tv_timeHintright = Utils.findRequiredViewAsType(source, R.id.tv_timeHintright, "field 'tv_timeHintright'", TextView.class);
    target.tvRaiseTime = Utils.findRequiredViewAsType(source, R.id.tv_raiseTime, "field 'tvRaiseTime'", TextView.class);
    target.tvRaiseStatus = Utils.findRequiredViewAsType(source, R.id.tv_raise_status, "field 'tvRaiseStatus'", TextView.class);
    target.goodsItemBg = Utils.findRequiredViewAsType(source, R.id.goods_item_bg, "field 'goodsItemBg'", RelativeLayout.class);
    target.txtGoodsTag = Utils.findRequiredViewAsType(source, R.id.txt_goods_tag, "field 'txtGoodsTag'", SuperShapeTextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goodsName, "field 'txtGoodsName'", TextView.class);
    target.layoutGoodsInfo = Utils.findRequiredViewAsType(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRaiseBaiFenBi = Utils.findRequiredViewAsType(source, R.id.tv_raise_baiFenBi, "field 'tvRaiseBaiFenBi'", TextView.class);
    target.tvPropleNum = Utils.findRequiredViewAsType(source, R.id.tv_propleNum, "field 'tvPropleNum'", TextView.class);
    target.tvYiChouMoney = Utils.findRequiredViewAsType(source, R.id.tv_yiChouMoney, "field 'tvYiChouMoney'", TextView.class);
    target.tvMuBiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_muBiaoMoney, "field 'tvMuBiaoMoney'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtStoreGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_store_goodsNum, "field 'txtStoreGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goStoreHome, "field 'tvGoStoreHome' and method 'onViewClicked'");
    target.tvGoStoreHome = Utils.castView(view, R.id.tv_goStoreHome, "field 'tvGoStoreHome'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.detail_progressBar, "field 'mProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_lookAll, "field 'tvLookAll' and method 'onViewClicked'");
    // Cast as CheckedTextView so the activity can keep a checked state on it. The layout must
    // declare that class or a subclass. The same applies to tvLike below.
    target.tvLookAll = Utils.castView(view, R.id.tv_lookAll, "field 'tvLookAll'", CheckedTextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdataTitle = Utils.findRequiredViewAsType(source, R.id.tv_updata_title, "field 'tvUpdataTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookMore, "field 'tvLookMore' and method 'onViewClicked'");
    target.tvLookMore = Utils.castView(view, R.id.tv_lookMore, "field 'tvLookMore'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", CheckedTextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuLan, "field 'tvYuLan' and method 'onViewClicked'");
    target.tvYuLan = Utils.castView(view, R.id.tv_yuLan, "field 'tvYuLan'", TextView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvComment_more' and method 'onViewClicked'");
    target.tvComment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tvComment_more'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_finishBiLi = Utils.findRequiredViewAsType(source, R.id.tv_finishBiLi, "field 'tv_finishBiLi'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The two views with "elv" in their names, like the others in this group, send their clicks to
    // onViewClicked. The activity tells them apart from each other and from the rest of the
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_elv, "field 'tv_elv' and method 'onViewClicked'");
    target.tv_elv = Utils.castView(view, R.id.tv_elv, "field 'tv_elv'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elv_send, "field 'tv_elv_send' and method 'onViewClicked'");
    target.tv_elv_send = Utils.castView(view, R.id.tv_elv_send, "field 'tv_elv_send'", TextView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_elv = Utils.findRequiredViewAsType(source, R.id.ll_elv, "field 'll_elv'", LinearLayout.class);
    target.ed_elv = Utils.findRequiredViewAsType(source, R.id.ed_elv, "field 'ed_elv'", EditText.class);
    target.tv_likeCount = Utils.findRequiredViewAsType(source, R.id.tv_likeCount, "field 'tv_likeCount'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTableLayout'", XTabLayout.class);
    target.mLayoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'mLayoutBar'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mScrollProgram = Utils.findRequiredViewAsType(source, R.id.scroll_text1, "field 'mScrollProgram'", TextView.class);
    target.mScrollDetail = Utils.findRequiredViewAsType(source, R.id.scroll_text2, "field 'mScrollDetail'", TextView.class);
    target.mScrollUpdate = Utils.findRequiredViewAsType(source, R.id.scroll_text3, "field 'mScrollUpdate'", TextView.class);
    target.mScrollComment = Utils.findRequiredViewAsType(source, R.id.scroll_text4, "field 'mScrollComment'", TextView.class);
    // GoodsScrollView is a project widget, so the layout must use that class or a subclass of it
    // for castView to succeed.
    target.goodsScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'goodsScrollView'", GoodsScrollView.class);
    target.mRadioProgram = Utils.findRequiredViewAsType(source, R.id.radio_program, "field 'mRadioProgram'", RadioButton.class);
    target.mRadioDetail = Utils.findRequiredViewAsType(source, R.id.radio_detail, "field 'mRadioDetail'", RadioButton.class);
    target.mRadioUpdate = Utils.findRequiredViewAsType(source, R.id.radio_update, "field 'mRadioUpdate'", RadioButton.class);
    target.mRadioComment = Utils.findRequiredViewAsType(source, R.id.radio_comment, "field 'mRadioComment'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.ll_finishBiLi = Utils.findRequiredViewAsType(source, R.id.ll_finishBiLi, "field 'll_finishBiLi'", LinearLayout.class);
    target.ll_yiChouMoney = Utils.findRequiredViewAsType(source, R.id.ll_yiChouMoney, "field 'll_yiChouMoney'", LinearLayout.class);
    // Bound with findRequiredView only, so the field is typed as a plain View and any widget class
    // is accepted.
    target.line_yiChouMoney = Utils.findRequiredView(source, R.id.line_yiChouMoney, "field 'line_yiChouMoney'");
    target.ll_startTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'll_startTime'", LinearLayout.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_shengYu_Days = Utils.findRequiredViewAsType(source, R.id.tv_shengYu_Days, "field 'tv_shengYu_Days'", TextView.class);
    target.tv_shengYu_Days_hint = Utils.findRequiredViewAsType(source, R.id.tv_shengYu_Days_hint, "field 'tv_shengYu_Days_hint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_muBiao_hint = Utils.findRequiredViewAsType(source, R.id.tv_muBiao_hint, "field 'tv_muBiao_hint'", TextView.class);
    target.tv_yiChou_hint = Utils.findRequiredViewAsType(source, R.id.tv_yiChou_hint, "field 'tv_yiChou_hint'", TextView.class);
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The null check and the clearing
    // then work from one read, and the rest of the method can keep using the activity.
    RaiseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later call sees null and fails fast, even if a step below
    // throws.
    this.target = null;

    // Nulling each view field lets the activity outlive its view tree without holding on to it.
    // Activity code that touches these fields after unbind gets a NullPointerException.
    target.mIvBack = null;
    target.mIvShare = null;
    target.raise_xBanner = null;
    target.tvTimeHint = null;
    target.tv_propleNum_hint = null;
    target.tv_timeHintright = null;
    target.tvRaiseTime = null;
    target.tvRaiseStatus = null;
    target.goodsItemBg = null;
    target.txtGoodsTag = null;
    target.txtGoodsName = null;
    target.layoutGoodsInfo = null;
    target.progressBar = null;
    target.tvRaiseBaiFenBi = null;
    target.tvPropleNum = null;
    target.tvYiChouMoney = null;
    target.tvMuBiaoMoney = null;
    target.ivStoreLogo = null;
    target.txtStoreName = null;
    target.txtStoreGoodsNum = null;
    target.tvGoStoreHome = null;
    target.layoutStore = null;
    target.mProgressbar = null;
    target.tvLookAll = null;
    target.tvUpdataTitle = null;
    target.tvLookMore = null;
    target.llUpdate = null;
    target.tvCommentCount = null;
    target.coordinatorLayout = null;
    target.tvService = null;
    target.tvLike = null;
    target.tvYuLan = null;
    target.tvBuy = null;
    target.tvComment_more = null;
    target.tv_finishBiLi = null;
    target.layoutBottom = null;
    target.tv_elv = null;
    target.tv_elv_send = null;
    target.ll_elv = null;
    target.ed_elv = null;
    target.tv_likeCount = null;
    target.mToolBar = null;
    target.mTableLayout = null;
    target.mLayoutBar = null;
    target.appBarLayout = null;
    target.mScrollProgram = null;
    target.mScrollDetail = null;
    target.mScrollUpdate = null;
    target.mScrollComment = null;
    target.goodsScrollView = null;
    target.mRadioProgram = null;
    target.mRadioDetail = null;
    target.mRadioUpdate = null;
    target.mRadioComment = null;
    target.mRadioGroup = null;
    target.ll_finishBiLi = null;
    target.ll_yiChouMoney = null;
    target.line_yiChouMoney = null;
    target.ll_startTime = null;
    target.tv_startTime = null;
    target.tv_shengYu_Days = null;
    target.tv_shengYu_Days_hint = null;
    target.mRecyclerView = null;
    target.tv_muBiao_hint = null;
    target.tv_yiChou_hint = null;

    // Each listener is detached before its field is cleared, because the field is the only
    // reference this class keeps to the view. Detaching removes the link from the view back to the
    // activity through the captured target.
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
  }
}
