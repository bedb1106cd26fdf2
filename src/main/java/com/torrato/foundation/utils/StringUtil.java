/*
 * String helpers for emptiness checks, masking phone and card numbers, and formatting amounts.
 * Number formats use US symbols, so the decimal separator is a dot whatever the device locale.
 */
package com.torrato.foundation.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 字符串判断、脱敏与金额显示
 */
public class StringUtil {

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * null、空白或 "null" 视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String getStringTrim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * 手机号中间四位打码: 13812345678 -> 138****5678
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            // Only the first three and last four characters survive, so a 13-character input also
            // loses six middle characters behind four stars.
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 银行卡号保留前四后四,中间八个星号: 6222021234567890 -> 6222********7890
     */
    public static String hideBankCard8(String card) {
        if (card == null || card.length() < 8) {
            // Input from 8 characters up is masked; an 8-character input becomes its first four,
            // eight stars and its last four, which is 16 characters.
            return card;
        }
        return card.substring(0, 4) + "********" + card.substring(card.length() - 4);
    }

    /**
     * 去掉多余的零,最多两位小数: 2.50 -> 2.5, 3.0 -> 3
     */
    public static String getFreedom(double number) {
        return new DecimalFormat("0.##", SYMBOLS).format(number);
    }

    /**
     * 不用科学计数法显示金额,两位小数; grouping 为 true 时带千分位: 12345.6 -> 12,345.60
     */
    public static String scienceNumber(double number, boolean grouping) {
        // Going through String.valueOf keeps the double's shortest decimal text, so 0.1 formats as
        // 0.10 and not from its binary expansion.
        return new DecimalFormat(grouping ? "#,##0.00" : "0.00", SYMBOLS).format(new BigDecimal(String.valueOf(number)));
    }

    public static String getPriceString(String price) {
        return "￥" + (isEmpty(price) ? "0" : price);
    }
}
