// Stand-in for the CloudEye SDK's LAN search. No packet is sent: the in-process stand-in camera
// (com.i8hsdk.I8H.I8HAPI) made first, on loopback, is the one device it finds, reported once per
// search to the caller's SearchCallBack(byte[], int, Object) when it has one.
package com.p2p.cloudclientsdk;

import com.i8hsdk.I8H.I8HAPI;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class SearchAPI {

    private static boolean initialized;
    private static volatile boolean searching;

    public static synchronized int Init() {
        initialized = true;
        return 0;
    }

    public static synchronized int Uninit() {
        searching = false;
        initialized = false;
        return 0;
    }

    public static synchronized int StartSearch(int port, final Object callback) {
        if (!initialized) {
            return -1;
        }
        searching = true;
        final byte[] info = ("{\"DeviceName\":\"" + I8HAPI.deviceSerialNo() + "\",\"ProductKey\":\"\",\"SerialNo\":\""
                + I8HAPI.deviceSerialNo() + "\",\"BusinessModel\":0}").getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!searching || callback == null) {
                    return;
                }
                try {
                    Method m = callback.getClass().getMethod("SearchCallBack", byte[].class, int.class, Object.class);
                    m.invoke(callback, info, info.length, null);
                } catch (NoSuchMethodException ignored) {
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        return 0;
    }

    public static synchronized int StopSearch() {
        searching = false;
        return 0;
    }
}
