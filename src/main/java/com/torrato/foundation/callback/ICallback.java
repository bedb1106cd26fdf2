/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package com.torrato.foundation.callback;

/**
 * 无参回调
 */
public interface ICallback {
    void callback();
}
