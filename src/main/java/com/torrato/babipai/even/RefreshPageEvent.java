/*
 * Event holding a public int refresh_type; the no-argument constructor leaves it at 0.
 */
package com.torrato.babipai.even;

public class RefreshPageEvent {
    public int refresh_type;

    public RefreshPageEvent(int refresh_type) {
        this.refresh_type = refresh_type;
    }

    public RefreshPageEvent() {
        this.refresh_type = refresh_type;
    }
}
