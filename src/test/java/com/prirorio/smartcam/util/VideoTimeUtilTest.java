/*
 * Checks VideoTimeUtil.getLocalVideoDurationStr, which reads a file's duration through
 * MediaMetadataRetriever and formats it as text. Robolectric's retriever shadow returns the
 * durations registered by clip, so no media file is read.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoTimeUtilTest {

    /**
     * Registers a duration in milliseconds for a path. Each call uses its own name, so every path
     * keeps its own value.
     */
    private static String clip(String name, int millis) {
        String path = "/sdcard/record/" + name + ".mp4";
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(millis));
        return path;
    }

    @Test
    public void durationIsShownAsMinutesAndSecondsBelowAnHour() {
        // Below an hour the form is MM:SS with both parts padded to two digits, and seconds are
        // truncated: 7900 ms shows 00:07. Likewise 754000 ms is 754 s, that is 12 min 34 s, shown
        // as 12:34.
        assertEquals("00:07", VideoTimeUtil.getLocalVideoDurationStr(clip("a", 7_900)));
        assertEquals("00:45", VideoTimeUtil.getLocalVideoDurationStr(clip("b", 45_000)));
        assertEquals("01:00", VideoTimeUtil.getLocalVideoDurationStr(clip("c", 60_000)));
        assertEquals("01:05", VideoTimeUtil.getLocalVideoDurationStr(clip("d0", 65_000)));
        assertEquals("01:15", VideoTimeUtil.getLocalVideoDurationStr(clip("d", 75_000)));
        assertEquals("10:00", VideoTimeUtil.getLocalVideoDurationStr(clip("e", 600_000)));
        assertEquals("10:05", VideoTimeUtil.getLocalVideoDurationStr(clip("e0", 605_000)));
        assertEquals("11:05", VideoTimeUtil.getLocalVideoDurationStr(clip("e1", 665_000)));
        assertEquals("12:34", VideoTimeUtil.getLocalVideoDurationStr(clip("f", 754_000)));
    }

    @Test
    public void durationOfAnHourOrMoreShowsHours() {
        // From an hour on, hours are unpadded while minutes and seconds stay padded. For example,
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, giving 1:02:05.
        assertEquals("1:00:00", VideoTimeUtil.getLocalVideoDurationStr(clip("g", 3_600_000)));
        assertEquals("1:00:09", VideoTimeUtil.getLocalVideoDurationStr(clip("h", 3_609_000)));
        assertEquals("1:01:00", VideoTimeUtil.getLocalVideoDurationStr(clip("i", 3_660_000)));
        assertEquals("1:02:05", VideoTimeUtil.getLocalVideoDurationStr(clip("j", 3_725_000)));
        assertEquals("2:00:00", VideoTimeUtil.getLocalVideoDurationStr(clip("k", 7_200_000)));
    }

    @Test
    public void unreadableFileShowsZero() {
        // A path with no registered duration gives 00:00 rather than an error.
        assertEquals("00:00", VideoTimeUtil.getLocalVideoDurationStr("/sdcard/record/missing.mp4"));
    }
}
