/*
 * Shows a form for creating or editing a delivery address, with a three-level province, city and
 * district picker filled from the model's area list. The launching intent supplies the mode and,
 * when editing, the existing address, and the title bar's save button drives addAddress.
 * getAreaList caches the fetched areas in areaModels. showSelectAddress flattens them into the
 * parallel citys and areas lists the picker needs, then records the chosen province, city and
 * area. addAddress validates the fields and sends them, with the address id when editing, and on
 * success posts an AddressAddSuccessEvent and finishes.
 */
package com.torrato.babipai.ui.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.dependencies.BusProvider;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.enums.EditAddressType;
import com.torrato.babipai.even.AddressAddSuccessEvent;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.task.SimpleAsyncTask;
import com.torrato.foundation.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity<AddressModel> {

    EditText mEdtUserName;
    EditText mEdtUserPhone;
    TextView mEdtAddress;
    EditText mEdtAddressDetail;
    CheckedTextView mCkDefault;
    private EditAddressType editAddressType;

    /**
     * Top-level area list from the server, kept so the picker can reopen without another request;
     * null or empty until the first successful fetch.
     */
    private ArrayList<DpMemberAddressModel> areaModels;

    //省
    private DpMemberAddressModel province;
    //市
    private DpMemberAddressModel city;
    //区
    private DpMemberAddressModel area;
    /**
     * Second-level lists indexed by province position in areaModels, rebuilt each time the picker
     * is opened.
     */
    private ArrayList<ArrayList<DpMemberAddressModel>> citys;
    /**
     * Third-level lists indexed first by province and then by city position, so
     * areas.get(p).get(c) holds the districts of citys.get(p).get(c).
     */
    private ArrayList<ArrayList<ArrayList<DpMemberAddressModel>>> areas;
    /**
     * The address being edited, taken from the intent; null when adding, and in edit mode its id
     * is sent with the save request.
     */
    private DpMemberAddressModel address;

    /**
     * Starts the form for a result with request code 10004; pass null for address when adding,
     * which also selects the add title.
     */
    public static void showAddressActivity(Activity targetActivity, EditAddressType editAddressType, DpMemberAddressModel address) {
        Intent intent = new Intent(targetActivity, AddAddressActivity.class);
        intent.putExtra("editAddressType", editAddressType);
        intent.putExtra("address", address);
        targetActivity.startActivityForResult(intent, 10004);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void setTitleBar() {
        // initData, initAddress and addAddress all read these two fields, so they are filled from
        // the intent here.
        editAddressType = (EditAddressType) getIntent().getSerializableExtra("editAddressType");
        address = (DpMemberAddressModel) getIntent().getSerializableExtra("address");
        // The title depends only on whether an address was passed, not on the mode.
        String title = address == null ? "添加收货地址" : "编辑收货地址";
        NavigationBar.getInstance(this).setTitle(title).setRightText("保存").setRightTextBg(R.drawable.shape_btn_20dp).setRightClickListener(view -> addAddress()).builder();
    }

    @Override
    protected void initData() {
        // Only an edit that carries an address prefills the form; both cases still request the
        // area list.
        if (editAddressType == EditAddressType.EDITADDRESS && (address != null)) {
            initAddress();
        }
        // When areaModels is still empty this only fetches and caches the list; the picker opens
        // on a later call, once areaModels is filled.
        getAreaList();
    }

    private void initAddress() {
        // Null or empty fields become empty text, and the cursor is placed at the length of the
        // trimmed name.
        mEdtUserName.setText(!TextUtils.isEmpty(address.name) ? address.name : "");
        mEdtUserName.setSelection(getUserName().length());
        mEdtUserPhone.setText(!TextUtils.isEmpty(address.mobile) ? address.mobile : "");
        mCkDefault.setChecked(address.is_default == 1);
        mEdtAddress.setText(!TextUtils.isEmpty(address.address) ? address.address : "");
        mEdtAddressDetail.setText(!TextUtils.isEmpty(address.detail) ? address.detail : "");
        // Non-null empty models let the null check in addAddress pass in edit mode even if the
        // picker is never used; the region actually sent is the text of mEdtAddress, not these
        // objects.
        province = new DpMemberAddressModel();
        city = new DpMemberAddressModel();
        area = new DpMemberAddressModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected AddressModel createModel() {
        return new AddressModel();
    }

    /**
     * Click handler attached by the view binding; tapping the address field opens the picker, or
     * starts the fetch if the areas have not loaded yet.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_address:
                getAreaList();
                break;
            case R.id.set_default:
                mCkDefault.toggle();
                break;
        }
    }

    private void getAreaList() {
        if (null != areaModels && areaModels.size() > 0) {
            showSelectAddress(areaModels);
        } else {
            mModel.all_area_list(new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object result) {
                    // The result is only stored here, so the user taps the address field again to
                    // see the picker.
                    areaModels = (ArrayList<DpMemberAddressModel>) result;
                }

                @Override
                public void failed(ResultsModel model) {
                    // areaModels stays unset on failure, so the next call retries the request.
                    ToastUtils.show(model.getErrorMsg());
                }
            });
        }
    }

    /**
     * Each getter returns trimmed text, so input of only spaces counts as empty in the checks of
     * addAddress.
     */
    private String getUserName() {
        return mEdtUserName.getText().toString().trim();
    }

    private String getUserPhone() {
        return mEdtUserPhone.getText().toString().trim();
    }

    private String getAddress() {
        return mEdtAddress.getText().toString().trim();
    }

    private String getAddressDetail() {
        return mEdtAddressDetail.getText().toString().trim();
    }

    private void showSelectAddress(final ArrayList<DpMemberAddressModel> areaModels) {
        // The indexes are positions in the lists later passed to setPicker. If the chosen province
        // has no cities, city and area become new models with null names and only the province
        // name is shown: choosing a province at index 3 with an empty city list writes just that
        // province's name.
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, (options1, option2, options3, v) -> {
            province = areaModels.get(options1);
            ArrayList<DpMemberAddressModel> cityList = citys.get(options1);
            city = cityList.isEmpty() ? new DpMemberAddressModel() : cityList.get(option2);
            ArrayList<DpMemberAddressModel> areaList = cityList.isEmpty() ? new ArrayList<>() : areas.get(options1).get(option2);
            area = areaList.isEmpty() ? new DpMemberAddressModel() : areaList.get(options3);
            mEdtAddress.setText(province.name + (city.name != null ? city.name : "") + (area.name != null ? area.name : ""));
        }).isDialog(true).setCancelColor(ContextCompat.getColor(AddAddressActivity.this, R.color.color_ff333333)).setSubmitColor(ContextCompat.getColor(AddAddressActivity.this, R.color.color_ff333333)).build();

        // The three-level lists are built in the task's background step, and the picker is given
        // them and shown in onSuccess, after the loop has finished.
        new SimpleAsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                // New lists on every run, so reopening the picker never appends a second copy.
                citys = new ArrayList<>();
                areas = new ArrayList<>();
                for (int i = 0; i < areaModels.size(); i++) {//遍历省份
                    // These locals shadow the fields of the same names; at the citys.add and
                    // areas.add steps below, citys and areas are the fields again, because the
                    // inner areas list is scoped to the city loop.
                    ArrayList<DpMemberAddressModel> city = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<DpMemberAddressModel>> area = new ArrayList<>();//该省的区县列表（第三级）
                    if (areaModels.get(i).child != null) {
                        for (int j = 0; j < areaModels.get(i).child.size(); j++) {//遍历该省份的所有城市
                            city.add(areaModels.get(i).child.get(j));
                            if (areaModels.get(i).child != null) {
                                // A city with no districts still gets an empty list, keeping the
                                // third level aligned with the second.
                                ArrayList<DpMemberAddressModel> areas = new ArrayList<>();
                                if ((areaModels.get(i).child.get(j).child != null)) {
                                    areas.addAll(areaModels.get(i).child.get(j).child);
                                }

                                area.add(areas);
                            }
                        }
                    }
                    /**添加城市和区县数据*/
                    citys.add(city);
                    areas.add(area);
                }
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                pvOptions.setPicker(areaModels, citys, areas);//三级选择器
                pvOptions.show();
            }
        }.execute();
    }

    /**
     * Checks run in the order name, phone, detail, then selection; the first one that fails shows
     * its message and stops the save.
     */
    private void addAddress() {
        if (TextUtils.isEmpty(getUserName())) {
            ToastUtils.show("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(getUserPhone())) {
            ToastUtils.show("请输入用户手机号");
            return;
        }
        if (TextUtils.isEmpty(getAddressDetail())) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // In add mode these stay null until the picker has been confirmed once.
        if (null == province || null == city || null == area) {
            ToastUtils.show("请选择地址");
            return;
        }

        // Edit mode sends the stored id and add mode sends an empty id; the default flag is 1 when
        // checked and 0 otherwise.
        mModel.address_add(editAddressType == EditAddressType.EDITADDRESS ? String.valueOf(address.id) : "", getUserName(), getUserPhone(), getAddress(), getAddressDetail(), !mCkDefault.isChecked() ? 0 : 1, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object result) {
                // The event lets subscribers such as the address list reload before this screen
                // closes.
                BusProvider.getInstance().post(new AddressAddSuccessEvent());
                ToastUtils.show(editAddressType == EditAddressType.EDITADDRESS ? "编辑成功" : "添加成功");
                AddAddressActivity.this.finish();
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });

    }
}
