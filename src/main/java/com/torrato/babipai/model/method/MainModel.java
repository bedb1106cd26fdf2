/*
 * Keeps the Context passed to its constructor and adds nothing else to BaseModel.
 */
package com.torrato.babipai.model.method;

import android.content.Context;

import com.torrato.babipai.model.base.BaseModel;

/**
 * 首页相关
 */
public class MainModel extends BaseModel {

    private Context mContext;

    public MainModel(Context context) {
        super();
        this.mContext = context;
    }
}
