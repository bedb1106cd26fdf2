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

    public void setLot_num(String lot_num) {
        this.lot_num = lot_num;
    }

    public int getLot_state() {
        return lot_state;
    }

    public void setLot_state(int lot_state) {
        this.lot_state = lot_state;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    public static class MemberInfoBean implements Serializable {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
