/*
 * Collected dynamic entry made of an id and a nested DynamicInfoBean, which nests a MemberInfoBean
 * for the poster. The data fields are read-only. The only state this class changes is the select
 * and visible flags, which start as false.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectDynamicBean extends BaseModel {
    private int id;
    private DynamicInfoBean dynamic_info;
    /**
     * These two flags are the only fields here with setters; they are not transient, so Java
     * serialization carries them with the object.
     */
    private boolean select;
    private boolean visible;

    public int getId() {
        return id;
    }

    public DynamicInfoBean getDynamic_info() {
        return dynamic_info;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Serializable, like its nested MemberInfoBean, so serializing a DynamicInfoBean also covers
     * member_info; a field whose type is not Serializable would raise NotSerializableException.
     */
    public static class DynamicInfoBean implements Serializable {
        private int id;
        private int be_id;
        private int type;
        private String title;
        private String content;
        private String create_time;
        private int zan_num;
        private int comments_num;
        private int col_num;
        /**
         * getImages returns this list itself, not a copy, so a caller's edits change the bean.
         */
        private ArrayList<String> images;
        private MemberInfoBean member_info;

        public int getId() {
            return id;
        }

        public int getBe_id() {
            return be_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getZan_num() {
            return zan_num;
        }

        public int getComments_num() {
            return comments_num;
        }

        public int getCol_num() {
            return col_num;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean implements Serializable {
            private String avatar;
            private String nickname;
            private int my_is_atten;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getMy_is_atten() {
                return my_is_atten;
            }
        }
    }
}
