/*
 * Lists the user's saved delivery addresses through RefreshActivity and lets each row be deleted,
 * edited or made the default, or, in pick mode, returned to the caller. The isGetAddress flag
 * comes from the intent, survives recreation through the saved state, and decides whether tapping
 * a row finishes with that address as the result. Each server call builds its own AddressModel and
 * changes the shown list only on success. An AddressAddSuccessEvent from the edit screen triggers
 * a reload of the list.
 */
package com.torrato.babipai.ui.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.enums.EditAddressType;
import com.torrato.babipai.even.AddressAddSuccessEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class AddressMangerActivity extends RefreshActivity<DpMemberAddressModel,AddressModel> {

    /**
     * True when the screen was opened to pick an address.
     */
    boolean isGetAddress;

    /**
     * Uses the same request code, 10004, as the edit form.
     */
    public static void showAddressMangerActivity(Activity targetActivity, boolean isGetAddress) {
        Intent intent = new Intent(targetActivity, AddressMangerActivity.class);
        intent.putExtra("isGetAddress", isGetAddress);
        targetActivity.startActivityForResult(intent, 10004);
    }

    @Override
    protected void setTitleBar() {
        // The add button opens the form with no address, so the form shows the add title and saves
        // with an empty id.
        NavigationBar.getInstance(this)
                .setTitle("收货地址")
                .setRightText("新增")
                .setRightTextColor(R.color.color_ff333333)
                .setRightClickListener((view) -> AddAddressActivity.showAddressActivity(AddressMangerActivity.this, EditAddressType.ADDADDRESS, null))
                .builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGetAddress = getIntent().getBooleanExtra("isGetAddress", false);
        // When the activity is recreated, the saved value overrides the one read from the intent.
        if (null != savedInstanceState) {
            isGetAddress = savedInstanceState.getBoolean("isGetAddress");
        }
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isGetAddress", isGetAddress);
    }

    @Override
    protected void initData() {
        isGetAddress = getIntent().getBooleanExtra("isGetAddress", false);
    }

    @Override
    public void loadListData() {
        // Passes true for isShow, while the event-driven reload passes false.
        getAddressList(true);
    }

    /**
     * On success the list is replaced with the server's result; on failure the refresh is ended
     * and the error shown, leaving the current rows in place.
     */
    private void getAddressList(final boolean isShow) {
        AddressModel model = new AddressModel();
        model.address_list(isShow, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                ArrayList<DpMemberAddressModel> models = (ArrayList<DpMemberAddressModel>) result;
                setListData(models);
            }

            @Override
            public void failed(ResultsModel model) {
                refreshLayout.finishRefresh();
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_address));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object obj) {
        DpMemberAddressModel address = (DpMemberAddressModel) obj;
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        TextView userName = ((TextView) holder.findViewById(R.id.txt_user_name));
        TextView userPhone = ((TextView) holder.findViewById(R.id.txt_user_phone));
        TextView txtAddress = ((TextView) holder.findViewById(R.id.txt_address));
        CheckedTextView setDefault = ((CheckedTextView) holder.findViewById(R.id.set_default));

        holder.findViewById(R.id.txt_delete).setOnClickListener((v) -> deleteAddress(address));
        holder.findViewById(R.id.txt_edit).setOnClickListener((v) -> AddAddressActivity.showAddressActivity(AddressMangerActivity.this, EditAddressType.EDITADDRESS, address));
        userName.setText(address.name);
        // Only the displayed phone is masked; the full number stays in the model handed to the
        // edit screen.
        userPhone.setText(StringUtil.hidePhone(address.mobile));
        // The region text and the detail are joined with three spaces.
        txtAddress.setText(address.address + "   " + address.detail);
        setDefault.setChecked((address.is_default == 1));

        holder.findViewById(R.id.txt_delete).setOnClickListener(v -> {
            deleteAddress(address);
        });
        holder.findViewById(R.id.txt_edit).setOnClickListener(v -> {
            AddAddressActivity.showAddressActivity(AddressMangerActivity.this, EditAddressType.EDITADDRESS, address);
        });
        holder.findViewById(R.id.set_default).setOnClickListener(v -> {
            setAddressDefault(address);
        });
        // Outside pick mode a row tap does nothing; in pick mode it returns the tapped address
        // under the extra "address" with RESULT_OK and closes.
        holder.itemView.setOnClickListener(v -> {
            if (isGetAddress) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Subscribe
    public void refreshAddressList(AddressAddSuccessEvent event) {
        getAddressList(false);
    }

    private void deleteAddress(final DpMemberAddressModel address) {
        AddressModel model = new AddressModel();
        model.address_del(String.valueOf(address.id), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                // The row is removed only after the server confirms. A failure leaves the row and
                // shows the error message.
                _adapter.removeItem(address);
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    /**
     * Sets the flag to 1 on the row whose id matches and to 0 on every other row; for ids 5, 7 and
     * 9 with 7 chosen, the flags become 0, 1 and 0.
     */
    private void clearDefault(DpMemberAddressModel address) {
        for (DpMemberAddressModel model : _dataSource) {
            if(model.id == address.id){
                model.is_default =1;
            }else{
                model.is_default=0;
            }
        }
    }

    private void setAddressDefault(final DpMemberAddressModel address) {
        AddressModel model = new AddressModel();
        model.set_default(String.valueOf(address.id), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                // Local flags change only after the server accepts, and then the whole list is
                // redrawn because two rows can change.
                clearDefault(address);
                _adapter.notifyDataSetChanged();
                ToastUtils.show("设置成功");
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

    @Override
    protected AddressModel createModel() {
        return new AddressModel();
    }

    @Override
    protected boolean getSortType() {
        return false;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
