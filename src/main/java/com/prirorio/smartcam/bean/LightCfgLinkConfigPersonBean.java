package com.prirorio.smartcam.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The light linkage config of person detection (LinkType 2), read from the LightCfg object of the
 * reply.
 */
public class LightCfgLinkConfigPersonBean extends LinkBasePersonConfigBean {

    public LightCfgLinkConfigPersonBean() {
    }

    protected LightCfgLinkConfigPersonBean(Parcel in) {
        super(in);
    }

    /**
     * Own CREATOR so a parcel rebuilds this subclass, not the base bean.
     */
    public static final Creator<LightCfgLinkConfigPersonBean> CREATOR = new Creator<LightCfgLinkConfigPersonBean>() {
        @Override
        public LightCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new LightCfgLinkConfigPersonBean(in);
        }

        @Override
        public LightCfgLinkConfigPersonBean[] newArray(int size) {
            return new LightCfgLinkConfigPersonBean[size];
        }
    };

    /**
     * Reads the schedule of the reply into the week flags and time slots, as parseArray does.
     */
    public void parseRecordSched() {
        parseArray();
    }

    /**
     * The Gson form of the bean, sent as the LightCfg object.
     */
    public JSONObject toJSONObject() throws JSONException {
        // Gson skips the transient week flags and slots, so assembleArray must run first or
        // on-screen edits are not sent.
        return new JSONObject(new Gson().toJson(this));
    }
}
