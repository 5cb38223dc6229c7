package com.prirorio.smartcam.util;

/**
 * Frame types found as a little-endian int at offset 4 of a frame header. The I8H player reads the
 * same field as the media sequence: 1 and 18 are the key frames of the main and sub stream, 27 the
 * smart-rule frame and 28 the smart-result frame.
 */
public class EventType {

    /**
     * These values must match the field in the device's frame header. Each stream takes its own
     * pair: main 1 and 2, sub 18 and 19, smart 27 and 28.
     */
    public static final int FRAMES_MAIN_I = 1;
    public static final int FRAMES_MAIN_P = 2;
    public static final int FRAMES_SUB_I = 18;
    public static final int FRAMES_SUB_P = 19;
    public static final int FRAMES_SMART_I = 27;
    public static final int FRAMES_SMART_P = 28;
}
