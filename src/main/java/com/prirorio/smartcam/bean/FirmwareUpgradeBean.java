/*
 * Carries what the app server reports about newer firmware: whether one exists, its version, build
 * date, size, checksum, download location and a list of change notes. fastjson fills it through
 * the public no-argument constructors and setters, including those of the nested note type. The
 * object and its notes are also Parcelable, written field by field in declaration order. The note
 * list is stored as a typed list, and each entry writes its text and level.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Firmware upgrade information of the app server, as fastjson reads it from the reply body.
 * upgrade 0 means no newer firmware.
 */
public class FirmwareUpgradeBean implements Parcelable {

    /**
     * 0 means no newer firmware; the other fields may then be absent from the reply and keep their
     * defaults, null or 0.
     */
    private int upgrade;
    private String version;
    private String buildDate;
    /**
     * An int, so it covers sizes up to 2147483647.
     */
    private int fileSize;
    private String md5;
    private String uri;
    private List<LogListBean> logList;

    public FirmwareUpgradeBean() {
    }

    protected FirmwareUpgradeBean(Parcel in) {
        upgrade = in.readInt();
        version = in.readString();
        buildDate = in.readString();
        fileSize = in.readInt();
        md5 = in.readString();
        uri = in.readString();
        // createTypedArrayList rebuilds each note with LogListBean.CREATOR. It returns null when
        // writeTypedList was given a null list, so a null logList stays null after a round trip
        // rather than becoming empty.
        logList = in.createTypedArrayList(LogListBean.CREATOR);
    }

    public static final Creator<FirmwareUpgradeBean> CREATOR = new Creator<FirmwareUpgradeBean>() {
        @Override
        public FirmwareUpgradeBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeBean(in);
        }

        @Override
        public FirmwareUpgradeBean[] newArray(int size) {
            return new FirmwareUpgradeBean[size];
        }
    };

    /**
     * One change note of the firmware with its level.
     */
    public static class LogListBean implements Parcelable {

        private String log;
        private int level;

        public LogListBean() {
        }

        /**
         * Reads log then level, matching the order writeToParcel uses for each note.
         */
        protected LogListBean(Parcel in) {
            log = in.readString();
            level = in.readInt();
        }

        public static final Creator<LogListBean> CREATOR = new Creator<LogListBean>() {
            @Override
            public LogListBean createFromParcel(Parcel in) {
                return new LogListBean(in);
            }

            @Override
            public LogListBean[] newArray(int size) {
                return new LogListBean[size];
            }
        };

        public String getLog() {
            return log;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLog(String log) {
            this.log = log;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(log);
            dest.writeInt(level);
        }
    }

    public String getBuildDate() {
        return buildDate;
    }

    public int getFileSize() {
        return fileSize;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public String getMd5() {
        return md5;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven writes follow the order of the Parcel constructor's reads; adding a field on
        // one side only would shift every later value.
        dest.writeInt(upgrade);
        dest.writeString(version);
        dest.writeString(buildDate);
        dest.writeInt(fileSize);
        dest.writeString(md5);
        dest.writeString(uri);
        dest.writeTypedList(logList);
    }
}
