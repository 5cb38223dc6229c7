package com.prirorio.smartcam.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * What a sharee may do with a shared device: power is the permission bit mask, rule the days and
 * time slots the share is valid, and sharelist the shared channels of an NVR. The public fields
 * are what fastjson and Gson read and write.
 */
public class ShareRuleHasPowerBean {

    public int power;
    public RuleBean rule;
    public List<ShareChBean> sharelist;
    /**
     * transient and without a getter, so neither Gson nor fastjson writes it into the share rule.
     */
    private transient List<String> childIotids;

    public void setSharelist(List<ShareChBean> sharelist) {
        this.sharelist = sharelist;
    }

    /**
     * Records the iotId of one more device that the same share covers.
     */
    public void addChildIotid(String iotId) {
        // Created on first use, so the list is null until the first child is added.
        if (childIotids == null) {
            childIotids = new ArrayList<>();
        }
        childIotids.add(iotId);
    }

    /**
     * week holds the day mask in its low 16 bits; a rule sent by the app also carries the
     * sender's GMT offset in hours times 100 above them. Slot times travel in GMT.
     */
    public static class RuleBean {

        // Same text as the zero_hour string: a slot from 00:00 to 00:00 ends the used slots.
        private static final String ZERO_HOUR = "00:00";

        public int week;
        public List<ShareTimeBean> time;

        /**
         * Turns the slot times from GMT into this phone's local time, stopping at the first
         * 00:00 to 00:00 slot as the sender does. For example, at GMT+8, "01:30" becomes "09:30".
         */
        public void correctTimeZone() {
            if (time == null) {
                return;
            }
            // Taking the offset at the current time includes any daylight saving now in force.
            // Dividing milliseconds by 60000 gives minutes, so GMT+8 gives 480.
            int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
            for (ShareTimeBean slot : time) {
                // This slot and all later ones are left unshifted, so the end marker stays 00:00
                // to 00:00.
                if (ZERO_HOUR.equals(slot.start) && ZERO_HOUR.equals(slot.end)) {
                    break;
                }
                slot.start = shift(slot.start, offsetMinutes);
                slot.end = shift(slot.end, offsetMinutes);
            }
        }

        /**
         * Drops the sender's offset so week holds only the day mask.
         */
        public void correctWeekTimeZone() {
            // Keeps the low 16 bits. With an offset of 800 stored above them, (800 << 16) | 0x7F
            // becomes 0x7F. Calling this again changes nothing.
            week = week & 0xFFFF;
        }

        /**
         * Moves an "HH:mm" time by the given minutes, wrapping around midnight.
         */
        private static String shift(String hhmm, int minutes) {
            // Text without a colon throws ArrayIndexOutOfBoundsException, and non-digits throw
            // NumberFormatException. Both reach the caller.
            String[] parts = hhmm.split(":");
            int total = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) + minutes;
            // Adding 1440 before the second modulo keeps negative totals in range. -30 becomes
            // 1410, which is 23:30.
            total = ((total % 1440) + 1440) % 1440;
            // Locale.US keeps the digits ASCII whatever the phone's language.
            return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
        }
    }
}
