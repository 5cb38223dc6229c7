// Stand-in for the Aliyun LinkVisual network-detect SDK: its log helper, handing on to
// android.util.Log.
package com.aliyun.aiot.lv.netdetect.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
