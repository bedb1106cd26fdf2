/*
 * Immutable message holding one tab position for getPosition.
 */
package com.torrato.babipai.even;

public class ChangeTabEvent {
    private int position;

    public ChangeTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
