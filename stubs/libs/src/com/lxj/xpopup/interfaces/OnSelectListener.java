// Stands in for XPopup's OnSelectListener (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
