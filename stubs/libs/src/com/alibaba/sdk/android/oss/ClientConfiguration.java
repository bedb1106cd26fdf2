// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.ClientConfiguration):
// timeouts of the upload; retries and concurrency are taken and not used.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 15000;
    int socketTimeout = 15000;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
