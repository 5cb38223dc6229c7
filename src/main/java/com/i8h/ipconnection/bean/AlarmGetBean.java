package com.i8h.ipconnection.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** A device reply with its Result code and the Data object as sent. */
public class AlarmGetBean {
    /**
     * Result is the reply's status code; it reads 0 when the key is absent.
     */
    @SerializedName("Result")
    private int result;
    /**
     * Data is kept as a raw JsonObject, so callers read its keys themselves; it is null when the
     * reply has no Data.
     */
    @SerializedName("Data")
    private JsonObject data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
