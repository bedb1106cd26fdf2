/*
 * Message record extending BaseModel; every field is read-only except status.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class MessageBean extends BaseModel {
    private int id;
    private int dynamic_id;
    /**
     * status is an int that setStatus replaces in place with any value, unchecked.
     */
    private int status;
    private String title;
    private String content;
    private String avatar;
    private String create_time;

    public int getId() {
        return id;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }
}
