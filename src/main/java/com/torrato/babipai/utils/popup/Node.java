/*
 * Contract for an item with an id that receives completion notice.
 */
package com.torrato.babipai.utils.popup;

public interface Node {
    int getId();

    void onCompleted();
}
