/*
 * Callback pair through which NetStateReceiver reports a change to a connected network type or a
 * loss of connection.
 */
package com.torrato.babipai.utils.net;

/**
 * 网络变化观察者
 */
public interface NetChangeObserver {
    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
