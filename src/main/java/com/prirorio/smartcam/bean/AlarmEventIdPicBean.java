package com.prirorio.smartcam.bean;

/**
 * Picture information kept for an alarm event id. No caller reads any value of it yet, so it
 * declares no fields.
 */
public class AlarmEventIdPicBean {
}
