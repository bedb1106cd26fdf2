// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider):
// the app supplies the credentials fetched from its own server.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public abstract class OSSFederationCredentialProvider {
    public abstract OSSFederationToken getFederationToken() throws ClientException;
}
