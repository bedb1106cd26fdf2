/*
 * Address node for the picker library: getPickerViewText shows name, and child holds nested nodes
 * of the same type, so one list can carry a tree of levels.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class DpMemberAddressModel extends BaseModel implements IPickerViewData {
    public int id;
    public String name;
    public String mobile;
    public String address;
    public String detail;
    public int is_default;
    public ArrayList<DpMemberAddressModel> child;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
