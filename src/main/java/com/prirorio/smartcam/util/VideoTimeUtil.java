/*
 * Reads a local video's length and turns it into a clock string. Only the millisecond reader
 * touches the media file; the seconds method truncates its result, and the string method formats
 * those seconds, so a read failure shows up as 0 or "00:00". Under a minute the result is "00:ss"
 * and under an hour "mm:ss", both fields padded. From an hour on it is "h:mm:ss", with an unpadded
 * hour.
 */
package com.prirorio.smartcam.util;

import android.media.MediaMetadataRetriever;

public class VideoTimeUtil {

    /**
     * 得到本地视频时长
     *
     * @param path 本地路径
     * @return int 毫秒数
     */
    public static int getLocalVideoDurationMillisecond(String path) {
        // Stays 0 when the source cannot be opened or the duration key is absent, because parseInt
        // of a null string throws and is caught below.
        int duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));//时长(毫秒)
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    public static int getLocalVideoDurationSecond(String path) {
        // Integer division drops the remainder, so 59999 ms gives 59 s.
        return getLocalVideoDurationMillisecond(path) / 1000;
    }

    public static String getLocalVideoDurationStr(String path) {
        String durationst = "";
        int duration = getLocalVideoDurationSecond(path);
        // Seconds only, padded to two digits: 7 gives "00:07", 45 gives "00:45" and 0 gives
        // "00:00".
        if (duration < 60) {//秒显示
            if (duration < 10) {
                durationst = "00:0" + duration;
            } else if (duration == 10) {
                durationst = "00:" + duration;
            } else if (duration <= 10) {
            } else {
                durationst = "00:" + duration;
            }
        } else if (duration == 60) {
            durationst = "01:00";
        }
        // The short cases return here, so the code below only sees durations above one minute.
        if (duration < 60) return durationst;
        if (duration == 60) return "01:00";
        if (duration > 60 && duration < 3600) {
            // m is the seconds part and six the minutes: 75 s gives m 15 and six 1, returned as
            // "01:15".
            int m = duration % 60;
            // A whole number of minutes: 180 s gives "03:00" and 600 s gives "10:00".
            if (m == 0) {
                int six = duration / 60;
                String symbol = String.valueOf(six);
                if (six < 10) {
                    symbol = "0" + symbol + ":00";
                    return symbol;
                } else if (six == 10) {
                    symbol = symbol + ":00";
                    return symbol;
                } else if (six <= 10) {
                } else {
                    symbol = symbol + ":00";
                    return symbol;
                }
            } else if (m > 0) {
                // Minutes and seconds are each padded to two digits; 605 s gives six 10 and m 5,
                // so "10:05".
                int six = duration / 60;
                String symbol = String.valueOf(six);
                if (six < 10) {
                    symbol = "0" + symbol;
                    String value = String.valueOf(m);
                    if (m < 10) {
                        value = "0" + value;
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (m == 10) {
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (duration <= 10) {
                    } else {
                        symbol = symbol + ":" + value;
                        return symbol;
                    }
                } else if (six == 10) {
                    String value = String.valueOf(m);
                    if (m < 10) {
                        value = "0" + value;
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (duration == 10) {
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (duration <= 10) {
                    } else {
                        symbol = symbol + ":" + value;
                        return symbol;
                    }
                } else if (six <= 10) {
                } else {
                    String value = String.valueOf(m);
                    if (m < 10) {
                        value = "0" + value;
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (duration == 10) {
                        symbol = symbol + ":" + value;
                        return symbol;
                    } else if (duration <= 10) {
                    } else {
                        symbol = symbol + ":" + value;
                        return symbol;
                    }
                }
            }
        } else if (duration >= 3600) {
            // From an hour on, m is the leftover seconds within the hour and six the hour count,
            // which is never padded: 7200 s gives "2:00:00".
            int m = duration % 3600;
            if (m == 0) {
                int six = duration / 3600;
                String symbol = String.valueOf(six);
                symbol = symbol + ":00:00";
                return symbol;
            } else if (m > 0) {
                int six = duration / 3600;
                String symbol = String.valueOf(six);
                // Less than a minute past the hour, the minutes read "00": 3605 s gives "1:00:05".
                if (m > 0 && m < 60) {
                    String value = String.valueOf(m);
                    if (m < 10) {
                        value = "0" + value;
                        symbol = symbol + ":" + "00" + ":" + value;
                    } else {
                        symbol = symbol + ":" + "00" + ":" + value;
                    }
                } else if (m == 60) {
                    symbol = symbol + ":" + "01" + ":" + "00";
                } else if (m <= 60) {
                } else if (m <= 3600) {
                    // m / 60 gives the minutes and m % 60 the seconds: 3725 s gives m 125, so "02"
                    // and "05", and the result is "1:02:05".
                    String value = String.valueOf(m / 60);
                    if (m / 60 < 10) {
                        value = "0" + value;
                    }
                    int i = m % 60;
                    if (i < 10) {//00:00-00:09
                        String vaLue = "0" + String.valueOf(i);
                        symbol = symbol + ":" + value + ":" + vaLue;
                    } else if (i == 10) {
                        String vaLue = String.valueOf(i);
                        symbol = symbol + ":" + value + ":" + vaLue;
                    } else if (i <= 10) {
                    } else {
                        String vaLue = String.valueOf(i);
                        symbol = symbol + ":" + value + ":" + vaLue;
                    }
                }
                return symbol;
            }
        }
        return durationst;
    }
}
