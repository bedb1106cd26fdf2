package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderElvBean extends BaseModel {
    private String name;
    private String image;
    private String price;
    private ArrayList<ComListBean> com_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ArrayList<ComListBean> getCom_list() {
        return com_list;
    }

    public void setCom_list(ArrayList<ComListBean> com_list) {
        this.com_list = com_list;
    }

    public static class ComListBean implements Serializable {
        private int id;
        private int goods_id;
        private String content;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
