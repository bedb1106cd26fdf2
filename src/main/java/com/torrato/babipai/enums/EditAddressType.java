/*
 * Two address-edit modes, ADDADDRESS and EDITADDRESS, tagged with codes 1 and 2.
 */
package com.torrato.babipai.enums;

public enum EditAddressType {
    ADDADDRESS(1), EDITADDRESS(2);
    private int code;

    EditAddressType(int code) {
        this.code = code;
    }
}
