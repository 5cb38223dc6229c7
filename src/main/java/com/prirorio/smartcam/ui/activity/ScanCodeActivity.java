package com.prirorio.smartcam.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture: the user picks an image or takes a photo, the code in it is
 * decoded and returned as the "QRScanResult" extra with RESULT_OK. The caller's "requestCode"
 * extra is handed back unchanged. No live camera preview is used.
 */
public class ScanCodeActivity extends AppCompatActivity {

    private static final int REQUEST_PICTURE = 1;
    // Pictures are scaled down until both sides are at most this many pixels before decoding.
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the chooser is already open and its result
        // still arrives, so launching again would stack a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            Intent chooser = Intent.createChooser(pick, getResources().getString(R.string.scan_qr_describe));
            // Offers the camera app as an extra choice beside the image pickers.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        // Backing out of the picker or camera returns RESULT_CANCELED without a toast.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String result = decode(loadPicture(data));
        if (result == null) {
            ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.parse_qr_error));
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            // Returned so that a caller using this screen for several purposes can tell them
            // apart. It is 0 when the caller passed none.
            intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", 0));
            intent.putExtra("QRScanResult", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * A picked image comes back as a content uri, a photo from the camera app as the "data"
     * bitmap of the result.
     */
    private Bitmap loadPicture(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            // Without an output uri, camera apps return only a small thumbnail here, and it is not
            // scaled.
            Object photo = extras == null ? null : extras.get("data");
            return photo instanceof Bitmap ? (Bitmap) photo : null;
        }
        try {
            // The first pass reads only the size, so the sample size can be chosen before any
            // pixels are loaded.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Example: a 4000x3000 picture goes 1, 2 (2000x1500), then 4 (1000x750). If the bounds
            // pass failed, outWidth and outHeight are -1 and the whole image is decoded.
            while (bounds.outWidth / options.inSampleSize > MAX_SIDE || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // The stream is opened again because the bounds pass has consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable uri ends like a picture with no code: a toast and RESULT_CANCELED.
            return null;
        }
    }

    // The text of the QR code in the bitmap, or null when there is none.
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1600x1200 picture takes 1,920,000 entries, about 7.7 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // TRY_HARDER spends more time to find codes that are small or skewed in a photo.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
