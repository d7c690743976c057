package com.tormeria.physical.constant;

/**
 * @Description  时间常量
 */
public class DateConstant {

    /**
     * 时间戳格式
     */
    public static String THE_TIME_STAMP = "yyyy-MM-dd HH:mm:ss SSS";

    /**
     * 日期时间格式
     */
    public static String DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 半小时 1800
     */
    public static int HALF_HOUR = 30 * 60;

    /**
     * 30分钟 1800
     */
    public static int THIRTY_MINUTES = 30 * 60;

    /**
     * 24小时 86400
     */
    public static int TWENTY_FOUR_HOURS = 24 * 60 * 60;

    /**
     *  48小时 172800
     */
    public static int FORTY_EIGHT_HOURS = 48 * 60 * 60;

    /**
     * 1000
     */
    public static long ONE_THOUSAND = 1000L;

}
