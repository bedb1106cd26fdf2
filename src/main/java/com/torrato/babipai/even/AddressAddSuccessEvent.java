/*
 * Stateless event object; receivers can tell it apart only by its type.
 */
package com.torrato.babipai.even;

public class AddressAddSuccessEvent {

    public AddressAddSuccessEvent(){};
}
