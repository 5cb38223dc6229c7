package com.prirorio.smartcam.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import java.io.File;

/**
 * Deletes local files and tells the media store about changed files.
 */
public class CacheUtil {

    /**
     * Only regular files are deleted; a folder or a missing path gives false.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder, and the folder itself when deleteThisPath is true. A
     * plain file is deleted when deleteThisPath is true.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Children go first because File.delete does not remove a folder that still holds files.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always deleted themselves, so nested folders are emptied and
                    // removed too.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // With deleteThisPath false a folder is emptied but kept.
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes the files whose names end with the suffix: the file at the path itself, or the
     * files inside the folder at the path.
     */
    public static void deleteFolderFile(String path, String suffix) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // The suffix test is case-sensitive, and sub-folders are not searched.
        if (file.isFile()) {
            if (file.getName().endsWith(suffix)) {
                file.delete();
            }
            return;
        }
        // A missing path gives null from listFiles, and nothing is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && child.getName().endsWith(suffix)) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Has the media store scan the file again, so galleries show a new file and drop a deleted
     * one.
     */
    public static void updateMediaStore(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        // The application context keeps the caller from being held while the scan runs. A null
        // MIME type lets the scanner judge the type by the extension.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
