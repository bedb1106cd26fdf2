// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.StatusBarNotificationConfig): notification options, not used here.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
