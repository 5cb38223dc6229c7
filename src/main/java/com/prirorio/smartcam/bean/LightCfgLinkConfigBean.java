package com.prirorio.smartcam.bean;

import android.os.Parcel;

/**
 * The light linkage config (LinkType 2), read from the LightCfg object of the reply. It carries the
 * shared schedule of LinkBaseConfigBean.
 */
public class LightCfgLinkConfigBean extends LinkBaseConfigBean {

    public LightCfgLinkConfigBean() {
    }

    /**
     * No fields of its own; the parcel form is exactly the base class's.
     */
    protected LightCfgLinkConfigBean(Parcel in) {
        super(in);
    }

    /**
     * Own CREATOR so a parcel rebuilds this subclass, not a plain LinkBaseConfigBean.
     */
    public static final Creator<LightCfgLinkConfigBean> CREATOR = new Creator<LightCfgLinkConfigBean>() {
        @Override
        public LightCfgLinkConfigBean createFromParcel(Parcel in) {
            return new LightCfgLinkConfigBean(in);
        }

        @Override
        public LightCfgLinkConfigBean[] newArray(int size) {
            return new LightCfgLinkConfigBean[size];
        }
    };
}
