/*
 * Maps the MinorMode key of a device JSON reply to one int field with a getter and a setter.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class MirrorFlipbean {
    @SerializedName("MinorMode")
    private int minorMode;

    public int getMinorMode() {
        return minorMode;
    }

    public void setMinorMode(int minorMode) {
        this.minorMode = minorMode;
    }
}
