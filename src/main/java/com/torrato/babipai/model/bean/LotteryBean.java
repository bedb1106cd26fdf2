/*
 * Lot entry with lot_num as text, lot_state as an int, and a nested member holding nickname and
 * avatar.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.io.Serializable;

public class LotteryBean extends BaseModel {
    private String lot_num;
    private int lot_state;
    private MemberInfoBean member_info;

    public String getLot_num() {
        return lot_num;
    }

    public int getLot_state() {
        return lot_state;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Serializable so that serializing a LotteryBean can include member_info; unlike
     * CommentsBean's class of the same name, it has no id.
     */
    public static class MemberInfoBean implements Serializable {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
