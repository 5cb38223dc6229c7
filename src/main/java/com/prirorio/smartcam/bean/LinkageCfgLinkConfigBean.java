package com.prirorio.smartcam.bean;

import android.os.Parcel;

/**
 * The general linkage config (LinkType 3), read from the LinkageCfg object of the reply. It carries
 * the shared schedule of LinkBaseConfigBean.
 */
public class LinkageCfgLinkConfigBean extends LinkBaseConfigBean {

    public LinkageCfgLinkConfigBean() {
    }

    /**
     * No fields of its own; the parcel form is exactly the base class's.
     */
    protected LinkageCfgLinkConfigBean(Parcel in) {
        super(in);
    }

    /**
     * Own CREATOR so a parcel rebuilds this subclass, not a plain LinkBaseConfigBean.
     */
    public static final Creator<LinkageCfgLinkConfigBean> CREATOR = new Creator<LinkageCfgLinkConfigBean>() {
        @Override
        public LinkageCfgLinkConfigBean createFromParcel(Parcel in) {
            return new LinkageCfgLinkConfigBean(in);
        }

        @Override
        public LinkageCfgLinkConfigBean[] newArray(int size) {
            return new LinkageCfgLinkConfigBean[size];
        }
    };
}
