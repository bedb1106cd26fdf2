/*
 * Stateless event object with no fields; its class alone is the message.
 */
package com.torrato.babipai.even;

public class TopicPushSuccessEvent {

    public TopicPushSuccessEvent() {
    }
}
