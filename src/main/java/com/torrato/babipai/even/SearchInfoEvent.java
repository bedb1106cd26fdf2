/*
 * Message pairing a fixed title with a keyword that can be replaced; equalsTitle checks the title
 * null-safely.
 */
package com.torrato.babipai.even;

import android.text.TextUtils;

public class SearchInfoEvent {
    private String title;
    private String keyword;

    public SearchInfoEvent(String title, String keyword) {
        this.title = title;
        this.keyword = keyword;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * TextUtils.equals treats two nulls as equal.
     */
    public boolean equalsTitle(String title) {
        return TextUtils.equals(this.title, title);
    }
}
