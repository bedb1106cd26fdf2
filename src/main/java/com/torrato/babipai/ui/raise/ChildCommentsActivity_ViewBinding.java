/*
 * Connects ChildCommentsActivity's view fields to views found by id under a root view, and sends
 * clicks on five of them to the activity's single onViewClicked handler. The constructor looks up
 * each id and casts it to the field's type. For each clickable view it also stores the view in a
 * field and attaches a DebouncingOnClickListener. unbind reverses this: it drops the target, nulls
 * every bound field and detaches each stored listener. It can run only once per binding.
 */
package com.torrato.babipai.ui.raise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class ChildCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private ChildCommentsActivity target;

  /**
   * Stored so unbind can remove its listener; this one holds tv_reportNum.
   */
  private View view2131297293;

  /**
   * Holds txt_opear_comment for listener removal.
   */
  private View view2131297466;

  /**
   * Holds tv_juBao for listener removal.
   */
  private View view2131297191;

  /**
   * Holds tv_checkGoods for listener removal.
   */
  private View view2131297132;

  /**
   * Holds tv_elv_send for listener removal.
   */
  private View view2131297152;

  @UiThread
  public ChildCommentsActivity_ViewBinding(ChildCommentsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildCommentsActivity_ViewBinding(final ChildCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, and
    // castView throws in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reportNum, "field 'tvReportNum' and method 'onViewClicked'");
    target.tvReportNum = Utils.castView(view, R.id.tv_reportNum, "field 'tvReportNum'", TextView.class);
    view2131297293 = view;
    // Debouncing filters rapid repeat clicks before the activity's handler runs; all five
    // clickable views share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are found and cast in a single call.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_comment_content, "field 'txtCommentContent'", TextView.class);
    target.txtReplay = Utils.findRequiredViewAsType(source, R.id.txt_replay, "field 'txtReplay'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_opear_comment, "field 'txtOpearComment' and method 'onViewClicked'");
    target.txtOpearComment = Utils.castView(view, R.id.txt_opear_comment, "field 'txtOpearComment'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juBao, "field 'tvJuBao' and method 'onViewClicked'");
    target.tvJuBao = Utils.castView(view, R.id.tv_juBao, "field 'tvJuBao'", TextView.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_bottomNum = Utils.findRequiredViewAsType(source, R.id.tv_bottomNum, "field 'tv_bottomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkGoods, "field 'tvCheckGoods' and method 'onViewClicked'");
    target.tvCheckGoods = Utils.castView(view, R.id.tv_checkGoods, "field 'tvCheckGoods'", SuperShapeTextView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edElv = Utils.findRequiredViewAsType(source, R.id.ed_elv, "field 'edElv'", SuperShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_elv_send, "field 'tvElvSend' and method 'onViewClicked'");
    target.tvElvSend = Utils.castView(view, R.id.tv_elv_send, "field 'tvElvSend'", TextView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildCommentsActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to its views through this
    // binding.
    target.tvReportNum = null;
    target.ivUserHead = null;
    target.txtUserName = null;
    target.txtCommentContent = null;
    target.txtReplay = null;
    target.txtTime = null;
    target.txtOpearComment = null;
    target.tvJuBao = null;
    target.tv_bottomNum = null;
    target.tvCheckGoods = null;
    target.edElv = null;
    target.tvElvSend = null;

    // Each stored view loses its listener, since that listener keeps a reference to the activity.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
  }
}
