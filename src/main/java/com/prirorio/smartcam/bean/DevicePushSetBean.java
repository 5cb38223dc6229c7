package com.prirorio.smartcam.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Push settings of one device or channel: its iotId and name, and each event's push setting
 * keyed by event name.
 */
public class DevicePushSetBean {

    private String channelIotid;
    private String channelName;
    private Map<String, PushSetBean> pown;

    public String getChannelIotid() {
        return channelIotid;
    }

    public String getChannelName() {
        return channelName;
    }

    public Map<String, PushSetBean> getPown() {
        return pown;
    }

    /**
     * The event settings as a list, or null when none are set.
     */
    public List<PushSetBean> getPownBean() {
        // A new list on every call, so changing it does not change pown. Its order is the map's
        // iteration order, not a fixed event order.
        return pown == null ? null : new ArrayList<>(pown.values());
    }

    public void setChannelIotid(String channelIotid) {
        this.channelIotid = channelIotid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPown(Map<String, PushSetBean> pown) {
        this.pown = pown;
    }
}
