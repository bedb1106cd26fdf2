/*
 * Links each view field of JingCaiSuccessOrFailActivity to its layout id and clears the fields
 * again on unbind. The one-argument constructor searches the activity's decor view, so it needs
 * the content view to be set already; the two-argument form searches any root it is given.
 * Butterknife's findRequiredViewAsType throws when an id is absent or its view is not the
 * requested class, so every id here must exist in the layout. unbind may run only once: it drops
 * the target reference first and then nulls each field, and a second call throws
 * IllegalStateException.
 */
package com.torrato.babipai.ui.mine.jingcai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class JingCaiSuccessOrFailActivity_ViewBinding implements Unbinder {
  private JingCaiSuccessOrFailActivity target;

  public JingCaiSuccessOrFailActivity_ViewBinding(JingCaiSuccessOrFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingCaiSuccessOrFailActivity_ViewBinding(JingCaiSuccessOrFailActivity target,
      View source) {
    this.target = target;

    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvMainImg = Utils.findRequiredViewAsType(source, R.id.tv_mainImg, "field 'tvMainImg'", ImageView.class);
    target.tvJingCaiGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_goodsName, "field 'tvJingCaiGoodsName'", TextView.class);
    target.tvJingCaiQiPai = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_qiPai, "field 'tvJingCaiQiPai'", TextView.class);
    target.tvJingCaiStep = Utils.findRequiredViewAsType(source, R.id.tv_jingCai_step, "field 'tvJingCaiStep'", TextView.class);
    target.tvJingCaiTime = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiTime, "field 'tvJingCaiTime'", TextView.class);
    target.tvJingCaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiPrice, "field 'tvJingCaiPrice'", TextView.class);
    target.tvJingCaiJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiJiFen, "field 'tvJingCaiJiFen'", TextView.class);
    target.tvJingCaiPeiLv = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiPeiLv, "field 'tvJingCaiPeiLv'", TextView.class);
    target.tvJingCaiResult = Utils.findRequiredViewAsType(source, R.id.tv_jingCaiResult, "field 'tvJingCaiResult'", TextView.class);
    // rl_bg is the container whose background initdata switches between the success image and the
    // failure image.
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JingCaiSuccessOrFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJifen = null;
    target.tvMainImg = null;
    target.tvJingCaiGoodsName = null;
    target.tvJingCaiQiPai = null;
    target.tvJingCaiStep = null;
    target.tvJingCaiTime = null;
    target.tvJingCaiPrice = null;
    target.tvJingCaiJiFen = null;
    target.tvJingCaiPeiLv = null;
    target.tvJingCaiResult = null;
    target.rl_bg = null;
  }
}
