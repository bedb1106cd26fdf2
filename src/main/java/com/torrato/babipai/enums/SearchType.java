/*
 * Search kinds with codes; 动态搜索 and 关注搜索 both return 1, so codes are not unique.
 */
package com.torrato.babipai.enums;

public enum SearchType {

    综合搜索("综合搜索", 0), 动态搜索("动态搜索",1),商户搜索("商户搜索",2),关注搜索("关注搜索",1);
    private int code;

    public int getCode() {
        return code;
    }

    SearchType(String title, int code) {
        this.code = code;
    }
}
