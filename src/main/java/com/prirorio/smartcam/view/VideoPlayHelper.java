package com.prirorio.smartcam.view;

/**
 * Play states and the status callback shared by the LAN (i8h) video helpers and their screens.
 */
public class VideoPlayHelper {

    public enum playStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY
    }

    /**
     * Screens implement this to hear play state changes per device.
     */
    public interface PlayStatusListener {
        void changePlayStatus(String iotId, playStatus playStatus);

        void moveVideo(boolean isLeft);
    }
}
