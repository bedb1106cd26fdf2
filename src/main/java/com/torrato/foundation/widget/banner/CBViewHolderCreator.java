package com.torrato.foundation.widget.banner;

import android.view.View;

/**
 * Makes the pages of a ConvenientBanner from the layout getLayoutId names.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
