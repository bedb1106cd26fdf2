// Stands in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout), not served by any registry.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad,
    Refreshing, Loading, RefreshFinish, LoadFinish
}
