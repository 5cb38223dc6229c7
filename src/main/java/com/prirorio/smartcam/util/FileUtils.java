package com.prirorio.smartcam.util;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.io.File;
import java.io.IOException;

/**
 * Folders of the application's own external storage. Every path returned ends with "/" and the
 * folder exists once it is returned.
 */
public class FileUtils {

    private static final String USER_IMAGE = "UserImage";
    private static final String LOGCAT = "Logcat";

    /**
     * The storage root of the application.
     */
    public static String getFileStoragePath() {
        return folder(AApplication.getInstance().getExternalFilesDir(null));
    }

    /**
     * A folder of the storage root, named after the user id.
     */
    public static String getFileStoragePathUid(String uid) {
        return folder(new File(AApplication.getInstance().getExternalFilesDir(null), uid));
    }

    public static String getFileStoragePathUserImage() {
        return folder(AApplication.getInstance().getExternalFilesDir(USER_IMAGE));
    }

    public static String getFileLogcat() {
        return folder(AApplication.getInstance().getExternalFilesDir(LOGCAT));
    }

    /**
     * A folder of the storage root by name, as getExternalFilesDir(name) gives it.
     */
    static String getFileStorageFolder(String name) {
        // FileNameUtils builds every path from this method.
        return folder(AApplication.getInstance().getExternalFilesDir(name));
    }

    private static String folder(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing "/" lets callers append a file name directly.
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Creates the file, and its folders, when it does not exist yet.
     */
    public static boolean creatFile(String path) throws IOException {
        File file = new File(path);
        // An existing path gives true even when it is a folder.
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Gives false when the file appeared between the check and the create.
        return file.createNewFile();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFolderFile(String path) {
        CacheUtil.deleteFolderFile(path, true);
    }
}
