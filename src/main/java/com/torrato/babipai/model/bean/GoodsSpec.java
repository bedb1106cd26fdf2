/*
 * Goods spec with a read-only id; the name, the string price and the addCar flag all have setters,
 * and addCar starts false.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class GoodsSpec implements Serializable {
    private int id;
    private String spec_name;
    private String spec_price;
    private boolean addCar;

    public int getId() {
        return id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public boolean isAddCar() {
        return addCar;
    }

    public void setAddCar(boolean addCar) {
        this.addCar = addCar;
    }
}
