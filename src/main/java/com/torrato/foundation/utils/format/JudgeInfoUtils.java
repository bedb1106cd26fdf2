/*
 * Masks phone numbers for display. Null and any string not exactly 11 characters long pass through
 * unchanged, and otherwise characters 4 to 7 become four asterisks.
 */
package com.torrato.foundation.utils.format;

/**
 * 个人信息的判断与脱敏
 */
public class JudgeInfoUtils {

    /**
     * 11 位手机号中间四位打码: 13812345678 -> 138****5678,其他长度原样返回
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
