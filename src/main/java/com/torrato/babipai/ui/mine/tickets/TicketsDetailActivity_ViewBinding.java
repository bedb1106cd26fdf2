/*
 * Finds six views in the ticket detail layout by id and stores them in the activity's
 * package-visible fields. unbind later clears those fields. The activity reads the fields in
 * initData.
 */
package com.torrato.babipai.ui.mine.tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class TicketsDetailActivity_ViewBinding implements Unbinder {
  private TicketsDetailActivity target;

  public TicketsDetailActivity_ViewBinding(TicketsDetailActivity target) {
    // The window's decor view is used as the search root, so the activity's whole content
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TicketsDetailActivity_ViewBinding(TicketsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvTicketsName = Utils.findRequiredViewAsType(source, R.id.tv_ticketsName, "field 'tvTicketsName'", TextView.class);
    target.imgTicketsTime = Utils.findRequiredViewAsType(source, R.id.img_ticketsTime, "field 'imgTicketsTime'", TextView.class);
    target.tvTicketsAddress = Utils.findRequiredViewAsType(source, R.id.tv_ticketsAddress, "field 'tvTicketsAddress'", TextView.class);
    target.imgTicketsQr = Utils.findRequiredViewAsType(source, R.id.img_ticketsQr, "field 'imgTicketsQr'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.tvTicketsNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticketsNumber, "field 'tvTicketsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsDetailActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.tvTicketsName = null;
    target.imgTicketsTime = null;
    target.tvTicketsAddress = null;
    target.imgTicketsQr = null;
    target.mIvStatus = null;
    target.tvTicketsNumber = null;
  }
}
