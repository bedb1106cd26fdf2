/*
 * Public lot fields: lot_state as an int, lot_num as text and last_time as a long.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpLotModel extends BaseModel {
    public int lot_state;
    public String lot_num;
    public long last_time;
}
