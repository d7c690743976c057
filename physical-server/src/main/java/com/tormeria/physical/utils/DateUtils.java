/*
 * Wraps Hutool's DateUtil to format, parse and shift java.util.Date values, using the two patterns
 * in DATE and DATE_TIME. Every method is static and no state is kept.
 */
package com.tormeria.physical.utils;

import cn.hutool.core.date.DateUtil;

import com.tormeria.physical.constant.DateConstant;
import java.util.Date;

/**
 * 日期工具类，按JVM默认时区（GMT+8）计算
 */
public class DateUtils {

    public static final String DATE = "yyyy-MM-dd";

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间按格式输出
     */
    public static String getDate(String pattern) {
        return DateUtil.format(new Date(), pattern);
    }

    /**
     * Gives the same result as getFormatDateString; both pass straight to DateUtil.format.
     */
    public static String dateToString(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }

    public static String getFormatDateString(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToSimpleString(Date date) {
        return DateUtil.format(date, DATE);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateToString() {
        return DateUtil.format(new Date(), DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转时间
     */
    public static Date stringToFullDate(String date) {
        // The input must match yyyy-MM-dd HH:mm:ss exactly, seconds included.
        return DateUtil.parse(date, DATE_TIME);
    }

    /**
     * 两个时间相差的秒数，end晚于start时为正
     */
    public static long secondsBetween(Date start, Date end) {
        // Long division drops any part of a second, rounding toward zero for either sign; a null
        // argument throws NullPointerException.
        return (end.getTime() - start.getTime()) / DateConstant.ONE_THOUSAND;
    }

    public static Date dateAddDays(Date date, int days) {
        return DateUtil.offsetDay(date, days);
    }

    /**
     * days天之前的同一时刻
     */
    public static Date getDateBefore(Date date, int days) {
        // Negates days, so getDateBefore(d, 3) equals dateAddDays(d, -3), and a negative days
        // moves forward.
        return DateUtil.offsetDay(date, -days);
    }

    /**
     * 今天起第days天的0点
     */
    public static Date getDayStartTime(int days) {
        // Shifts the current time by days and then truncates it to 00:00:00.000, so 0 gives the
        // start of today and 1 the start of tomorrow, whatever the time now.
        return DateUtil.beginOfDay(DateUtil.offsetDay(new Date(), days));
    }

    /**
     * 订单失效时间：date加上seconds秒
     */
    public static Date calculateOrderLoseTime(Date date, int seconds) {
        // Adds seconds to date; for example 900 gives a time fifteen minutes later.
        return DateUtil.offsetSecond(date, seconds);
    }
}
