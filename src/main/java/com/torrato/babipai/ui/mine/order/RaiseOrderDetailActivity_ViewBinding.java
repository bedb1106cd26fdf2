/*
 * Copies each bound view of RaiseOrderDetailActivity into its annotated field and clears those
 * fields again on unbind. The two-argument constructor looks every id up in the given root view,
 * casts it to the field's type and assigns it. The one-argument form uses the activity window's
 * decor view as that root, so the content layout must already be inflated. unbind sets every field
 * and the stored target to null, so it can run only once per instance.
 */
package com.torrato.babipai.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torrato.babipai.R;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

public class RaiseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, and that marks the binding as
   * released.
   */
  private RaiseOrderDetailActivity target;

  /**
   * Takes the decor view as the search root, so ids in the status layouts can be found too.
   */
  public RaiseOrderDetailActivity_ViewBinding(RaiseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through findRequiredViewAsType, which fails with the quoted field description
   * when the id is missing from source or the view has a different type. The order of assignments
   * follows the field order in the activity.
   */
  public RaiseOrderDetailActivity_ViewBinding(RaiseOrderDetailActivity target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvRaiseStatus = Utils.findRequiredViewAsType(source, R.id.tv_raiseStatus, "field 'tvRaiseStatus'", TextView.class);
    target.tvUserAre = Utils.findRequiredViewAsType(source, R.id.tv_userAre, "field 'tvUserAre'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgRaiseGoodsMain = Utils.findRequiredViewAsType(source, R.id.img_raise_goodsMain, "field 'imgRaiseGoodsMain'", RoundedImageView.class);
    target.txtRaiseState = Utils.findRequiredViewAsType(source, R.id.txt_raise_state, "field 'txtRaiseState'", SuperShapeTextView.class);
    target.tvRaiseGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_raise_goodsName, "field 'tvRaiseGoodsName'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.tvRaiseBaiFenBi = Utils.findRequiredViewAsType(source, R.id.tv_raise_baiFenBi, "field 'tvRaiseBaiFenBi'", TextView.class);
    target.tvRaiseSuportNum = Utils.findRequiredViewAsType(source, R.id.tv_raise_suportNum, "field 'tvRaiseSuportNum'", TextView.class);
    target.tvRaiseMoney = Utils.findRequiredViewAsType(source, R.id.tv_raise_money, "field 'tvRaiseMoney'", TextView.class);
    target.tvRaiseShopLogo = Utils.findRequiredViewAsType(source, R.id.tv_raise_shopLogo, "field 'tvRaiseShopLogo'", ImageView.class);
    target.tvRaiseShopName = Utils.findRequiredViewAsType(source, R.id.tv_raise_shopName, "field 'tvRaiseShopName'", TextView.class);
    target.tvRaiseTime = Utils.findRequiredViewAsType(source, R.id.tv_raise_time, "field 'tvRaiseTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_reportContent, "field 'tvReportContent'", TextView.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_reportTime, "field 'tvReportTime'", TextView.class);
    target.tvReportSuportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_suportNum, "field 'tvReportSuportNum'", TextView.class);
    target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yunFei, "field 'tvYunFei'", TextView.class);
    target.tvHeJiPrice = Utils.findRequiredViewAsType(source, R.id.tv_heJiPrice, "field 'tvHeJiPrice'", TextView.class);
    target.llYunFeiLayout = Utils.findRequiredViewAsType(source, R.id.ll_yunFei_layout, "field 'llYunFeiLayout'", LinearLayout.class);
    target.tvReportPrice = Utils.findRequiredViewAsType(source, R.id.tv_reportPrice, "field 'tvReportPrice'", TextView.class);
    target.llReportLayout = Utils.findRequiredViewAsType(source, R.id.ll_report_layout, "field 'llReportLayout'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.llFaHuoTime = Utils.findRequiredViewAsType(source, R.id.ll_faHuoTime, "field 'llFaHuoTime'", LinearLayout.class);
    target.llTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.ll_tuiKuanTime, "field 'llTuiKuanTime'", LinearLayout.class);
    target.tvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_orderCreatTime, "field 'tvOrderCreatTime'", TextView.class);
    target.tvOrderFaHuoTime = Utils.findRequiredViewAsType(source, R.id.tv_orderFaHuoTime, "field 'tvOrderFaHuoTime'", TextView.class);
    target.tvTuiKuanTime = Utils.findRequiredViewAsType(source, R.id.tv_tuiKuanTime, "field 'tvTuiKuanTime'", TextView.class);
    target.btOrderServer = Utils.findRequiredViewAsType(source, R.id.btn_order_server, "field 'btOrderServer'", TextView.class);
  }

  @Override
  public void unbind() {
    RaiseOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, working from the local copy, so the binding
    // counts as released even while the fields are being reset.
    this.target = null;

    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvRaiseStatus = null;
    target.tvUserAre = null;
    target.imgSelect = null;
    target.imgRaiseGoodsMain = null;
    target.txtRaiseState = null;
    target.tvRaiseGoodsName = null;
    target.progressView = null;
    target.tvRaiseBaiFenBi = null;
    target.tvRaiseSuportNum = null;
    target.tvRaiseMoney = null;
    target.tvRaiseShopLogo = null;
    target.tvRaiseShopName = null;
    target.tvRaiseTime = null;
    target.tvGoodsName = null;
    target.tvReportContent = null;
    target.imgMain = null;
    target.tvReportTime = null;
    target.tvReportSuportNum = null;
    target.tvYunFei = null;
    target.tvHeJiPrice = null;
    target.llYunFeiLayout = null;
    target.tvReportPrice = null;
    target.llReportLayout = null;
    target.tvOrderNumber = null;
    target.llFaHuoTime = null;
    target.llTuiKuanTime = null;
    target.tvOrderCreatTime = null;
    target.tvOrderFaHuoTime = null;
    target.tvTuiKuanTime = null;
    target.btOrderServer = null;
  }
}
