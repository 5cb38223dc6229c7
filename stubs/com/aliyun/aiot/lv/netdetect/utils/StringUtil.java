// Stand-in for the Aliyun LinkVisual network-detect SDK: string helpers.
package com.aliyun.aiot.lv.netdetect.utils;

public class StringUtil {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
