/*
 * Public id and name; checked has only a getter, starts false and is never changed here.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class GoodsClass implements Serializable {
    public int id;
    public String name;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }
}
