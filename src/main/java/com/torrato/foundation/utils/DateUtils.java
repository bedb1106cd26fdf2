/*
 * Formats times with Chinese-locale patterns. String timestamps are parsed as seconds and may
 * carry a fraction, while long inputs go through toMillis. getTime_difference renders a countdown
 * to a millisecond deadline.
 */
package com.torrato.foundation.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。timestamp2Date 读秒级时间戳,toXXX 读毫秒(秒也认)
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 秒级时间戳字符串按 format 格式化,空或非数字返回 ""
     */
    public static String timestamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        try {
            // Parsing as a double accepts exponent or fractional text such as 1.5e9, and the
            // fraction becomes milliseconds before truncation.
            long millis = (long) (Double.parseDouble(seconds) * 1000);
            return getTime(new Date(millis), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String timeStamp2Date(String seconds, String format) {
        return timestamp2Date(seconds, format);
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String toYYYYMMDD1(long millis) {
        return getTime(new Date(toMillis(millis)), "yyyy-MM-dd");
    }

    public static String toMMDDHHMM(long millis) {
        return getTime(new Date(toMillis(millis)), "MM月dd日 HH:mm");
    }

    /**
     * 与 TimeUtils 一样,小于 10^12 的值按秒处理
     */
    private static long toMillis(long time) {
        // Example: 1,600,000,000 is below the limit and becomes 1,600,000,000,000 ms; a 13-digit
        // value is used as it is.
        return time < 1000000000000L ? time * 1000 : time;
    }

    /**
     * 距 endMillis 的剩余时间,如 "01:02:03",超过一天为 "2天01:02:03",已过为 "00:00:00"
     */
    public static String getTime_difference(long endMillis) {
        long seconds = Math.max(0, (endMillis - System.currentTimeMillis()) / 1000);
        long days = seconds / 86400;
        // Hours are taken from the remainder after whole days; 93784 seconds gives 1 day and
        // 02:03:04, shown as 1天02:03:04.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the array from Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
