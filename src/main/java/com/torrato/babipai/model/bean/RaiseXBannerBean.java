/*
 * Serializable holder for a single image URL string, with a getter and setter.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class RaiseXBannerBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
