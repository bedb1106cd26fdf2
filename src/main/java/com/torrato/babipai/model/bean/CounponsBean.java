/*
 * Coupon record extending BaseModel that also implements Checkable, so its checked state can be
 * set, read and toggled. The data fields are read-only, except start_time, which is public and has
 * no getter.
 */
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
    /**
     * Public field with no getter, unlike every other data field here, so callers read and write
     * it directly.
     */
    public String start_time;
    private String end_time;
    private String time;
    /**
     * Local selection state; it starts false and changes only through setChecked or toggle.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getS_id() {
        return s_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getDis_ratio() {
        return dis_ratio;
    }

    public String getPre_amount() {
        return pre_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        // Flips the flag in place, so false becomes true and true becomes false; no listener is
        // told.
        checked = !checked;
    }
}
