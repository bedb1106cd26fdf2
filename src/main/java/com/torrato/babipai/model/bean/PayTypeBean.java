package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    public String name;
    public int image;
    private boolean checked;

    public PayTypeBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
