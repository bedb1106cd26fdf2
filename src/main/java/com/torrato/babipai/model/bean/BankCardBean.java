package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class BankCardBean extends BaseModel {
    private int id;
    private String bank_name;
    private String bank_code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }
}
