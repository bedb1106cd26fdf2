/*
 * Four public fields with no defaults: the Strings start null and each_atten_status starts at 0.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpfansModel extends BaseModel {
    public String id;
    public String nickname;
    public String avatar ;
    public int each_atten_status;
}
