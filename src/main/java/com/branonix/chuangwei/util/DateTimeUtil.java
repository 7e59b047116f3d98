/*
 * Formats dates with a SimpleDateFormat in the default locale and time zone. It also words how
 * long ago a past moment was, in Chinese: in minutes, hours or days within the last 30 days, and
 * as a full date and time beyond that.
 */
package com.branonix.chuangwei.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    public static int getYearOfDate(Date date) {
        return Integer.parseInt(formatDateTimetoString(date, "yyyy"));
    }

    public static int getMonthOfYear(Date date) {
        return Integer.parseInt(formatDateTimetoString(date, "M"));
    }

    public static int getDayOfMonth(Date date) {
        return Integer.parseInt(formatDateTimetoString(date, "d"));
    }

    public static String formatDateTimetoString(Date date, String pattern) {
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
        // cannot be shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDatetoString(Date date) {
        return formatDateTimetoString(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Each unit is floored by integer division: 59.5 minutes gives 59分钟前, 23.5 hours gives 23小时前,
     * and 29 days plus an hour gives 29天前. From 30 days on, the method falls through to
     * formatDatetoString.
     */
    public static String getPastDate(Date date) {
        long millis = System.currentTimeMillis() - date.getTime();
        long minutes = millis / 60000;
        // Checked before the minute tests because millis / 60000 rounds toward zero: a date 30
        // seconds ahead would give 0 minutes and read as 刚刚 instead of throwing.
        if (millis < 0) {
            throw new IllegalArgumentException("Date in the future: " + date);
        } else if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return formatDatetoString(date);
    }
}
