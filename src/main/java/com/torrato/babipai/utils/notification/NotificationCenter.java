/*
 * Keeps listeners per string key in one shared default instance; posting a key calls each listener
 * registered for it, in registration order, on the calling thread, before post returns.
 */
package com.torrato.babipai.utils.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用内消息: 按 key 注册监听, 发出的消息同步交给该 key 的所有监听者
 */
public class NotificationCenter {
    public static final NotificationCenter defaultCenter = new NotificationCenter();

    private final Map<String, List<NotificationListener>> listeners = new HashMap<>();

    public void addListener(String key, NotificationListener listener) {
        List<NotificationListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        // A listener already registered under a key is not added twice, though it may be
        // registered under several keys.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Removes the listener from every key it was registered under.
     */
    public void removeListener(NotificationListener listener) {
        for (List<NotificationListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void postNotification(String key) {
        // Without an argument the notification carries arg1 0 and a null object.
        post(new NotificationListener.Notification(key, 0, null));
    }

    public void postNotification(String key, int arg1) {
        post(new NotificationListener.Notification(key, arg1, null));
    }

    public void postNotification(String key, Object object) {
        post(new NotificationListener.Notification(key, 0, object));
    }

    private void post(NotificationListener.Notification notification) {
        List<NotificationListener> list = listeners.get(notification.key);
        // Posting a key nobody listens to does nothing.
        if (list == null) {
            return;
        }
        // A copy is iterated so listeners can remove themselves while being notified.
        for (NotificationListener listener : new ArrayList<>(list)) {
            listener.onNotification(notification);
        }
    }
}
