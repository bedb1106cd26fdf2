/*
 * Five public fields on BaseModel with no methods; price is a boxed Double that starts at 0.0.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 入场券表
 */

public class DpTicketModel extends BaseModel {

    public String title = "";
    public Double price = 0.0;
    public int time = 0;
    public int sort = 0;
    public int status = 0;
}
