/*
 * Address record on BaseModel that also implements IPickerViewData, so picker views can show it as
 * an item. getPickerViewText supplies the item's text. The child list can hold nested
 * DpMemberAddressModel entries.
 */
package com.torrato.babipai.model.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.torrato.babipai.model.base.BaseModel;

import java.util.ArrayList;

public class TorratoAddressModel extends BaseModel implements IPickerViewData {
    public int address_id = 0, member_id = 0;//地址ID//会员id
    public String true_name = "";//收货人姓名
    public int area_id = 0;
    public int city_id = 0;
    public String area_info = "";//地区内容
    public String address = "";//街道地址
    public String tel_phone = "";//固定电话
    public String mob_phone = "";//手机号码
    public int is_default = 0;//是否默认
    public int dlyp_id = 0;//自提点
    public String area_name = "";//区域
    public String city_name = "";//地级市区
    public int province_id = 0;//省份id
    public String province_name = "";//省份名称
    public int post_code=0;//邮编

    /**
     * Returns area_name, which starts as empty text, so an entry whose area_name was never set
     * yields an empty label rather than null.
     */
    @Override
    public String getPickerViewText() {
        return area_name;
    }
    public long shipping_time;//配送时间

    /**
     * parent_area_id defaults to 0, and child has no initialiser, so it stays null until assigned;
     * callers must check it before iterating.
     */
    public int parent_area_id;
    public ArrayList<DpMemberAddressModel> child;
}
