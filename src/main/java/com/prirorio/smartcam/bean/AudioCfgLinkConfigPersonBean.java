package com.prirorio.smartcam.bean;

import android.os.Parcel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sound linkage config of person detection (LinkType 1), read from the AudioCfg object of the
 * reply.
 */
public class AudioCfgLinkConfigPersonBean extends LinkBasePersonConfigBean {

    public AudioCfgLinkConfigPersonBean() {
    }

    protected AudioCfgLinkConfigPersonBean(Parcel in) {
        super(in);
    }

    public static final Creator<AudioCfgLinkConfigPersonBean> CREATOR = new Creator<AudioCfgLinkConfigPersonBean>() {
        @Override
        public AudioCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new AudioCfgLinkConfigPersonBean(in);
        }

        @Override
        public AudioCfgLinkConfigPersonBean[] newArray(int size) {
            return new AudioCfgLinkConfigPersonBean[size];
        }
    };

    /**
     * A prompt voice the device can play: its number and name.
     */
    public static class Audio {

        /**
         * Capitalised names match the reply keys for Gson.
         */
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * The Gson form of the bean, sent as the AudioCfg object.
     */
    public JSONObject toJSONObject() throws JSONException {
        // Keys are the field names as Gson writes them. Null fields are left out, as Gson skips
        // nulls by default.
        return new JSONObject(new Gson().toJson(this));
    }
}
