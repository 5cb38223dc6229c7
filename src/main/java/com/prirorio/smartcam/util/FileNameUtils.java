package com.prirorio.smartcam.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and paths of the files the app writes: screenshots, recordings, device covers, cruise
 * point captures, downloads and the update package. Parts of a name are joined with
 * FILE_NAME_INTERVAL.
 */
public class FileNameUtils {

    /**
     * Joins the parts of a name or key; it holds no regular-expression characters, so it can be
     * passed to split().
     */
    public static final String FILE_NAME_INTERVAL = "@@";

    /**
     * Folder names under the app's external files folder. Renaming one leaves the files already
     * written under the old name behind.
     */
    private static final String PHOTOS = "Photos";
    private static final String VIDEOS = "Videos";
    private static final String COVER = "Cover";
    private static final String CRUISE = "Cruise";
    private static final String DOWNLOAD = "Download";
    private static final String APK = "Apk";
    private static final String JPG = ".jpg";
    private static final String MP4 = ".mp4";

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe. The fixed
     * 17-digit stamp sorts by time as text. Two names made for the same device in the same
     * millisecond are equal.
     */
    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * Characters a file name can't hold are replaced with "_".
     */
    private static String safe(String part) {
        // Null or empty gives "". "Cam 1/Door" becomes "Cam_1_Door".
        return TextUtils.isEmpty(part) ? "" : part.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /**
     * Path of a new screenshot: Photos/<name>@@<id>@@<time>.jpg.
     */
    public static String creatScreenShotFileName(String id, String name) {
        return FileUtils.getFileStorageFolder(PHOTOS) + safe(name) + FILE_NAME_INTERVAL + safe(id) + FILE_NAME_INTERVAL + now() + JPG;
    }

    /**
     * Path of a new recording: Videos/<name>@@<id>@@<time>.mp4.
     */
    public static String creatRecordFileName(String id, String name) {
        return FileUtils.getFileStorageFolder(VIDEOS) + safe(name) + FILE_NAME_INTERVAL + safe(id) + FILE_NAME_INTERVAL + now() + MP4;
    }

    /**
     * Path of a new recording of a LAN (I8H) device, named by its serial number.
     */
    public static String creatI8HRecordFileName(String serialNo, String name) {
        return creatRecordFileName(serialNo, name);
    }

    /**
     * Path of a new cover image of a device: Cover/<id>@@<time>.jpg.
     */
    public static String creatScreenShotCoverFileName(String id) {
        return FileUtils.getFileStorageFolder(COVER) + safe(id) + FILE_NAME_INTERVAL + now() + JPG;
    }

    /**
     * Path of the newest cover image of the device, or "" when it has none.
     */
    public static String containScreenShotCoverFileName(String id) {
        File newest = null;
        for (File file : coverFiles(id)) {
            // Comparing names finds the newest cover, because after the shared prefix only the
            // fixed-width stamp differs.
            if (newest == null || file.getName().compareTo(newest.getName()) > 0) {
                newest = file;
            }
        }
        return newest == null ? "" : newest.getAbsolutePath();
    }

    /**
     * Deletes the device's cover images other than the one at keepPath.
     */
    public static void deleteContainScreenShotCoverFileName(String id, String keepPath) {
        // A null keepPath deletes every cover of the device.
        String keep = keepPath == null ? "" : new File(keepPath).getAbsolutePath();
        for (File file : coverFiles(id)) {
            if (!file.getAbsolutePath().equals(keep)) {
                file.delete();
            }
        }
    }

    private static File[] coverFiles(String id) {
        if (TextUtils.isEmpty(id)) {
            return new File[0];
        }
        // The separator in the prefix keeps id "12" from matching the covers of id "123".
        final String prefix = safe(id) + FILE_NAME_INTERVAL;
        File[] files = new File(FileUtils.getFileStorageFolder(COVER)).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String fileName) {
                return fileName.startsWith(prefix) && fileName.endsWith(JPG);
            }
        });
        return files == null ? new File[0] : files;
    }

    /**
     * Path of the capture of a cruise (preset) point: Cruise/<user>@@<device>@@<number>.jpg.
     */
    public static String creatScreenShotCruiseFileName(String userId, String deviceId, int number) {
        // The name has no time, so a new capture of the same point replaces the old file.
        return FileUtils.getFileStorageFolder(CRUISE) + safe(userId) + FILE_NAME_INTERVAL + safe(deviceId) + FILE_NAME_INTERVAL + number + JPG;
    }

    /**
     * Path for a video downloaded from a channel of a LAN device, named by serial number, channel
     * and start time ("HH:mm:ss"); "" when the folder can't be used.
     */
    public static String getDownloadPathName(String serialNo, int channel, String startTime) {
        String folder = FileUtils.getFileStorageFolder(DOWNLOAD);
        // getFileStorageFolder tries to create the folder; this check catches a failed attempt.
        if (!new File(folder).isDirectory()) {
            return "";
        }
        return folder + safe(serialNo) + FILE_NAME_INTERVAL + channel + FILE_NAME_INTERVAL + safe(startTime) + FILE_NAME_INTERVAL + now() + MP4;
    }

    /**
     * Path for the update package at the URI, named as the last part of the URI.
     */
    public static String creatApkWritePath(String uri) {
        String name = uri == null ? "" : uri;
        // The query is dropped first; a URI ending in "/app.apk?v=2" gives "app.apk".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // A URI ending in "/" gives an empty name, which becomes ".apk".
        name = safe(name.substring(name.lastIndexOf('/') + 1));
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return FileUtils.getFileStorageFolder(APK) + name;
    }
}
