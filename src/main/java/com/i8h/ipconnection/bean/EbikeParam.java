package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

/** A device reply with its Result code and the Data object as sent. */
public class EbikeParam {
    /**
     * Result is the status code; Data is left null by Gson when the reply has none.
     */
    @SerializedName("Result")
    private int result;
    @SerializedName("Data")
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain map, so Gson takes every key of Data as sent; number values come back as Double
     * under Gson's default settings.
     */
    public static class DataBean extends HashMap<String, Object> {
    }
}
