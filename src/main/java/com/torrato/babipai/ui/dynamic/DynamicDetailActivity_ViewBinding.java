/*
 * Connects a DynamicDetailActivity to the views of its layout and routes taps back to it. The
 * constructor finds each view by resource ID in the source view and stores it in the matching
 * field of the activity. For six clickable views it also installs a debouncing listener that
 * forwards the tap to the activity's single onClick. Those six views are kept in this object's own
 * fields, so unbind can clear the activity's fields and still detach every listener it set. The
 * constructor must run before the activity reads any bound field, and unbind may run only once.
 */
package com.torrato.babipai.ui.dynamic;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.torrato.babipai.R;
import com.torrato.foundation.utils.webview.SimpleWebView;
import com.torrato.foundation.widget.banner.ConvenientBanner;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DynamicDetailActivity target;

  /**
   * Each of these View fields keeps one view that received a click listener, so unbind can remove
   * that listener after it has already nulled the activity's fields.
   */
  private View view7f090098;

  private View view7f090108;

  private View view7f0902d4;

  private View view7f0902f0;

  private View view7f090019;

  private View view7f090241;

  /**
   * Binds against the window's decor view so any view in the activity's content can be found; the
   * content must already be set, or the lookups below fail.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the ID is absent from source, so a layout missing this view fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f090098 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a fast
    // double tap reaches onClick once; all six views share one onClick, which must tell them apart
    // by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", RoundedImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_attention, "field 'mTxtAttention' and method 'onClick'");
    target.mTxtAttention = Utils.castView(view, R.id.txt_attention, "field 'mTxtAttention'", CheckedTextView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single findRequiredViewAsType
    // call.
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", ConvenientBanner.class);
    target.mImageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'mImageBanner'", XBanner.class);
    target.mTxtDynamicTitle = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_title, "field 'mTxtDynamicTitle'", TextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
    target.mWebDynamicContent = Utils.findRequiredViewAsType(source, R.id.web_dynamic_content, "field 'mWebDynamicContent'", SimpleWebView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'mTxtContent'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_report, "field 'mTxtReport' and method 'onClick'");
    target.mTxtReport = Utils.castView(view, R.id.txt_report, "field 'mTxtReport'", TextView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'mTxtCommentCount'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.hint_image, "field 'mImageView'", ImageView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", SuperShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_prize, "field 'mTxtPrize' and method 'onClick'");
    // mTxtPrize and mTxtLike must be CheckedTextViews in the layout, or the cast throws.
    target.mTxtPrize = Utils.castView(view, R.id.txt_prize, "field 'mTxtPrize'", CheckedTextView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mTxtLike' and method 'onClick'");
    target.mTxtLike = Utils.castView(view, R.id.txt_like, "field 'mTxtLike'", CheckedTextView.class);
    view7f090019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'mLayoutFunction'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the field right after copying it makes a second unbind throw instead of running
    // again.
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree; any later read of
    // them by the activity gets null.
    target.mIvBack = null;
    target.mIvUserHead = null;
    target.mTxtAttention = null;
    target.mTxtUserName = null;
    target.mHomeBanner = null;
    target.mImageBanner = null;
    target.mTxtDynamicTitle = null;
    target.mLayoutTime = null;
    target.mWebDynamicContent = null;
    target.mTxtContent = null;
    target.mProgressBar = null;
    target.mTxtTime = null;
    target.mTxtReport = null;
    target.mTxtCommentCount = null;
    target.mImageView = null;
    target.mEdtContent = null;
    target.mTxtPrize = null;
    target.mTxtLike = null;
    target.mLayoutFunction = null;
    target.mLayoutContent = null;

    // Listeners are removed through the saved views because the activity fields that pointed to
    // the same views were cleared above; this also drops each anonymous listener's reference to
    // the activity.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090019.setOnClickListener(null);
    view7f090019 = null;
  }
}
