/*
 * Formats epoch timestamps as date strings and computes a whole-year age from a birth date.
 * Timestamps that look like seconds are scaled to milliseconds before formatting: the String
 * overload checks for exactly 10 digits, and the long overloads compare against
 * TIMESTAMP_MILLIS_THRESHOLD. Zero, empty or unparseable input yields DEFAULT_DATE_TEXT, except
 * that a failure inside the long transferStringToDate returns an empty string. Each call builds
 * its own SimpleDateFormat, so the methods share no formatter state.
 */
package com.torrato.foundation.utils.format;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 常用时间格式化的工具类
 */
public class TimeUtils {
    /**
     * 小于该值的时间戳视为秒，需转换为毫秒(1000000000000)
     */
    private static long TIMESTAMP_MILLIS_THRESHOLD = 1000000000000L;
    /**
     * Placeholder returned whenever no usable timestamp is available.
     */
    private static String DEFAULT_DATE_TEXT = "****.**.**";


    /**
     * 字符串日期转化为指定格式的字符串日期
     *
     * @param format 转化的日期格式如 “yyyy-MM-dd HH:mm:ss”
     * @param text   时间戳 同时支持 13位 和 10位
     */
    public static String transferStringToDate(String format, String text) {
        if (TextUtils.isEmpty(text)) {
            return DEFAULT_DATE_TEXT;
        }
        try {
            // Non-numeric text such as "abc" throws NumberFormatException here, and the catch
            // below turns it into the placeholder.
            Long l = Long.parseLong(text);
            if (l == 0) {
                return DEFAULT_DATE_TEXT;
            }
            // Seconds are detected by length alone: "1600000000" (10 chars) becomes 1600000000000
            // ms, while text of any other length is used as milliseconds unchanged.
            if (text.length() == 10) {
                l = l * 1000;
            }
            // An invalid pattern throws IllegalArgumentException, which the catch below also maps
            // to the placeholder.
            DateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_DATE_TEXT;
    }

    /**
     * 字符串日期转化为指定格式的字符串日期
     *
     * @param format 转化的日期格式如 “yyyy-MM-dd HH:mm:ss”
     * @param value  时间戳 支持13位和10位
     */
    public static String transferStringToDate(String format, long value) {
        // Stays empty if formatting throws, so this overload returns "" rather than the
        // placeholder in that case.
        String birthday = "";
        try {
            if (value == 0) {
                return DEFAULT_DATE_TEXT;
            }
            // Example: 1600000000 is below 10^12 and becomes 1600000000000, while 1600000000000 is
            // kept as is; negative values are also scaled.
            if (value < TIMESTAMP_MILLIS_THRESHOLD) {
                value = value * 1000;
            }
            DateFormat simpleDateFormat = new SimpleDateFormat(format);
            birthday = simpleDateFormat.format(new Date(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthday;
    }

    /**
     * 根据生日求当前年龄
     * 周岁的计算方法： 出生那年为0周岁，每过一年增加1岁。
     */
    public static int getAgeByBirth(Date birthDay) throws ParseException {
        Calendar cal = Calendar.getInstance();

        // Throws when the birth date lies after the current moment.
        if (cal.getTime().before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        //取出系统当前时间的年、月、日部分
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        //将日期设置为出生日期
        cal.setTime(birthDay);
        //取出出生日期的年、月、日部分
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        //当前年份与出生年份相减，初步计算年龄
        int age = yearNow - yearBirth;
        //当前月份与出生日期的月份相比，如果月份小于出生月份，则年龄上减1，表示不满多少周岁
        if (monthNow <= monthBirth) {
            //如果月份相等，在比较日期，如果当前日，小于出生日，也减1，表示不满多少周岁
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 格式化时间为yyyy-MM-dd HH:mm:ss格式
     */
    public static String formatTimeToSecond(long time) {
        // Zero maps to the placeholder, and seconds are scaled with the same threshold rule as
        // transferStringToDate(long).
        if (time == 0) {
            return DEFAULT_DATE_TEXT;
        }
        if (time < TIMESTAMP_MILLIS_THRESHOLD) {
            time = time * 1000;
        }
        // Remains the placeholder if formatting throws.
        String timeString = DEFAULT_DATE_TEXT;
        try {
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeString = date.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * 格式化时间为yyyy-MM-dd HH:mm格式
     */
    public static String formatTimeToMinute(long time) {
        // Same zero and seconds handling as formatTimeToSecond, but drops the seconds field.
        if (time == 0) {
            return DEFAULT_DATE_TEXT;
        }
        if (time < TIMESTAMP_MILLIS_THRESHOLD) {
            time = time * 1000;
        }
        String timeString = DEFAULT_DATE_TEXT;
        try {
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeString = date.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    /**
     * 格式化时间为yyyy-MM-dd格式
     */
    public static String formatTimeToDate(long time) {
        // Same zero and seconds handling, with date only.
        if (time == 0) {
            return DEFAULT_DATE_TEXT;
        }
        if (time < TIMESTAMP_MILLIS_THRESHOLD) {
            time = time * 1000;
        }
        String timeString = DEFAULT_DATE_TEXT;
        try {
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            timeString = date.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }
}
