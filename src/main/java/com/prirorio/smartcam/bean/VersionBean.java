/*
 * Moves the server's new-version offer between Android components as a Parcelable. Three strings
 * and then three ints are written and read in one fixed order, so the parcel constructor and
 * writeToParcel must change together.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A new app version offered by the server: the download uri and its MD5, the change log, force 1
 * for a mandatory update, upgradeVersion the newest version code below which updating is
 * mandatory, and upgradeType a bit mask of the allowed update channels.
 */
public class VersionBean implements Parcelable {

    private String uri;
    private String md5;
    private String logs;
    /**
     * force is an int rather than a boolean, so it parcels with writeInt and keeps whatever number
     * the server sent.
     */
    private int force;
    private int upgradeType;
    private int upgradeVersion;

    public VersionBean() {
    }

    /**
     * Reads uri, md5, logs, force, upgradeType and upgradeVersion in that order; reading an int
     * where a string was written would shift every later field.
     */
    protected VersionBean(Parcel in) {
        uri = in.readString();
        md5 = in.readString();
        logs = in.readString();
        force = in.readInt();
        upgradeType = in.readInt();
        upgradeVersion = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild a VersionBean, so its name and modifiers
     * must stay.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel in) {
            return new VersionBean(in);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };

    public int getForce() {
        return force;
    }

    public String getLogs() {
        return logs;
    }

    public String getMd5() {
        return md5;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public int getUpgradeVersion() {
        return upgradeVersion;
    }

    public String getUri() {
        return uri;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setUpgradeVersion(int upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout; any field added must be appended at the end and
     * read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(md5);
        dest.writeString(logs);
        dest.writeInt(force);
        dest.writeInt(upgradeType);
        dest.writeInt(upgradeVersion);
    }
}
