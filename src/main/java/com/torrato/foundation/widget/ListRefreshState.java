package com.torrato.foundation.widget;

/**
 * What started a list request: the first load, a pull to refresh or a load of the next page.
 */
public enum ListRefreshState {
    LS_INIT,
    LS_Refresh,
    LS_LoadMore
}
