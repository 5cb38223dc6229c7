package com.prirorio.smartcam.util;

/**
 * Packs a date into one long key: the year above bit 16, the month in bits 8-15 and the day in
 * bits 0-7 (0 for a month key).
 */
public class MonthBinaryUtils {

    public static long yearMonthPolymerization(int year, int month) {
        return yearMonthDayPolymerization(year, month, 0);
    }

    public static long yearMonthDayPolymerization(int year, int month, int day) {
        // Example: 2000, 3, 9 gives 0x7D00309. Month and day are masked to 8 bits, so they can't
        // spill into the next field.
        return ((long) year << 16) | ((long) (month & 0xFF) << 8) | (day & 0xFF);
    }
}
