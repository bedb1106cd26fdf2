package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class IntegralRecordBean extends BaseModel {
    private String integral;
    private int in_out;
    private String description;
    private String time;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIn_out() {
        return in_out;
    }

    public void setIn_out(int in_out) {
        this.in_out = in_out;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
