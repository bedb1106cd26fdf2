/*
 * Holds the nickname, avatar and sex given to the constructor, plus uid and a SHARE_MEDIA value
 * that stay null until their setters are called; anything reading getUid or getShare_media must
 * run after those setters.
 */
package com.torrato.babipai.model.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

public class ThirdPartyBean implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private int sex;
    private SHARE_MEDIA share_media;

    public ThirdPartyBean(String nickname, String avatar, int sex) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }
}
