/*
 * Serializable holder that pairs a list of items with two free text fields; SearchModel reuses it
 * with SearchHistory items.
 */
package com.torrato.babipai.model.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表中一组数据的模型
 */
public class BaseViewHolderModel<T> implements Serializable {
    /**
     * Null until setData is called; getData returns this same list, so a caller's edits show up
     * here.
     */
    private ArrayList<T> data;
    private String content;
    private String other;

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
