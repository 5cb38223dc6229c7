/*
 * Carries one LAN login target together with what the device reports, so it can be passed between
 * Android components as a Parcelable and sorted in device lists. Gson fills the SerializedName
 * fields from a device reply. Address, credentials, operator, login state, channel and permissions
 * are set through setters. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order. Nullable objects are framed with markers so that null survives the round trip.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A LAN device (or one NVR channel, channelNO != -1) with its login and the info the device reports at login. */
public class I8HDeviceInfo implements Parcelable, Comparable<I8HDeviceInfo> {
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("ChanNum")
    private int chanNum;
    @SerializedName("StartChan")
    private int startChan;
    @SerializedName("AlarmInNum")
    private int alarmInNum;
    @SerializedName("AlarmOutNum")
    private int alarmOutNum;
    @SerializedName("DVRType")
    private int DVRType;
    @SerializedName("Xhr")
    private boolean xhr;
    private String deviceName;
    private String ip;
    private int port;
    private int rtspPort;
    private String userName;
    private String passWord;
    /**
     * Only stored and parceled here; the class gives the value no meaning.
     */
    private long operator;
    /**
     * The channel row adapter treats 1 as logged in and any other value as not.
     */
    private int isLogin;
    /**
     * Defaults to -1, which marks the whole device. The row adapter then shows no channel number,
     * and compareTo sorts it before channels 0 and up of the same device.
     */
    private int channelNO = -1;
    private I8HDevicePermissionBean permissionBean;
    /**
     * Stays null until set; it is parceled as its ordinal.
     */
    private I8HPermissionType permissionType;
    /**
     * May be null, and the parcel keeps null apart from an empty list with a presence byte.
     */
    private List<Integer> channelList;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public I8HDeviceInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added or moved on one side but not
     * the other shifts every later read, so it returns the wrong values.
     */
    protected I8HDeviceInfo(Parcel in) {
        serialNo = in.readString();
        chanNum = in.readInt();
        startChan = in.readInt();
        alarmInNum = in.readInt();
        alarmOutNum = in.readInt();
        DVRType = in.readInt();
        // A nonzero byte means true, matching the 1 or 0 byte written for xhr.
        xhr = in.readByte() != 0;
        deviceName = in.readString();
        ip = in.readString();
        port = in.readInt();
        rtspPort = in.readInt();
        userName = in.readString();
        passWord = in.readString();
        operator = in.readLong();
        isLogin = in.readInt();
        channelNO = in.readInt();
        String permission = in.readString();
        // A null string stands for a null permissionBean. Otherwise the Gson JSON is parsed into a
        // new object, so the copy is a different instance.
        permissionBean = permission == null ? null : new Gson().fromJson(permission, I8HDevicePermissionBean.class);
        int type = in.readInt();
        // -1 marks null, and any other value indexes values(). The enum constants must therefore
        // keep the same order on both sides.
        permissionType = type < 0 ? null : I8HPermissionType.values()[type];
        // The marker byte says whether a list follows; without it a null list and an empty one
        // would read back the same.
        if (in.readByte() != 0) {
            channelList = new ArrayList<>();
            // The list is always rebuilt as a fresh ArrayList, whatever list type was written.
            in.readList(channelList, Integer.class.getClassLoader());
        }
    }

    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild an instance and newArray
     * for typed arrays.
     */
    public static final Creator<I8HDeviceInfo> CREATOR = new Creator<I8HDeviceInfo>() {
        @Override
        public I8HDeviceInfo createFromParcel(Parcel in) {
            return new I8HDeviceInfo(in);
        }

        @Override
        public I8HDeviceInfo[] newArray(int size) {
            return new I8HDeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNo);
        dest.writeInt(chanNum);
        dest.writeInt(startChan);
        dest.writeInt(alarmInNum);
        dest.writeInt(alarmOutNum);
        dest.writeInt(DVRType);
        dest.writeByte((byte) (xhr ? 1 : 0));
        dest.writeString(deviceName);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeInt(rtspPort);
        dest.writeString(userName);
        dest.writeString(passWord);
        dest.writeLong(operator);
        dest.writeInt(isLogin);
        dest.writeInt(channelNO);
        dest.writeString(permissionBean == null ? null : new Gson().toJson(permissionBean));
        // Null is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(permissionType == null ? -1 : permissionType.ordinal());
        dest.writeByte((byte) (channelList == null ? 0 : 1));
        if (channelList != null) {
            dest.writeList(channelList);
        }
    }

    /** Lists sort by device name, then serial number, then channel. */
    @Override
    public int compareTo(I8HDeviceInfo other) {
        // Example: the names "Cam" and "cam" compare equal because case is ignored, so the serial
        // numbers decide. If those match too, channel -1 comes before channel 1.
        int c = compareText(deviceName, other.deviceName);
        if (c == 0) {
            c = compareText(serialNo, other.serialNo);
        }
        return c != 0 ? c : Integer.compare(channelNO, other.channelNO);
    }

    private static int compareText(String a, String b) {
        // Null counts as the empty string, so an unnamed device sorts before any named one and a
        // null name never throws here.
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }

    /** DVRType 5 and 8 are NVRs, anything else a camera. */
    public I8HDeviceType getDeviceType() {
        return DVRType == 5 || DVRType == 8 ? I8HDeviceType.NVR : I8HDeviceType.IPC;
    }

    public int getChanNum() {
        return chanNum;
    }

    public int getStartChan() {
        return startChan;
    }

    public int getAlarmInNum() {
        return alarmInNum;
    }

    public int getAlarmOutNum() {
        return alarmOutNum;
    }

    public int getDVRType() {
        return DVRType;
    }

    public void setDVRType(int DVRType) {
        this.DVRType = DVRType;
    }

    public boolean isXhr() {
        return xhr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public long getOperator() {
        return operator;
    }

    public void setOperator(long operator) {
        this.operator = operator;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public I8HDevicePermissionBean getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(I8HDevicePermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public I8HPermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(I8HPermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public List<Integer> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Integer> channelList) {
        this.channelList = channelList;
    }

    public enum I8HDeviceType {
        IPC, NVR
    }

    public enum I8HPermissionType {
        GETING_PERMISSION, OK_PERMISSION
    }
}
