/*
 * Message carrying a page number; the no-argument constructor leaves it at 0.
 */
package com.torrato.babipai.even;

public class RefreshDynamicPageEvent {
    private int page;

    public RefreshDynamicPageEvent() {
    }

    public RefreshDynamicPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
