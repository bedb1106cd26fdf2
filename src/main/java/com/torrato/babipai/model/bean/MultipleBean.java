/*
 * The constructor sets title and num once, and nothing here changes them; checked has only a
 * getter and stays false within this class.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class MultipleBean implements Serializable {
    private String title;
    private int num;
    private boolean checked;

    public MultipleBean(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }
}
