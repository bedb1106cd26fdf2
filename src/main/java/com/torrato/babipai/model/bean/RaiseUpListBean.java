/*
 * Read-only pair of name and content strings for one entry, reached only through getters.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class RaiseUpListBean extends BaseModel {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
