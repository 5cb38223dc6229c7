/*
 * Each upload runs on a new thread that builds an object URL from the server base URL, sends one
 * blocking PUT through a shared OkHttp client and turns the result into a Message. deliver then
 * posts that Message to the main thread, wrapping the bundle in a pool object from Model. A null
 * callback means the upload still runs but reports nothing.
 */
package com.prirorio.smartcam.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads files to the app's object storage with HTTP PUT: log archives and OSD files. Each
 * object ends up at base URL + "/" + folder + "/" + file name. Results go to the callback on the
 * main thread.
 */
public class AliyunUploadFile {

    private static AliyunUploadFile mAliyunUploadFile;
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * One client for every upload, so connections are shared between them.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AliyunUploadFile getInstance() {
        if (mAliyunUploadFile == null) {
            synchronized (AliyunUploadFile.class) {
                if (mAliyunUploadFile == null) {
                    mAliyunUploadFile = new AliyunUploadFile();
                }
            }
        }
        return mAliyunUploadFile;
    }

    private static String objectUrl(String folder, String fileName) {
        return StringConstantResource.getHttpBaseUrl1() + "/" + folder + "/" + fileName;
    }

    /**
     * Uploads the log archive at filePath as fileName. Progress comes as 65719 with the percentage
     * in arg2; the end as 65718 with arg1 0 on success and 1 on failure, and the local path under
     * "logcat_url".
     */
    public void uploadLogFile(final String filePath, final String fileName, final HttpResultCallBack callBack) {
        final File file = new File(filePath);
        final String url = objectUrl("log", fileName);
        // put blocks on execute, so the work has to leave the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The body streams the file only when OkHttp writes it, so the file must still
                // exist then and is never held whole in memory.
                RequestBody body = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return OCTET_STREAM;
                    }

                    @Override
                    public long contentLength() {
                        // Content-Length comes from the file size, so the loop below must write
                        // exactly that many bytes.
                        return file.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        long total = file.length();
                        long written = 0;
                        int lastPercent = -1;
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                sink.write(buffer, 0, read);
                                written += read;
                                // Example: total 20000 and written 8192 give 40; an empty file
                                // reports 100.
                                int percent = total > 0 ? (int) (written * 100 / total) : 100;
                                // A message goes out only when the percent changes, so there are
                                // at most 101 progress messages however many reads happen.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    deliver(callBack, 65719, 0, percent, new Bundle());
                                }
                            }
                        }
                    }
                };
                // False comes back on a non-2xx reply as well as on a network error, and both
                // become arg1 1.
                boolean success = put(url, body);
                Bundle bundle = new Bundle();
                bundle.putString("logcat_url", filePath);
                deliver(callBack, 65718, success ? 0 : 1, 0, bundle);
            }
        }).start();
    }

    /**
     * Uploads an OSD file named "iotId_time.json". The result comes as 20597 with arg1 0 on
     * success and 1 on failure, camId in arg2, the file's URL under "picture" and the device id
     * under "iotId".
     */
    public void uploadOSDFile(final String fileName, final byte[] data, final int camId, final HttpResultCallBack callBack) {
        final String url = objectUrl("osd", fileName);
        int separator = fileName.lastIndexOf('_');
        // Example: dev_42.json gives dev; a name with no underscore, or with one only at index 0,
        // gives an empty id.
        final String iotId = separator > 0 ? fileName.substring(0, separator) : "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = put(url, RequestBody.create(OCTET_STREAM, data));
                Bundle bundle = new Bundle();
                if (success) {
                    // A failure still reports iotId but leaves picture out.
                    bundle.putString("picture", url);
                }
                bundle.putString("iotId", iotId);
                deliver(callBack, 20597, success ? 0 : 1, camId, bundle);
            }
        }).start();
    }

    private boolean put(String url, RequestBody body) {
        Request request = new Request.Builder().url(url).put(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void deliver(final HttpResultCallBack callBack, final int what, final int arg1, final int arg2, final Bundle data) {
        if (callBack == null) {
            return;
        }
        // Posting runs the callback on the main thread whichever thread got here, including
        // OkHttp's writing thread for progress.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The pool object is taken on the main thread and the prepared bundle is copied
                // into it.
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                poolObject.getData().putAll(data);
                callBack.CallBack(Message.obtain(null, what, arg1, arg2, poolObject));
            }
        });
    }
}
