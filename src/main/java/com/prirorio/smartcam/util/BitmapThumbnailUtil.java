package com.prirorio.smartcam.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class BitmapThumbnailUtil {

    // longest side of a thumbnail in pixels
    private static final int LITE_MAX_SIDE = 480;
    /**
     * JPEG quality on the 0 to 100 scale of Bitmap.compress.
     */
    private static final int LITE_QUALITY = 80;

    /**
     * Saves the bitmap as a PNG at the path.
     */
    public static boolean createImageFileForQR(Bitmap bitmap, String path) {
        // PNG is lossless, so compress ignores the quality.
        return write(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    /**
     * Saves a JPEG thumbnail of the bitmap, at most 480 pixels on its longer side, at the path.
     */
    public static boolean createLiteImage(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 1920x1080 bitmap gives scale 0.25 and is saved as 480x270. The cap at 1 keeps smaller
        // bitmaps at their own size.
        float scale = Math.min(1f, (float) LITE_MAX_SIDE / Math.max(width, height));
        Bitmap lite = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true)
                : bitmap;
        return write(lite, path, Bitmap.CompressFormat.JPEG, LITE_QUALITY);
    }

    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // The folders are made first. If that fails, FileOutputStream throws and false is
        // returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean written = bitmap.compress(format, quality, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        }
    }
}
