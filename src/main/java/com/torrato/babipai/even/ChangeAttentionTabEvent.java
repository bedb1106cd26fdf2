/*
 * Immutable message holding one tab position, read back with getPosition.
 */
package com.torrato.babipai.even;

public class ChangeAttentionTabEvent {
    private int position;

    public ChangeAttentionTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
