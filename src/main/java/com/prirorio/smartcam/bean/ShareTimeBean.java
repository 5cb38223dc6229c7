package com.prirorio.smartcam.bean;

/**
 * One time slot of a share rule, start and end as "HH:mm" text.
 */
public class ShareTimeBean {

    /**
     * Zero-padded 24-hour text such as "09:30". A 00:00 to 00:00 slot ends the used slots.
     */
    public String start;
    public String end;
}
