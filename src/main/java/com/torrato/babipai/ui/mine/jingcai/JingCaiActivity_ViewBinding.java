/*
 * Connects JingCaiActivity's tv_jingCai_money field to its view and clears it again on unbind.
 * Butterknife's findRequiredViewAsType throws if the id is missing or the view has the wrong type,
 * and a second unbind throws IllegalStateException.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class JingCaiActivity_ViewBinding implements Unbinder {
  private JingCaiActivity target;

  public JingCaiActivity_ViewBinding(JingCaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingCaiActivity_ViewBinding(JingCaiActivity target, View source) {
    this.target = target;

    target.tv_jingCai_money = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_money, "field 'tv_jingCai_money'", TextView.class);
  }

  @Override
  public void unbind() {
    JingCaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jingCai_money = null;
  }
}
