/*
 * Comment record extending BaseModel: id, crowd_id, text, create_time as text, a reply count and a
 * nested member with id, nickname and avatar.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class CommentsBean extends BaseModel {
    private int id;
    private int crowd_id;
    private String content;
    private String create_time;
    private int reply_num;
    private MemberInfoBean member_info;

    public int getId() {
        return id;
    }

    public int getCrowd_id() {
        return crowd_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getReply_num() {
        return reply_num;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Separate from the classes of the same name in CollectDynamicBean and LotteryBean, which have
     * different fields, so code must name the outer class to pick the right one.
     */
    public static class MemberInfoBean implements Serializable {
        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
