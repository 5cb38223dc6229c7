package com.prirorio.smartcam.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The general linkage config of person detection (LinkType 3), read from the LinkageCfg object of
 * the reply.
 */
public class LinkageCfgLinkConfigPersonBean extends LinkBasePersonConfigBean {

    public LinkageCfgLinkConfigPersonBean() {
    }

    protected LinkageCfgLinkConfigPersonBean(Parcel in) {
        super(in);
    }

    /**
     * Own CREATOR so a parcel rebuilds this subclass, not the base bean.
     */
    public static final Creator<LinkageCfgLinkConfigPersonBean> CREATOR = new Creator<LinkageCfgLinkConfigPersonBean>() {
        @Override
        public LinkageCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new LinkageCfgLinkConfigPersonBean(in);
        }

        @Override
        public LinkageCfgLinkConfigPersonBean[] newArray(int size) {
            return new LinkageCfgLinkConfigPersonBean[size];
        }
    };

    /**
     * The Gson form of the bean, sent as the LinkageCfg object.
     */
    public JSONObject toJSONObject() throws JSONException {
        // Gson skips the transient week flags and slots; run assembleArray first or the edits are
        // not sent.
        return new JSONObject(new Gson().toJson(this));
    }
}
