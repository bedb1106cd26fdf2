package com.torrato.babipai.model.bean;

import android.widget.Checkable;

import com.torrato.babipai.model.base.BaseModel;

public class CounponsBean extends BaseModel implements Checkable {
    private int id;
    private int s_id;
    private int type;
    private String title;
    private String store_name;
    private String dis_ratio;
    private String pre_amount;
    private String price;
    private String total_price;
    private String order_sn;
    private String create_time;
    public String start_time;
    private String end_time;
    private String time;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getDis_ratio() {
        return dis_ratio;
    }

    public void setDis_ratio(String dis_ratio) {
        this.dis_ratio = dis_ratio;
    }

    public String getPre_amount() {
        return pre_amount;
    }

    public void setPre_amount(String pre_amount) {
        this.pre_amount = pre_amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
