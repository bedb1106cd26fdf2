// Stands in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup), not served by any registry.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
