/*
 * Binds eight views of a JingCaiZhongActivity to its fields by looking each resource id up under a
 * source view and casting it to the field's type, then clears those fields again in unbind. The
 * one-argument constructor uses the activity window's decor view as the source, so the activity's
 * content must already be set when it runs. unbind may run once per binding object; a second call
 * throws.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class JingCaiZhongActivity_ViewBinding implements Unbinder {
  private JingCaiZhongActivity target;

  /**
   * Searches the whole window from the decor view down, so every id below must be somewhere in the
   * activity's current content.
   */
  public JingCaiZhongActivity_ViewBinding(JingCaiZhongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class makes Utils throw, naming the
   * field from its description string.
   */
  public JingCaiZhongActivity_ViewBinding(JingCaiZhongActivity target, View source) {
    this.target = target;

    target.tvMainImg = Utils.findRequiredViewAsType(source, R.id.tv_mainImg, "field 'tvMainImg'", ImageView.class);
    target.tvJingCaiGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_goodsName, "field 'tvJingCaiGoodsName'", TextView.class);
    target.tvJingCaiQiPai = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_qiPai, "field 'tvJingCaiQiPai'", TextView.class);
    target.tvJingCaiStep = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_step, "field 'tvJingCaiStep'", TextView.class);
    target.tvJingCaiTime = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiTime, "field 'tvJingCaiTime'", TextView.class);
    target.tvJingCaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiPrice, "field 'tvJingCaiPrice'", TextView.class);
    target.tvJingCaiJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiJiFen, "field 'tvJingCaiJiFen'", TextView.class);
    target.tvJingCaiPeiLv = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiPeiLv, "field 'tvJingCaiPeiLv'", TextView.class);
  }

  @Override
  public void unbind() {
    JingCaiZhongActivity target = this.target;
    // The target is nulled just below, so any later unbind on this object fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null leaves the activity holding none of the views after
    // unbind.
    target.tvMainImg = null;
    target.tvJingCaiGoodsName = null;
    target.tvJingCaiQiPai = null;
    target.tvJingCaiStep = null;
    target.tvJingCaiTime = null;
    target.tvJingCaiPrice = null;
    target.tvJingCaiJiFen = null;
    target.tvJingCaiPeiLv = null;
  }
}
