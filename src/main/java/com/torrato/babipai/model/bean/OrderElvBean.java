/*
 * Holds a goods item's name, image and price together with its com_list of entries, each carrying
 * an id, the goods_id it belongs to, text content and a selection flag.
 */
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

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<ComListBean> getCom_list() {
        return com_list;
    }

    public static class ComListBean implements Serializable {
        private int id;
        private int goods_id;
        private String content;
        /**
         * The only value here with a setter, so a list can flip an entry's selection in place; it
         * starts false.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getContent() {
            return content;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
