/*
 * Binds the address form's views: each required view is looked up by id under the source view,
 * cast, and stored in the activity's fields. The address field and the default toggle get
 * debounced click listeners that forward to the activity's onClick. unbind reverses this, clearing
 * the fields and detaching both listeners, and can succeed only once.
 */
package com.torrato.babipai.ui.mine.address;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrato.babipai.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131296495;

  private View view2131297021;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
    target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'mEdtUserPhone'", EditText.class);
    // The view is kept in view2131296495 as well as the field, so unbind can detach its listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'mEdtAddress' and method 'onClick'");
    target.mEdtAddress = Utils.castView(view, R.id.edt_address, "field 'mEdtAddress'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_default, "field 'mCkDefault' and method 'onClick'");
    target.mCkDefault = Utils.castView(view, R.id.set_default, "field 'mCkDefault'", CheckedTextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtUserName = null;
    target.mEdtUserPhone = null;
    target.mEdtAddress = null;
    target.mEdtAddressDetail = null;
    target.mCkDefault = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
