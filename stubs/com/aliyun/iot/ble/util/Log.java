// Stand-in for the Aliyun IoT SDK's log helper: hands on to android.util.Log.
package com.aliyun.iot.ble.util;

public class Log {

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }
}
