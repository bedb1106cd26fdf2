// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.ClientException):
// a local failure such as no network or no credentials.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
