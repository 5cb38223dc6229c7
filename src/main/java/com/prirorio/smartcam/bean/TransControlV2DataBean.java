package com.prirorio.smartcam.bean;

import com.google.gson.JsonObject;

/**
 * Payload of a passed-through device command: Type 0 reads and 1 writes, Dev and Ch pick the
 * device part and channel, and Data holds the command's settings.
 */
public class TransControlV2DataBean {

    private int Type;
    private int Dev;
    private int Ch;
    /**
     * A JsonObject lets each command's own settings pass through without a bean per command. Gson
     * writes it as a nested object.
     */
    private JsonObject Data;

    public int getCh() {
        return Ch;
    }

    public JsonObject getData() {
        return Data;
    }

    public int getDev() {
        return Dev;
    }

    public int getType() {
        return Type;
    }

    public void setCh(int ch) {
        Ch = ch;
    }

    public void setData(JsonObject data) {
        Data = data;
    }

    public void setDev(int dev) {
        Dev = dev;
    }

    public void setType(int type) {
        Type = type;
    }
}
