// Stand-in for the CloudEye SDK's recorder: instead of muxing, it writes the raw frames it is
// given, in order, to the named file. Returns 0 on success like the SDK.
package com.p2p.cloudclientsdk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VideoRecordAPI {

    private static final Map<Long, FileOutputStream> files = new HashMap<>();
    private static long nextHandle = 1;

    public static synchronized int CreateFile(long[] handle, String path, int format, int type, String extra, int extraLen) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            long h = nextHandle++;
            files.put(h, out);
            handle[0] = h;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static synchronized int InputDataFile(long handle, byte[] data, int size, int frameRate) {
        FileOutputStream out = files.get(handle);
        if (out == null) {
            return -1;
        }
        try {
            out.write(data, 0, size);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static synchronized int DestroyFile(long handle) {
        FileOutputStream out = files.remove(handle);
        if (out == null) {
            return -1;
        }
        try {
            out.close();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
