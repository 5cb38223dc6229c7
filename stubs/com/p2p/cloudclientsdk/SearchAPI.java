// Stand-in for the CloudEye SDK's LAN search. No packet is sent: the in-process stand-in camera
// (com.i8hsdk.I8H.I8HAPI) made first, on loopback, and the cloud's cameras that are on line and
// bound to nobody (InMemoryCloud, with their product keys) are the devices on the "LAN", each reported once per
// search to the caller's SearchCallBack(byte[], int, Object) when it has one.
package com.p2p.cloudclientsdk;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.i8hsdk.I8H.I8HAPI;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        final List<byte[]> infos = new ArrayList<>();
        infos.add(info(I8HAPI.deviceSerialNo(), ""));
        for (CloudCamera camera : InMemoryCloud.getInstance().unboundOnline()) {
            infos.add(info(camera.getDeviceName(), camera.getProductKey()));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!searching || callback == null) {
                    return;
                }
                try {
                    Method m = callback.getClass().getMethod("SearchCallBack", byte[].class, int.class, Object.class);
                    for (byte[] info : infos) {
                        m.invoke(callback, info, info.length, null);
                    }
                } catch (NoSuchMethodException ignored) {
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        return 0;
    }

    private static byte[] info(String serialNo, String productKey) {
        return ("{\"DeviceName\":\"" + serialNo + "\",\"ProductKey\":\"" + productKey + "\",\"SerialNo\":\""
                + serialNo + "\",\"BusinessModel\":0}").getBytes(StandardCharsets.UTF_8);
    }

    public static synchronized int StopSearch() {
        searching = false;
        return 0;
    }
}
