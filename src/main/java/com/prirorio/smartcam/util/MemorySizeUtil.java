package com.prirorio.smartcam.util;

import android.os.Environment;
import android.os.StatFs;

public class MemorySizeUtil {

    /**
     * True when the external storage has at least minFreeMb megabytes free.
     */
    public static boolean checkFreeSpace(long minFreeMb) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division rounds down, so 1.9 MB free counts as 1 MB.
        long freeMb = statFs.getAvailableBytes() / (1024 * 1024);
        return freeMb >= minFreeMb;
    }
}
