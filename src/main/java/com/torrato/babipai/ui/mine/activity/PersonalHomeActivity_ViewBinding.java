/*
 * Butter Knife binding for PersonalHomeActivity. The constructor finds each required view under a
 * root view, casts it into the activity's fields, and attaches debounced listeners that pass the
 * clicked view to onViewClicked. The four clickable views are kept here so that unbind can detach
 * their listeners and clear every reference. unbind works once per binding, and a second call
 * throws.
 */
package com.torrato.babipai.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;

public class PersonalHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private PersonalHomeActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View imgBackView;

  private View btnUpdateView;

  private View layoutFansView;

  private View layoutFollowView;

  public PersonalHomeActivity_ViewBinding(PersonalHomeActivity target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomeActivity_ViewBinding(final PersonalHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener makes a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'imgUserHead'", RoundedImageView.class);
    target.tvFanceNum = Utils.findRequiredViewAsType(source, R.id.tv_fanceNum, "field 'tvFanceNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
    target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_activeNum, "field 'tvActiveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_userSign, "field 'tvUserSign'", TextView.class);
    target.tvPersonalActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_activeNum, "field 'tvPersonalActiveNum'", TextView.class);
    // The fans and follow layouts get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onViewClicked'");
    layoutFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follow, "method 'onViewClicked'");
    layoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomeActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgUserHead = null;
    target.tvFanceNum = null;
    target.tvFollowNum = null;
    target.tvActiveNum = null;
    target.btnUpdate = null;
    target.tvUserName = null;
    target.imgSex = null;
    target.tvUserAddress = null;
    target.tvUserSign = null;
    target.tvPersonalActiveNum = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    layoutFansView.setOnClickListener(null);
    layoutFansView = null;
    layoutFollowView.setOnClickListener(null);
    layoutFollowView = null;
  }
}
