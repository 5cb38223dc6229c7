package com.prirorio.smartcam.bean;

import android.os.Parcel;

/**
 * The sound linkage config (LinkType 1), read from the AudioCfg object of the reply. It carries the
 * shared schedule of LinkBaseConfigBean.
 */
public class AudioCfgLinkConfigBean extends LinkBaseConfigBean {

    public AudioCfgLinkConfigBean() {
    }

    /**
     * Adds no fields of its own. The base class reads and writes the whole parcel.
     */
    protected AudioCfgLinkConfigBean(Parcel in) {
        super(in);
    }

    public static final Creator<AudioCfgLinkConfigBean> CREATOR = new Creator<AudioCfgLinkConfigBean>() {
        @Override
        public AudioCfgLinkConfigBean createFromParcel(Parcel in) {
            return new AudioCfgLinkConfigBean(in);
        }

        @Override
        public AudioCfgLinkConfigBean[] newArray(int size) {
            return new AudioCfgLinkConfigBean[size];
        }
    };
}
