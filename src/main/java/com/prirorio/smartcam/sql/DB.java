/*
 * An SQLiteOpenHelper singleton on the application context with two tables. i8h_device holds one
 * row per user and serial number. aliyun_service holds one cached reply per user, device iot id
 * and service name, with the time it was stored. Every public method is synchronized on the one
 * instance, so database calls from different threads run one at a time. Both inserts rely on the
 * tables' unique keys with CONFLICT_REPLACE to overwrite an existing row.
 */
package com.prirorio.smartcam.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.bean.AliyunServiceQueryBean;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's local database: the LAN devices each user added, and cached device service replies.
 */
public class DB extends SQLiteOpenHelper {

    private static final String DB_NAME = "smartcam.db";
    /**
     * Raising this number makes onUpgrade drop and rebuild both tables, so every stored device and
     * reply is lost.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE_I8H_DEVICE = "i8h_device";
    private static final String TABLE_ALIYUN_SERVICE = "aliyun_service";

    private static DB mDB;

    private DB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DB getInstance() {
        if (mDB == null) {
            synchronized (DB.class) {
                if (mDB == null) {
                    mDB = new DB(SeeApplication.getMyApplication());
                }
            }
        }
        return mDB;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE (user_id, serial_no) is what lets insterOrUpdataI8HDeviceInfo replace a user's
        // existing row instead of adding a second one. The same serial may still appear under
        // different users.
        db.execSQL("CREATE TABLE " + TABLE_I8H_DEVICE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "user_id TEXT NOT NULL, "
                + "serial_no TEXT NOT NULL, "
                + "ip TEXT, "
                + "port INTEGER, "
                + "rtsp_port INTEGER, "
                + "user_name TEXT, "
                + "password TEXT, "
                + "device_name TEXT, "
                + "dvr_type INTEGER, "
                + "UNIQUE (user_id, serial_no))");
        // The composite primary key keeps at most one cached reply per user, device and service.
        // Time holds milliseconds since the epoch as decimal text.
        db.execSQL("CREATE TABLE " + TABLE_ALIYUN_SERVICE + " ("
                + "user_id TEXT NOT NULL, "
                + "iot_id TEXT NOT NULL, "
                + "service TEXT NOT NULL, "
                + "content TEXT, "
                + "time TEXT, "
                + "PRIMARY KEY (user_id, iot_id, service))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_I8H_DEVICE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALIYUN_SERVICE);
        onCreate(db);
    }

    /**
     * Shared by insert and update, so both write every column. The update also rewrites user_id
     * and serial_no with the same values its WHERE clause matched.
     */
    private static ContentValues i8hValues(String userId, String serialNo, String ip, int port, int rtspPort,
                                           String userName, String password, String deviceName, int dvrType) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("serial_no", serialNo);
        values.put("ip", ip);
        values.put("port", port);
        values.put("rtsp_port", rtspPort);
        values.put("user_name", userName);
        values.put("password", password);
        values.put("device_name", deviceName);
        values.put("dvr_type", dvrType);
        return values;
    }

    public synchronized boolean queryI8HDeviceInfoExist(String userId, String serialNo) {
        Cursor cursor = getReadableDatabase().query(TABLE_I8H_DEVICE, new String[]{"_id"},
                "user_id = ? AND serial_no = ?", new String[]{userId, serialNo}, null, null, null);
        try {
            // True only when at least one row matches. The finally block closes the cursor on both
            // outcomes.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the device, or replaces the row this user already has for the serial number.
     */
    public synchronized void insterOrUpdataI8HDeviceInfo(String userId, String serialNo, String ip, int port, int rtspPort,
                                                         String userName, String password, String deviceName, int dvrType) {
        // CONFLICT_REPLACE deletes the clashing row and inserts a fresh one, so with AUTOINCREMENT
        // the device gets a new _id. It therefore moves to the end of the order that
        // queryI8HDeviceInfo returns.
        getWritableDatabase().insertWithOnConflict(TABLE_I8H_DEVICE, null,
                i8hValues(userId, serialNo, ip, port, rtspPort, userName, password, deviceName, dvrType),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updataI8HDeviceInfo(String userId, String serialNo, String ip, int port, int rtspPort,
                                                 String userName, String password, String deviceName, int dvrType) {
        // Unlike the insert, this changes nothing when no row matches, and it keeps the row's _id,
        // so the device keeps its place in the list.
        getWritableDatabase().update(TABLE_I8H_DEVICE,
                i8hValues(userId, serialNo, ip, port, rtspPort, userName, password, deviceName, dvrType),
                "user_id = ? AND serial_no = ?", new String[]{userId, serialNo});
    }

    public synchronized void deletI8HDeviceInfo(String userId, String serialNo) {
        // Removing a device the user does not have deletes no rows and raises no error.
        getWritableDatabase().delete(TABLE_I8H_DEVICE, "user_id = ? AND serial_no = ?", new String[]{userId, serialNo});
    }

    /**
     * The user's LAN devices by serial number, in the order they were added, in login state 3
     * so that loginTaskRun logs them in.
     */
    public synchronized Map<String, I8HDeviceInfo> queryI8HDeviceInfo(String userId) {
        Map<String, I8HDeviceInfo> map = new LinkedHashMap<>();
        // Sorting by _id, kept by the LinkedHashMap, gives the add order. The unique key rules out
        // two rows with the same serial for one user, so no map entry is overwritten.
        Cursor cursor = getReadableDatabase().query(TABLE_I8H_DEVICE,
                new String[]{"serial_no", "ip", "port", "rtsp_port", "user_name", "password", "device_name", "dvr_type"},
                "user_id = ?", new String[]{userId}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                I8HDeviceInfo info = new I8HDeviceInfo();
                info.setSerialNo(cursor.getString(0));
                info.setIp(cursor.getString(1));
                info.setPort(cursor.getInt(2));
                info.setRtspPort(cursor.getInt(3));
                info.setUserName(cursor.getString(4));
                info.setPassWord(cursor.getString(5));
                info.setDeviceName(cursor.getString(6));
                info.setDVRType(cursor.getInt(7));
                info.setIsLogin(3);
                map.put(info.getSerialNo(), info);
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    /**
     * Stores a device service reply for the user, replacing the earlier one, with the time now.
     */
    public synchronized void insterOrUpdataAliyunService(String userId, String iotId, String service, String content) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("iot_id", iotId);
        values.put("service", service);
        values.put("content", content);
        // Stamped at write time, so a replaced reply also gets a fresh time.
        values.put("time", String.valueOf(System.currentTimeMillis()));
        // The primary key (user_id, iot_id, service) decides which earlier reply is replaced.
        getWritableDatabase().insertWithOnConflict(TABLE_ALIYUN_SERVICE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored reply, or null when there is none.
     */
    public synchronized AliyunServiceQueryBean queryAliyunService(String userId, String iotId, String service) {
        Cursor cursor = getReadableDatabase().query(TABLE_ALIYUN_SERVICE, new String[]{"content", "time"},
                "user_id = ? AND iot_id = ? AND service = ?", new String[]{userId, iotId, service}, null, null, null);
        try {
            // An empty result returns null before any bean is built; the finally block still
            // closes the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            AliyunServiceQueryBean bean = new AliyunServiceQueryBean();
            bean.setContent(cursor.getString(0));
            bean.setTime(cursor.getString(1));
            return bean;
        } finally {
            cursor.close();
        }
    }
}
