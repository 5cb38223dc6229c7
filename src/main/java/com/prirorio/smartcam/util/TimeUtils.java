package com.prirorio.smartcam.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions between times and their text forms. Dates are "yyyy-MM-dd" (single-digit month and
 * day are read too), times "yyyy-MM-dd HH:mm:ss"; without a zone the phone's zone is used.
 */
public class TimeUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String MONTH_DAY_TIME = "MM-dd HH:mm";
    private static final String DASHED_DATE_TIME = "yyyy-MM-dd-HH-mm-ss";
    private static final String COMPACT_DATE_TIME = "yyyyMMddHHmmss";

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        // A new format is made per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII whatever the phone's language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format;
    }

    private static SimpleDateFormat format(String pattern) {
        return format(pattern, TimeZone.getDefault());
    }

    /**
     * Zone for a zone text; an empty text gives the phone's zone.
     */
    private static TimeZone zone(String zone) {
        // An unknown zone ID gives GMT rather than an error.
        return TextUtils.isEmpty(zone) ? TimeZone.getDefault() : TimeZone.getTimeZone(zone);
    }

    /**
     * Seconds from start to end, both "yyyy-MM-dd HH:mm:ss".
     */
    public static long CalculateTimeDifference(String end, String start) throws ParseException {
        SimpleDateFormat format = format(DATE_TIME);
        // A parse error or a null text throws. The division truncates toward zero: "2024-01-01
        // 00:01:30" minus "2024-01-01 00:00:00" gives 90.
        return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
    }

    /**
     * Start of the day of a date in ms; -1 when the date can't be read.
     */
    public static long dateToMillisecond(String date) {
        // The format is lenient and parse reads only a leading match. So "2024-1-5" and
        // "2024-01-05 12:00:00" both give midnight of that day, and month 13 rolls into the next
        // year.
        return parseOrMinusOne(format(DATE), date);
    }

    public static long dateToMillisecondHasZone(String date, String zone) {
        return parseOrMinusOne(format(DATE, zone(zone)), date);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time in ms; -1 when it can't be read.
     */
    public static long dateToMillisecondv3(String dateTime) {
        return parseOrMinusOne(format(DATE_TIME), dateTime);
    }

    /**
     * Same result as dateToMillisecondv3.
     */
    public static long dayToMillisecond(String dateTime) {
        return parseOrMinusOne(format(DATE_TIME), dateTime);
    }

    /**
     * A null text makes parse throw NullPointerException, which is caught here, so it also gives
     * -1.
     */
    private static long parseOrMinusOne(SimpleDateFormat format, String text) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * A time of 14 digits "yyyyMMddHHmmss" (separators between the fields are skipped) in seconds;
     * -1 when it can't be read.
     */
    public static long dateToMillisecondv2(String time) {
        try {
            return parseCompact(time, TimeZone.getDefault());
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * As dateToMillisecondv2, reading the time as UTC.
     */
    public static long dateToMillisecondv2ToUTC(String time) {
        try {
            return parseCompact(time, TimeZone.getTimeZone("UTC"));
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time of the given zone in seconds.
     */
    public static long dateToMillisecondv2(String dateTime, String zone) throws ParseException {
        // Unlike the other readers, this one throws on unreadable input instead of returning -1.
        return format(DATE_TIME, zone(zone)).parse(dateTime).getTime() / 1000;
    }

    private static long parseCompact(String time, TimeZone zone) throws ParseException {
        if (time == null) {
            throw new ParseException("null time", 0);
        }
        // Everything but digits is dropped: "2024-01-05 12:30:00" becomes "20240105123000".
        String digits = time.replaceAll("[^0-9]", "");
        SimpleDateFormat format = format(COMPACT_DATE_TIME, zone);
        // Because the format is not lenient, out-of-range fields such as month 13 fail and give -1
        // instead of rolling over.
        format.setLenient(false);
        return format.parse(digits).getTime() / 1000;
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops today's day of month. Left at 31, setting February would roll the date
        // into March and give 31.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // The month comes in as 1 to 12, while Calendar counts months from 0. Example: 2024, 2
        // gives 29.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Year of a text that starts "yyyy-MM".
     */
    public static int getYearByDate(String date) {
        // "2024-05-17" gives 2024. A non-number throws NumberFormatException, and null throws
        // NullPointerException.
        return Integer.parseInt(date.trim().split("-")[0]);
    }

    /**
     * Month of a text that starts "yyyy-MM".
     */
    public static int getMonthByDate(String date) {
        // "2024-05-17 10:00" gives 5, and the split on the space also handles "2024-05 10:00". A
        // text without "-" throws ArrayIndexOutOfBoundsException.
        return Integer.parseInt(date.trim().split("-")[1].split(" ")[0]);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getNowTimeDay() {
        return format(DATE).format(new Date());
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String intTo_ms(int seconds) {
        int hour = seconds / 3600;
        // Example: 3725 gives "01:02:05" and 125 gives "02:05". Hours are not capped at 24.
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * Days from the date to today: 0 for today, 1 for yesterday, negative for a future date.
     */
    public static int isYeaterday2(String date) throws ParseException {
        SimpleDateFormat format = format(DATE);
        long day = format.parse(date).getTime();
        // Formatting today and reading it back gives today's midnight in the same zone as the
        // parsed date.
        long today = format.parse(format.format(new Date())).getTime();
        // The result is rounded because a day with a daylight saving change is 23 or 25 hours
        // long, so plain division could give about 0.96.
        return (int) Math.round((today - day) / (24 * 3600 * 1000.0));
    }

    /**
     * "yyyy-MM-dd" of a time in ms.
     */
    public static String millisecondToDate(long millisecond) {
        return format(DATE).format(new Date(millisecond));
    }

    /**
     * "yyyy-MM-dd HH:mm" of a time in ms.
     */
    public static String millisecondToDate2(long millisecond) {
        return format(DATE_TIME_MINUTE).format(new Date(millisecond));
    }

    public static String millisecondToDateHasZone(long millisecond, String zone) {
        return format(DATE, zone(zone)).format(new Date(millisecond));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in ms.
     */
    public static String millisecondToTime(long millisecond) {
        return format(DATE_TIME).format(new Date(millisecond));
    }

    public static String millisecondToTime(long millisecond, String zone) {
        return format(DATE_TIME, zone(zone)).format(new Date(millisecond));
    }

    /**
     * "MM-dd HH:mm" of a time in ms.
     */
    public static String millisecondToTime2(long millisecond) {
        return format(MONTH_DAY_TIME).format(new Date(millisecond));
    }

    /**
     * "yyyy-MM-dd-HH-mm-ss" of a time in ms, so that split("-") gives the six fields.
     */
    public static String millisecondToTimev2(long millisecond) {
        return format(DASHED_DATE_TIME).format(new Date(millisecond));
    }

    public static String msecToString_ymd(long millisecond) {
        return millisecondToDate(millisecond);
    }

    public static String msecToString_ymdHasZone(long millisecond, String zone) {
        return millisecondToDateHasZone(millisecond, zone);
    }

    /**
     * Zone text for an offset in minutes, e.g. 480 gives "GMT+08:00" and -330 "GMT-05:30".
     */
    public static String offsetToZone(long offsetMinutes) {
        // The absolute value keeps the minute field positive: -330 gives 5 and 30, with the sign
        // written separately.
        long abs = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }
}
