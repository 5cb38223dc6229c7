package com.prirorio.smartcam.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.aliyun.iot.aep.sdk.framework.AApplication;

/**
 * Reads and writes values of the named preference files of the application.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences getPreferences(String name) {
        // MODE_PRIVATE keeps the file readable by this app only. The platform caches one instance
        // per file name, so repeated lookups are cheap.
        return AApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setSharedPreferencesDataString(String name, String key, String value) {
        // apply() writes to disk in the background. Reads right after see the new value from
        // memory, but a crash before the write may lose it.
        getPreferences(name).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is not stored.
     */
    public static String getSharedPreferencesDataString(String name, String key) {
        // A stored "" and a missing key look the same to the caller.
        return getPreferences(name).getString(key, "");
    }

    public static String getSharedPreferencesDataString(String name, String key, String defaultValue) {
        return getPreferences(name).getString(key, defaultValue);
    }

    public static void setSharedPreferencesDataBool(String name, String key, boolean value) {
        getPreferences(name).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when the key is not stored.
     */
    public static boolean getSharedPreferencesDataBool(String name, String key) {
        return getPreferences(name).getBoolean(key, false);
    }

    /**
     * Returns true when the key is not stored.
     */
    public static boolean getSharedPreferencesDataBoolDefultReturnTrue(String name, String key) {
        return getPreferences(name).getBoolean(key, true);
    }

    public static void setSharedPreferencesDataInt(String name, String key, int value) {
        // Stored as an int, so it must be read back with getInt. getLong on this key throws
        // ClassCastException.
        getPreferences(name).edit().putInt(key, value).apply();
    }

    public static void setSharedPreferencesDataLong(String name, String key, long value) {
        getPreferences(name).edit().putLong(key, value).apply();
    }

    /**
     * Returns 0 when the key is not stored.
     */
    public static long getSharedPreferencesDataLong(String name, String key) {
        return getPreferences(name).getLong(key, 0L);
    }

    public static void removeSharedPreferencesKey(String name, String key) {
        getPreferences(name).edit().remove(key).apply();
    }
}
