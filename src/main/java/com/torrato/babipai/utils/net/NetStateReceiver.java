/*
 * Receives connectivity broadcasts, computes the current network type, and tells every registered
 * observer when that type changes. Observers and the last seen type live in static fields, so they
 * are shared by all receiver instances.
 */
package com.torrato.babipai.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化时通知观察者 (在 AppContext 中注册)
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetUtils.NetType lastType;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getNetType(context);
        // 注册时收到的当前状态只记下, 之后的变化才通知
        boolean changed = lastType != null && lastType != type;
        // The first broadcast only sets lastType; after that, only a real change notifies, such as
        // WIFI to MOBILE, which calls onNetConnected(MOBILE).
        lastType = type;
        if (!changed) {
            return;
        }
        // Iterating a copy lets an observer register or unregister during its own callback.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and already registered observers are ignored, so each is notified at most once per
        // change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
