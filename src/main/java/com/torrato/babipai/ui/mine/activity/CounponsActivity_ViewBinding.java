/*
 * Finds a CounponsActivity's back image, buy button, tab layout and pager under a source view and
 * stores them in its fields. The back image and buy button also get click listeners that both call
 * onViewClicked with the tapped view. unbind nulls every field and removes both listeners, and it
 * throws if the bindings were already cleared.
 */
package com.torrato.babipai.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torrato.babipai.R;

public class CounponsActivity_ViewBinding implements Unbinder {
  private CounponsActivity target;

  private View imgBackClickView;

  private View btnCounponsBuyClickView;

  public CounponsActivity_ViewBinding(CounponsActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CounponsActivity_ViewBinding(final CounponsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The clickable views are also kept in their own fields so unbind can remove their listeners
    // after the activity's fields are nulled.
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_counpons_buy, "field 'btnCounponsBuy' and method 'onViewClicked'");
    target.btnCounponsBuy = Utils.castView(view, R.id.btn_counpons_buy, "field 'btnCounponsBuy'", Button.class);
    btnCounponsBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab layout and pager get no listener here; they are only looked up and type-checked.
    target.counponsTabLayout = Utils.findRequiredViewAsType(source, R.id.counpons_tabLayout, "field 'counponsTabLayout'", XTabLayout.class);
    target.counponsViewpager = Utils.findRequiredViewAsType(source, R.id.counpons_viewpager, "field 'counponsViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CounponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.btnCounponsBuy = null;
    target.counponsTabLayout = null;
    target.counponsViewpager = null;

    // Removing the listeners drops the references they hold to the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnCounponsBuyClickView.setOnClickListener(null);
    btnCounponsBuyClickView = null;
  }
}
