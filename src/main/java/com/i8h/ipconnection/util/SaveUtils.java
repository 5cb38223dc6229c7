/*
 * Returns false without touching the gallery when path is not an existing regular file; otherwise
 * the result is whatever the gallery helper reports for saving it as MP4.
 */
package com.i8h.ipconnection.util;

import android.content.Context;

import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.util.FileAndroidQUtil;

import java.io.File;

/** Copies a recorded or downloaded video into the system gallery. */
public class SaveUtils {

    public static boolean saveVideoToAlbum(Context context, String path) {
        File file = new File(path);
        return file.isFile() && FileAndroidQUtil.videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(context, file, MediaFileNewBean.MediaFileTypeMP4);
    }
}
