/*
 * Binds PersonalInfoActivity's views and click handling. The constructor looks up each required
 * view by id under source and assigns it to the matching field on the target. For the eight
 * clickable ids it attaches a debouncing listener that forwards the tapped view to onViewClicked.
 * The clickable views are also kept in this object's fields so that unbind can detach their
 * listeners, clear the target's view fields and drop the target. unbind can succeed only once.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

/**
 * Holds the target and each clickable view until unbind releases them.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131296489;

  private View view2131296726;

  private View view2131296713;

  private View view2131296492;

  private View view2131296490;

  private View view2131296487;

  private View view2131296720;

  private View view2131296769;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // By default the search starts at the window's decor view, which contains the whole layout set
    // by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing makes the binding fail; the description string names the
    // field and method affected.
    view = Utils.findRequiredView(source, R.id.ed_userHead, "field 'edUserHead' and method 'onViewClicked'");
    target.edUserHead = Utils.castView(view, R.id.ed_userHead, "field 'edUserHead'", ImageView.class);
    view2131296489 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userHead, "field 'layoutUserHead' and method 'onViewClicked'");
    target.layoutUserHead = Utils.castView(view, R.id.layout_userHead, "field 'layoutUserHead'", LinearLayout.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname view is bound without a click listener; nickname editing starts from
    // layout_nickName.
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nickName, "field 'edNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nickName, "field 'layoutNickName' and method 'onViewClicked'");
    target.layoutNickName = Utils.castView(view, R.id.layout_nickName, "field 'layoutNickName'", LinearLayout.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_userSex, "field 'edUserSex' and method 'onViewClicked'");
    target.edUserSex = Utils.castView(view, R.id.ed_userSex, "field 'edUserSex'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_userLocation, "field 'edUserLocation' and method 'onViewClicked'");
    target.edUserLocation = Utils.castView(view, R.id.ed_userLocation, "field 'edUserLocation'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_userBirthday, "field 'edUserBirthday' and method 'onViewClicked'");
    target.edUserBirthday = Utils.castView(view, R.id.ed_userBirthday, "field 'edUserBirthday'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature text view only displays; taps are handled by layout_sign below.
    target.edUserSign = Utils.findRequiredViewAsType(source, R.id.txt_userSign, "field 'edUserSign'", TextView.class);
    // layout_sign and ll_sex get a listener but no target field, since the activity declares no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layout_sign, "method 'onViewClicked'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.edUserHead = null;
    target.layoutUserHead = null;
    target.edNickName = null;
    target.layoutNickName = null;
    target.edUserSex = null;
    target.edUserLocation = null;
    target.edUserBirthday = null;
    target.edUserSign = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
