/*
 * Plain holder of a title, icon, context text and type for one add-device choice, plus two
 * families of int constants that type can take.
 */
package com.prirorio.smartcam.bean;

public class AddDeviceChooseBean {

    //swing card machine
    public final static int DEVICE_ADD_TYPE_CARD_MACHINE = 5;
    //NVR
    public final static int DEVICE_ADD_TYPE_NVR = 4;
    //search
    public final static int DEVICE_TYPE_ADD_FOR_SEARCH = 4;
    //入口管理 梯控
    public final static int DEVICE_ADD_TYPE_LADDER_CONTROL = 3;
    /**
     * The DEVICE_ADD_TYPE and DEVICE_TYPE_ADD_FOR families reuse the same numbers (0 through 4
     * appear in both), so a type value only has meaning when read against one family.
     */
    public final static int DEVICE_TYPE_ADD_FOR_SN = 3;

    public final static int DEVICE_ADD_TYPE_4G = 2;
    public final static int DEVICE_TYPE_ADD_FOR_AP = 2;

    //选择设备第一步 wifi
    public final static int DEVICE_ADD_TYPE_WIFI = 0;
    //ipc
    public final static int DEVICE_ADD_TYPE_IPC = 1;
    //扫码
    public final static int DEVICE_TYPE_ADD_FOR_QR = 0;
    //二维码
    public final static int DEVICE_TYPE_ADD_FOR_DEVICE_QR = 1;
    /**
     * There is no constructor, so a new instance has null strings and type 0, which equals both
     * DEVICE_ADD_TYPE_WIFI and DEVICE_TYPE_ADD_FOR_QR until setType is called.
     */
    String title;
    int icon;
    String context;
    int type;

    public String getContext() {
        return context;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
