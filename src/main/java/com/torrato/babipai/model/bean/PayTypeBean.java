/*
 * One selectable payment option with a display name and an int image value; implementing Checkable
 * lets list code query and flip its checked state.
 */
package com.torrato.babipai.model.bean;

import android.widget.Checkable;

import java.io.Serializable;

public class PayTypeBean implements Serializable, Checkable {
    public String name;
    public int image;
    /**
     * Starts false until setChecked or toggle changes it.
     */
    private boolean checked;

    public PayTypeBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
