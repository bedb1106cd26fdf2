/*
 * Serializable triple whose single constructor sets all three fields; they stay public and can be
 * changed afterwards. shareImage is an int.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    public String shareName;
    public int shareImage;
    public int type;//0QQ,1朋友圈，2QQ空间，3新浪微博，,5体验卡

    public ShareBean(String shareName, int shareImage, int type) {
        this.shareName = shareName;
        this.shareImage = shareImage;
        this.type = type;
    }
}
