/*
 * Holds one search entry: its keyword, the type of list it belongs to, and the time it was
 * recorded.
 */
package com.torrato.babipai.utils.database;

/**
 * 一条搜索历史
 */
public class SearchHistory {
    /**
     * SearchHistoryManager sorts by this value, newest first.
     */
    private long time;
    private String keyword;
    /**
     * Separates histories; lists are read and matched per type.
     */
    private int type;

    public SearchHistory(long time, String keyword, int type) {
        this.time = time;
        this.keyword = keyword;
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }
}
