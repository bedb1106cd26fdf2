/*
 * Points record: integral as a string, in_out as an int, plus description and time, with no
 * setters.
 */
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

    public int getIn_out() {
        return in_out;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }
}
