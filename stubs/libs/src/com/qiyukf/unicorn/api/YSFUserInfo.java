// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.YSFUserInfo): the member shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
