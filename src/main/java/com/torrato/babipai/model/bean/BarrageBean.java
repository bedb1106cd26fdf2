/*
 * Serializable record of three public text fields: end_id, nickname and content.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class BarrageBean implements Serializable {
    public String end_id;
    public String nickname;
    public String content;
}
