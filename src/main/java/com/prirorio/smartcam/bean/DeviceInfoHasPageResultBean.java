package com.prirorio.smartcam.bean;

import java.util.ArrayList;

/**
 * One page of a cloud device list reply, as fastjson reads it.
 */
public class DeviceInfoHasPageResultBean {

    /**
     * Stays null when the reply has no data key; an empty array gives an empty list.
     */
    public ArrayList<DeviceInfoBean> data;

    public ArrayList<DeviceInfoBean> getData() {
        return data;
    }

    public void setData(ArrayList<DeviceInfoBean> data) {
        this.data = data;
    }
}
