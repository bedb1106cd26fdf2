/*
 * Keeps the OkHttpClient given to its constructor in a final field.
 */
package com.torrato.babipai.model.base.okhttp;

import okhttp3.OkHttpClient;

public class MyOkHttp {
    private final OkHttpClient mOkHttpClient;

    public MyOkHttp(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }
}
