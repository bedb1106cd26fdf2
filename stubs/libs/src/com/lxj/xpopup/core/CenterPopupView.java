// Stands in for XPopup's CenterPopupView (com.lxj.xpopup), not served by any registry: content in the middle.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
