/*
 * Callback for NotificationCenter, together with the message it receives: the key, an int argument
 * and an optional object.
 */
package com.torrato.babipai.utils.notification;

public interface NotificationListener {
    /**
     * @return 是否处理了该消息
     */
    boolean onNotification(Notification notification);

    /**
     * arg1 and object are 0 and null unless the posting overload supplied them.
     */
    class Notification {
        public String key;
        public int arg1;
        public Object object;

        public Notification(String key, int arg1, Object object) {
            this.key = key;
            this.arg1 = arg1;
            this.object = object;
        }
    }
}
