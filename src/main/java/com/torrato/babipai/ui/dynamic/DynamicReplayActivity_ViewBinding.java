/*
 * Connects DynamicReplayActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each id in the source view and stores it in the matching field. Four views
 * get a debouncing listener that forwards to the activity's onClick. unbind nulls every field and
 * detaches those listeners, and after that the binder cannot be used again.
 */
package com.torrato.babipai.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeEditText;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class DynamicReplayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binder that has already been unbound.
   */
  private DynamicReplayActivity target;

  /**
   * The clickable views are kept so unbind can detach the listeners it attached.
   */
  private View backClickTarget;
  private View opearCommentClickTarget;
  private View dynamicClickTarget;
  private View replayCommentClickTarget;

  @UiThread
  public DynamicReplayActivity_ViewBinding(DynamicReplayActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicReplayActivity_ViewBinding(final DynamicReplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout without txt_back fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'mTxtBack' and method 'onClick'");
    target.mTxtBack = Utils.castView(view, R.id.txt_back, "field 'mTxtBack'", TextView.class);
    backClickTarget = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundedImageView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_comment_content, "field 'mTxtCommentContent'", TextView.class);
    target.mTxtReplay = Utils.findRequiredViewAsType(source, R.id.txt_replay, "field 'mTxtReplay'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    // This view is wired to onClick like the others, although onClick has no case for
    // txt_opear_comment.
    view = Utils.findRequiredView(source, R.id.txt_opear_comment, "field 'mTxtOpearComment' and method 'onClick'");
    target.mTxtOpearComment = Utils.castView(view, R.id.txt_opear_comment, "field 'mTxtOpearComment'", TextView.class);
    opearCommentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dynamic, "field 'mTxtDynamic' and method 'onClick'");
    target.mTxtDynamic = Utils.castView(view, R.id.txt_dynamic, "field 'mTxtDynamic'", SuperShapeTextView.class);
    dynamicClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtReplayNum = Utils.findRequiredViewAsType(source, R.id.txt_replay_num, "field 'mTxtReplayNum'", TextView.class);
    target.mReplayList = Utils.findRequiredViewAsType(source, R.id.replay_list, "field 'mReplayList'", RecyclerView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", SuperShapeEditText.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // txt_replay_comment has no field in the activity, only a click binding.
    view = Utils.findRequiredView(source, R.id.txt_replay_comment, "method 'onClick'");
    replayCommentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicReplayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBack = null;
    target.mIvUserHead = null;
    target.mTxtUserName = null;
    target.mTxtCommentContent = null;
    target.mTxtReplay = null;
    target.mTxtTime = null;
    target.mTxtOpearComment = null;
    target.mTxtDynamic = null;
    target.mTxtReplayNum = null;
    target.mReplayList = null;
    target.mEdtContent = null;
    target.mLayoutBottom = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity through the anonymous classes.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    opearCommentClickTarget.setOnClickListener(null);
    opearCommentClickTarget = null;
    dynamicClickTarget.setOnClickListener(null);
    dynamicClickTarget = null;
    replayCommentClickTarget.setOnClickListener(null);
    replayCommentClickTarget = null;
  }
}
