/*
 * Holder of public fields on BaseModel with no methods. Both String arrays and several Strings
 * start null, so callers must null-check before iterating or reading them, while bk_end_time is a
 * long.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 系统设置
 */

public class DpSystemModel extends BaseModel {
    public String[] hot_search;
    public String[] report_reason;
    public String index_box_content;
    public String publish_n_luck;
    public int index_box;
    public int show_dynamic;
    public int in_bk_status;
    public int no_pay_order_cancle = 0;
    public int order_auto_confirm = 0;
    public String kf_image = "";
    public String kf_phone = "";
    public int bk_status = 0;
    public String bk_image = "";
    public String bk_content = "";
    public long bk_end_time;
}
