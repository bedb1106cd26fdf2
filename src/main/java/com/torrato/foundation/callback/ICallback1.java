/*
 * Callback interface whose method takes one value of type T and returns nothing.
 */
package com.torrato.foundation.callback;

/**
 * 单参数回调
 */
public interface ICallback1<T> {
    void callback(T t);
}
