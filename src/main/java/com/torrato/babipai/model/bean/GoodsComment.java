/*
 * Serializable pair of a text field and a count, with no methods.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class GoodsComment implements Serializable {

    public String content;
    public int com_count;
}
