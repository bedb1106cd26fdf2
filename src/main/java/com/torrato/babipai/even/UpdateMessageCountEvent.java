/*
 * Event carrying one boolean, allRead, set at construction and changeable through setAllRead;
 * receivers read it with isAllRead.
 */
package com.torrato.babipai.even;

public class UpdateMessageCountEvent {

    private boolean allRead;

    public UpdateMessageCountEvent(boolean allRead) {
        this.allRead = allRead;
    }

    public boolean isAllRead() {
        return allRead;
    }

    public void setAllRead(boolean allRead) {
        this.allRead = allRead;
    }
}
