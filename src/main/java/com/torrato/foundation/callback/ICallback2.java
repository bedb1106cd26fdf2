/*
 * Callback interface whose method takes two values, of types T and V, and returns nothing.
 */
package com.torrato.foundation.callback;

/**
 * 双参数回调
 */
public interface ICallback2<T, V> {
    void callback(T t, V v);
}
