/*
 * Bank card record extending BaseModel; its fields have getters but no setters, so nothing in this
 * class changes them.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class BankCardBean extends BaseModel {
    private int id;
    private String bank_name;
    private String bank_code;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
