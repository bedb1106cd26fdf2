/*
 * Callback with one no-argument method, which StateLayoutManager calls when its network error view
 * is clicked.
 */
package com.torrato.foundation.status;

/**
 * 点击无网络页面时回调,用于重新加载
 */
public interface OnNetworkListener {
    void onNetwork();
}
