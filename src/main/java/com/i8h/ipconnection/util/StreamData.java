package com.i8h.ipconnection.util;

import com.i8h.ipconnection.view.I8HVideoPlayHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The one stream callback handed to the SDK: routes each stream and voice packet to the player
 * registered for its handle.
 */
public class StreamData {

    private static final StreamData instance = new StreamData();

    /**
     * A concurrent map, because packets are routed while players register and unregister.
     */
    private final ConcurrentHashMap<Long, I8HVideoPlayHelper> map = new ConcurrentHashMap<>();

    public static StreamData getInstance() {
        return instance;
    }

    public void addMap(long handle, I8HVideoPlayHelper helper) {
        map.put(handle, helper);
    }

    public void removeMap(long handle) {
        map.remove(handle);
    }

    /** Removes the handle only while it still belongs to this helper. */
    public void removeMap(Long handle, I8HVideoPlayHelper helper) {
        if (handle != null) {
            // The two-argument remove leaves the handle alone if another helper has registered it
            // since. A helper tearing down then can't unregister its successor.
            map.remove(handle, helper);
        }
    }

    public void removeAll() {
        map.clear();
    }

    public void StreamDataCB(long handle, int msgType, int type, byte[] data, int len, Object object, String user) {
        I8HVideoPlayHelper helper = map.get(handle);
        // Packets for a handle with no registered helper are dropped.
        if (helper != null) {
            helper.StreamDataCB(handle, msgType, type, data, len, object, user);
        }
    }

    public void VoiceDataCB(long handle, byte[] data, int len, int mask, Object object, String user) {
        I8HVideoPlayHelper helper = map.get(handle);
        if (helper != null) {
            helper.VoiceDataCB(handle, data, len, mask, object, user);
        }
    }
}
