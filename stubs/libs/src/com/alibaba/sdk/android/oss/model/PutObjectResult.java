// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.model.PutObjectResult).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
