/*
 * Followed member record: id, avatar, nickname and each_atten_status as an int, with no setters in
 * this class.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class FollowBean extends BaseModel {
    private int id;
    private String avatar;
    private String nickname;
    private int each_atten_status;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getEach_atten_status() {
        return each_atten_status;
    }
}
