/*
 * Mutable banner entry of an int id and a url string, each with a getter and setter; id reads as 0
 * when never set.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class XBannerBean implements Serializable {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
