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

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getEach_atten_status() {
        return each_atten_status;
    }

    public void setEach_atten_status(int each_atten_status) {
        this.each_atten_status = each_atten_status;
    }
}
