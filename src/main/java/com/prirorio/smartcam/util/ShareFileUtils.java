package com.prirorio.smartcam.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.aliyun.iot.aep.sdk.framework.AApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shares files and links with other apps through the system chooser.
 */
public class ShareFileUtils {

    public enum FileType {
        FILE_IMAGE,
        FILE_VIDEO
    }

    private static String mimeType(FileType type) {
        return type == FileType.FILE_VIDEO ? "video/*" : "image/*";
    }

    /**
     * Shares the file through a file URI (before Android 10).
     */
    public static void shareFile(Activity activity, String path, FileType type) {
        File file = new File(path);
        // A missing path or a directory does nothing.
        if (!file.isFile()) {
            return;
        }
        share(activity, Uri.fromFile(file), type);
    }

    /**
     * Copies the file into the shared media folder of the app and shares the copy's content URI
     * (Android 10 and later).
     */
    public static void shareFileToCopy(Activity activity, String path, FileType type) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        // A null URI ends here without copying or sharing.
        Uri uri = FileAndroidQUtil.getPublicShareUri(file.getName(), type);
        if (uri == null) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        // openOutputStream can return null. Both streams close on every exit, including the early
        // return.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Removes the partly written media entry, so no broken file is left in the shared
            // folder.
            resolver.delete(uri, null, null);
            return;
        }
        // Shared only after the streams have closed, so the receiving app reads the complete copy.
        share(activity, uri, type);
    }

    private static void share(Activity activity, Uri uri, FileType type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(type));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read a content URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareLink(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Content URI of the file in the media store when it is there, else a file URI.
     */
    public static Uri creatUri(FileType type, String path) {
        // Matches the DATA column against the absolute path. The _ID of the first matching row
        // forms the content URI.
        Uri collection = type == FileType.FILE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = AApplication.getInstance().getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (SecurityException e) {
            // no access to the media store: use the file itself
        }
        // Also reached for a null cursor or when no row matches.
        return Uri.fromFile(new File(path));
    }
}
