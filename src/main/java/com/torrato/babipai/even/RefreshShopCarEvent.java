/*
 * Stateless event object; only its type carries meaning to receivers.
 */
package com.torrato.babipai.even;

public class RefreshShopCarEvent {

    public RefreshShopCarEvent() {
    }
}
