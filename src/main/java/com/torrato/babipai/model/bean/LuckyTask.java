/*
 * Serializable holder of an id, two text fields and an is_ok int.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class LuckyTask implements Serializable {
    public int id;
    public String title;
    public String sub;
    public int is_ok;
}
