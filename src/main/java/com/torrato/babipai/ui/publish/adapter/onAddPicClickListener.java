/*
 * Callback run when ImageAdapter's add tile is tapped.
 */
package com.torrato.babipai.ui.publish.adapter;

public interface onAddPicClickListener {
    void onAddPicClick();
}
