// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.common.auth.OSSFederationToken):
// temporary upload credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    public OSSFederationToken(String accessKeyId, String secretKeyId, String securityToken, String expiration) {
    }
}
