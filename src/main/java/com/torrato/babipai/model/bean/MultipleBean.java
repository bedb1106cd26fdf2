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

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
