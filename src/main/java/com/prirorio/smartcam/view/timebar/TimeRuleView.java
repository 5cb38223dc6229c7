package com.prirorio.smartcam.view.timebar;

/**
 * Holder of the LAN recording spans found for one day; times are seconds from the start of the
 * day.
 */
public class TimeRuleView {

    /**
     * A span from startTime to endTime, both in seconds of the day.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
    }
}
