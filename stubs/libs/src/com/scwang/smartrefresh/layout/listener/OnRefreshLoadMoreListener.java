// Stands in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout), not served by any registry.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
