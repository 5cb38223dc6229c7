/*
 * Holds one interface's addressing, port and DNS settings and moves them across an Android Parcel.
 * Values come in through the setters and leave through writeToParcel. The Parcel constructor reads
 * the eleven fields back with the same sequence of string and int reads, because a Parcel carries
 * no field names.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Network settings of one interface of a device. DHCP and AutoDNS are 1 when on.
 */
public class NetCardInfoBean implements Parcelable {

    private String DefaultRoute;
    private String IP;
    private int DHCP;
    private String Netmask;
    private String MacAddress;
    /**
     * The three ports are plain ints with no range check, so whatever was set, including 0 or a
     * negative number, crosses the parcel unchanged.
     */
    private int HTTPPort;
    private int RTSPPort;
    private int RTMPPort;
    private int AutoDNS;
    private String MainDNS;
    private String SubDNS;

    public NetCardInfoBean() {
    }

    protected NetCardInfoBean(Parcel in) {
        // Each read takes the next value in the parcel, so this order must match writeToParcel
        // exactly; an extra or missing read on one side shifts every later field, for example DHCP
        // would receive what was written for Netmask.
        DefaultRoute = in.readString();
        IP = in.readString();
        DHCP = in.readInt();
        Netmask = in.readString();
        MacAddress = in.readString();
        HTTPPort = in.readInt();
        RTSPPort = in.readInt();
        RTMPPort = in.readInt();
        AutoDNS = in.readInt();
        MainDNS = in.readString();
        SubDNS = in.readString();
    }

    public static final Creator<NetCardInfoBean> CREATOR = new Creator<NetCardInfoBean>() {
        @Override
        public NetCardInfoBean createFromParcel(Parcel in) {
            return new NetCardInfoBean(in);
        }

        @Override
        public NetCardInfoBean[] newArray(int size) {
            return new NetCardInfoBean[size];
        }
    };

    public void setAutoDNS(int autoDNS) {
        AutoDNS = autoDNS;
    }

    public void setDHCP(int DHCP) {
        this.DHCP = DHCP;
    }

    public void setDefaultRoute(String defaultRoute) {
        DefaultRoute = defaultRoute;
    }

    public void setHTTPPort(int HTTPPort) {
        this.HTTPPort = HTTPPort;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public void setMainDNS(String mainDNS) {
        MainDNS = mainDNS;
    }

    public void setNetmask(String netmask) {
        Netmask = netmask;
    }

    public void setRTMPPort(int RTMPPort) {
        this.RTMPPort = RTMPPort;
    }

    public void setRTSPPort(int RTSPPort) {
        this.RTSPPort = RTSPPort;
    }

    public void setSubDNS(String subDNS) {
        SubDNS = subDNS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString stores a null string as a marker that readString turns back into null, so
        // unset string fields stay null rather than becoming empty.
        dest.writeString(DefaultRoute);
        dest.writeString(IP);
        dest.writeInt(DHCP);
        dest.writeString(Netmask);
        dest.writeString(MacAddress);
        dest.writeInt(HTTPPort);
        dest.writeInt(RTSPPort);
        dest.writeInt(RTMPPort);
        dest.writeInt(AutoDNS);
        dest.writeString(MainDNS);
        dest.writeString(SubDNS);
    }
}
