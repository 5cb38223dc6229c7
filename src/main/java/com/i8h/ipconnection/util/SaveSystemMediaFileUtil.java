package com.i8h.ipconnection.util;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.util.FileNameUtils;

import java.io.File;

/** Names LAN screenshots and registers them in the system gallery. */
public class SaveSystemMediaFileUtil {

    public static String creatScreenShotFileName(String serialNo, String deviceName) {
        return FileNameUtils.creatScreenShotFileName(serialNo, deviceName);
    }

    /** Creates the gallery entry for a PNG screenshot named after targetFile; write the image to the returned uri. */
    public static Uri getI8hShotImageUri(String targetFile) {
        ContentValues values = new ContentValues();
        // Only the file name is used. The directory part of targetFile is ignored, and the media
        // store picks the location.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(targetFile).getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // ContentResolver.insert may return null, for example when the entry can't be created.
        return AApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
