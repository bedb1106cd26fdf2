/*
 * Receives banner page clicks as the page's index in the data list, not its looped adapter
 * position.
 */
package com.torrato.foundation.widget.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
