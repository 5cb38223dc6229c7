/*
 * Holds the decoded reply of a Wi-Fi query or change: a result code, a work mode, a list of
 * scanned networks and the current station details. Gson maps JSON keys to fields through
 * SerializedName. The outer class and its two nested DTOs each implement Parcelable, so they can
 * be passed in Intents or Bundles. Each writeToParcel has a matching Parcel constructor that must
 * read the same fields in the same order, because a Parcel stores no field names. Nullable Integer
 * fields are written as a one-byte presence flag before the int, and strings go through
 * writeString, which handles null itself.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifIChangeBean implements Parcelable {

    /**
     * The JSON keys are capitalised and match the field names exactly; the annotation keeps the
     * mapping fixed if a Java field is renamed.
     */
    @SerializedName("ResultCode")
    private Integer ResultCode;
    @SerializedName("WorkMode")
    private Integer WorkMode;
    @SerializedName("WifiScanList")
    private List<WifiScanListDTO> WifiScanList;
    @SerializedName("WorkInfo")
    private WorkInfoDTO WorkInfo;

    public Integer getResultCode() {
        return ResultCode;
    }

    public List<WifiScanListDTO> getWifiScanList() {
        return WifiScanList;
    }

    public WorkInfoDTO getWorkInfo() {
        return WorkInfo;
    }

    public Integer getWorkMode() {
        return WorkMode;
    }

    public void setResultCode(Integer resultCode) {
        ResultCode = resultCode;
    }

    public void setWifiScanList(List<WifiScanListDTO> wifiScanList) {
        WifiScanList = wifiScanList;
    }

    public void setWorkInfo(WorkInfoDTO workInfo) {
        WorkInfo = workInfo;
    }

    public void setWorkMode(Integer workMode) {
        WorkMode = workMode;
    }

    /**
     * One scanned network: its name, authentication type and signal value as sent in the reply,
     * parcelled in the order Ssid, AuthType, Signal.
     */
    public static class WifiScanListDTO implements Parcelable {

        @SerializedName("Ssid")
        private String Ssid;
        @SerializedName("AuthType")
        private Integer AuthType;

        @SerializedName("Signal")
        private Integer Signal;

        public Integer getAuthType() {
            return AuthType;
        }

        public Integer getSignal() {
            return Signal;
        }

        public String getSsid() {
            return Ssid;
        }

        public void setAuthType(Integer authType) {
            AuthType = authType;
        }

        public void setSignal(Integer signal) {
            Signal = signal;
        }

        public void setSsid(String ssid) {
            Ssid = ssid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Ssid);
            // For example, a null AuthType with Signal 60 writes the string, then byte 0, then
            // byte 1 followed by int 60; the reader sees the 0 and moves straight on to the next
            // flag.
            if (this.AuthType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.AuthType);
            }
            if (this.Signal == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.Signal);
            }
        }

        /**
         * Reads in exactly the order writeToParcel wrote; a flag of 0 leaves the Integer null
         * instead of reading an int that was never written.
         */
        protected WifiScanListDTO(Parcel in) {
            this.Ssid = in.readString();
            this.AuthType = in.readByte() == 0 ? null : in.readInt();
            this.Signal = in.readByte() == 0 ? null : in.readInt();
        }

        /**
         * Android finds this public static field named CREATOR by reflection when unparcelling, so
         * its name and modifiers cannot change.
         */
        public static final Creator<WifiScanListDTO> CREATOR = new Creator<WifiScanListDTO>() {
            @Override
            public WifiScanListDTO createFromParcel(Parcel source) {
                return new WifiScanListDTO(source);
            }

            @Override
            public WifiScanListDTO[] newArray(int size) {
                return new WifiScanListDTO[size];
            }
        };
    }

    /**
     * Details of the current station connection: status, IP address, signal, network name, key
     * string and authentication type.
     */
    public static class WorkInfoDTO implements Parcelable {

        @SerializedName("StaStatus")
        private Integer StaStatus;
        @SerializedName("IpAddr")
        private String IpAddr;
        @SerializedName("Signal")
        private Integer Signal;
        @SerializedName("Ssid")
        private String Ssid;
        @SerializedName("Psk")
        private String Psk;
        @SerializedName("AuthType")
        private Integer AuthType;

        public Integer getAuthType() {
            return AuthType;
        }

        public String getIpAddr() {
            return IpAddr;
        }

        public String getPsk() {
            return Psk;
        }

        public Integer getSignal() {
            return Signal;
        }

        public String getSsid() {
            return Ssid;
        }

        public Integer getStaStatus() {
            return StaStatus;
        }

        public void setAuthType(Integer authType) {
            AuthType = authType;
        }

        public void setIpAddr(String ipAddr) {
            IpAddr = ipAddr;
        }

        public void setPsk(String psk) {
            Psk = psk;
        }

        public void setSignal(Integer signal) {
            Signal = signal;
        }

        public void setSsid(String ssid) {
            Ssid = ssid;
        }

        public void setStaStatus(Integer staStatus) {
            StaStatus = staStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is StaStatus, IpAddr, Signal, Ssid, Psk, AuthType; a new field must
            // be inserted at the same spot both here and in the constructor below.
            if (this.StaStatus == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.StaStatus);
            }
            dest.writeString(this.IpAddr);
            if (this.Signal == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.Signal);
            }
            dest.writeString(this.Ssid);
            dest.writeString(this.Psk);
            if (this.AuthType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.AuthType);
            }
        }

        /**
         * Mirrors writeToParcel field for field; a single mismatch would shift every later read
         * and corrupt all the values after it.
         */
        protected WorkInfoDTO(Parcel in) {
            this.StaStatus = in.readByte() == 0 ? null : in.readInt();
            this.IpAddr = in.readString();
            this.Signal = in.readByte() == 0 ? null : in.readInt();
            this.Ssid = in.readString();
            this.Psk = in.readString();
            this.AuthType = in.readByte() == 0 ? null : in.readInt();
        }

        public static final Creator<WorkInfoDTO> CREATOR = new Creator<WorkInfoDTO>() {
            @Override
            public WorkInfoDTO createFromParcel(Parcel source) {
                return new WorkInfoDTO(source);
            }

            @Override
            public WorkInfoDTO[] newArray(int size) {
                return new WorkInfoDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ResultCode and then WorkMode, each as a flag byte followed by the int when the
        // value is present.
        if (this.ResultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.ResultCode);
        }
        if (this.WorkMode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.WorkMode);
        }
    }

    /**
     * Reads the two flagged integers back in the order writeToParcel wrote them.
     */
    protected WifIChangeBean(Parcel in) {
        this.ResultCode = in.readByte() == 0 ? null : in.readInt();
        this.WorkMode = in.readByte() == 0 ? null : in.readInt();

    }

    public static final Parcelable.Creator<WifIChangeBean> CREATOR = new Parcelable.Creator<WifIChangeBean>() {
        @Override
        public WifIChangeBean createFromParcel(Parcel source) {
            return new WifIChangeBean(source);
        }

        @Override
        public WifIChangeBean[] newArray(int size) {
            return new WifIChangeBean[size];
        }
    };
}
