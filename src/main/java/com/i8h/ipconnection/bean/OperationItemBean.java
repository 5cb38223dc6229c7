/*
 * Describes one function button: its OperationEnum type and two Android resource ids. icon takes a
 * mipmap id and context a string id such as R.string.video.
 * I8HDeviceOperationHelp.createOperationItemBean fills both.
 */
package com.i8h.ipconnection.bean;

import com.i8h.ipconnection.help.I8HDeviceOperationHelp;

public class OperationItemBean {
    private I8HDeviceOperationHelp.OperationEnum type;
    private int icon;
    private int context;

    public I8HDeviceOperationHelp.OperationEnum getType() {
        return type;
    }

    public void setType(I8HDeviceOperationHelp.OperationEnum type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }
}
