package com.prirorio.smartcam.util;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.other.SeeApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Time zone offsets of the phone and of devices, and the time checks of share rules.
 */
public class TimeZoneUtil {

    // A slot from 00:00 to 00:00 ends the used slots of a rule.
    private static final String ZERO_HOUR = "00:00";
    /**
     * The hour takes one or two digits. find() takes the first offset in an entry.
     */
    private static final Pattern GMT_OFFSET = Pattern.compile("GMT([+-])(\\d{1,2}):(\\d{2})");

    /**
     * The phone's current offset from GMT in minutes, daylight saving included.
     */
    public static int getTimeZoneOffset() {
        // This is the offset at this moment, so it changes when daylight saving starts or ends.
        // Example: 28800000 ms at GMT+08:00 gives 480.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static Integer getTimeZone() {
        return getTimeZoneOffset();
    }

    /**
     * The phone's offset from GMT in hours, e.g. 8.0 or 5.5.
     */
    public static float localTimeToGMTHour() {
        return getTimeZoneOffset() / 60f;
    }

    /**
     * Device zone index to offset in minutes, read from the time zone list of the app: index 0 is
     * "(GMT-12:00) ..." and gives -720.
     */
    public static Map<Integer, Integer> getTimeZoneMap() {
        // Keys are positions in the array. An entry without a GMT offset gets no key, so a lookup
        // of that index returns null.
        String[] zones = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.time_zone);
        Map<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < zones.length; i++) {
            Matcher matcher = GMT_OFFSET.matcher(zones[i]);
            if (matcher.find()) {
                // The sign applies to hours and minutes together: "GMT-03:30" gives -210.
                int minutes = Integer.parseInt(matcher.group(2)) * 60 + Integer.parseInt(matcher.group(3));
                map.put(i, "-".equals(matcher.group(1)) ? -minutes : minutes);
            }
        }
        return map;
    }

    /**
     * Today as "yyyy-MM-dd" in the zone whose offset from GMT is the given hours.
     */
    public static String getFormatedDateString(float offsetHours) {
        int offsetMillis = Math.round(offsetHours * 3600 * 1000);
        // This is a fixed offset without daylight saving: 5.5 hours gives 19800000 ms.
        TimeZone zone = new SimpleTimeZone(offsetMillis, "GMT");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date());
    }

    /**
     * A local "HH:mm" as "HH:mm" in GMT, wrapping around midnight.
     */
    public static String localTimeToGMT(String localTime) {
        // Example: at offset 480, a local "02:00" gives "18:00".
        return shift(localTime, -getTimeZoneOffset());
    }

    private static String shift(String hhmm, int minutes) {
        String[] parts = hhmm.split(":");
        int total = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim()) + minutes;
        // The double modulo keeps the total in 0..1439 even when it is negative: -120 becomes
        // 1320, which is "22:00".
        total = ((total % 1440) + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * Whether now lies inside the rule: today's bit is set in the day mask (bit 0 Monday ... bit 6
     * Sunday) and the local time is inside one of the slots before the first 00:00-00:00 slot. An
     * end not after the start runs to the next day; a rule without slots covers the whole day.
     */
    public static boolean checkRuleTime(ShareRuleHasPowerBean.RuleBean rule) {
        if (rule == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Adding 5 mod 7 maps Monday to 0 and Sunday
        // to 6.
        int dayBit = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Only the low seven bits can match; higher bits of week are ignored.
        if ((rule.week & 0xFFFF & (1 << dayBit)) == 0) {
            return false;
        }
        if (rule.time == null || rule.time.isEmpty()) {
            return true;
        }
        // The phone's zone is used here, not the device's.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        boolean anySlot = false;
        for (ShareTimeBean slot : rule.time) {
            // The markers are compared as strings, so "0:00" does not end the list. Slots after
            // the end marker are ignored.
            if (ZERO_HOUR.equals(slot.start) && ZERO_HOUR.equals(slot.end)) {
                break;
            }
            anySlot = true;
            int start = toMinutes(slot.start);
            int end = toMinutes(slot.end);
            // A start equal to the end (other than 00:00) covers the whole day. 22:00-06:00 covers
            // 23:00 and 05:00 but not 12:00.
            if (end > start ? (minute >= start && minute < end) : (minute >= start || minute < end)) {
                return true;
            }
        }
        // No slot is used only when the first slot is the end marker, and the rule then covers the
        // whole day.
        return !anySlot;
    }

    private static int toMinutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * Seconds of the day as "HH:mm".
     */
    public static String secToTime2(int seconds) {
        // Hours are not wrapped: 90000 gives "25:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String millisecondsToTime(int milliseconds) {
        // Leftover milliseconds are dropped.
        int seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String millisecondsToTime2(int milliseconds) {
        return TimeUtils.intTo_ms(milliseconds / 1000);
    }
}
