// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.ServiceException):
// an error answered by the storage server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;
    private final String rawMessage;

    public ServiceException(int statusCode, String rawMessage) {
        super(rawMessage);
        this.statusCode = statusCode;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return String.valueOf(statusCode);
    }

    public String getRequestId() {
        return "";
    }

    public String getHostId() {
        return "";
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
