/*
 * Page modes pairing a title with a code; codes repeat (拍中记录 and 下拉刷新 are both 1, 第三方登录 and 上拉加载
 * both 2), so getCode alone cannot identify a constant.
 */
package com.torrato.babipai.enums;

public enum PageType {
    历史拍品("历史拍品",0),拍中记录("拍中记录",1),第三方登录("第三方登录",2),下拉刷新("下拉刷新",1),上拉加载("上拉加载",2);


    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Enum constants are shared instances, so this changes the title for every user of the
     * constant.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    private int code;

    PageType(String title, int code) {
        this.title = title;
        this.code = code;
    }
}
