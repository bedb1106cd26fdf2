/*
 * Mutable menu entry: a name, a description and an int image, each with a getter and a setter;
 * they read null or 0 until set.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class HomeMenu implements Serializable {
    private String name;
    private String desc;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
