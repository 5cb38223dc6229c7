package com.prirorio.smartcam.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirorio.smartcam.other.SeeApplication;

/**
 * Small values kept across runs in named SharedPreferences files: the privacy consent, the saved
 * login ids, Wi-Fi passwords by network name and the device tab each user chose.
 */
public class PreferenceController {

    /**
     * Keys within each file; the Wi-Fi passwords use the network name itself as the key.
     */
    private static final String FIRST_TIME = "first_time";
    private static final String TID = "tid";
    private static final String UID = "uid";
    private static final String SELECT_DEVICE_TYPE = "select_device_type";

    public static SharedPreferences getSharedPreferences(String name) {
        return SeeApplication.getMyApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * True once the user has agreed to the privacy terms.
     */
    public static boolean getFirstTime(SharedPreferences preferences) {
        // Defaults to false, so a fresh install counts as not yet agreed.
        return preferences.getBoolean(FIRST_TIME, false);
    }

    public static void setFirstTime(SharedPreferences preferences, boolean agreed) {
        preferences.edit().putBoolean(FIRST_TIME, agreed).apply();
    }

    public static String getTid(SharedPreferences preferences) {
        // Empty string when nothing is saved.
        return preferences.getString(TID, "");
    }

    public static String getUid(SharedPreferences preferences) {
        return preferences.getString(UID, "");
    }

    static void setTidUid(SharedPreferences preferences, String tid, String uid) {
        // One apply writes both ids together, so one is never stored without the other.
        preferences.edit().putString(TID, tid).putString(UID, uid).apply();
    }

    public static void removeTidUid(SharedPreferences preferences) {
        preferences.edit().remove(TID).remove(UID).apply();
    }

    public static String getPasswordWifi(SharedPreferences preferences, String wifiName) {
        // An unknown network name gives "".
        return preferences.getString(wifiName, "");
    }

    public static void setPasswordWifi(SharedPreferences preferences, String wifiName, String password) {
        preferences.edit().putString(wifiName, password).apply();
    }

    /**
     * The device tab last chosen by this user: 0 for cameras, 1 for recorders.
     */
    public static int getSelectDeviceType(String userId) {
        // Its own file keyed by user id. A user with nothing stored gets 0, the camera tab.
        return getSharedPreferences(SELECT_DEVICE_TYPE).getInt(userId, 0);
    }

    public static void setSelectDeviceType(int type, String userId) {
        getSharedPreferences(SELECT_DEVICE_TYPE).edit().putInt(userId, type).apply();
    }
}
