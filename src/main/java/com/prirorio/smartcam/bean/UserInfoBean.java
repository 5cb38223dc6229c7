/*
 * Holds an app user's account data and moves it between Android components as a Parcelable of
 * eight strings. All fields are public, so callers may set them directly as well as through the
 * setters, and every field goes into the parcel.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app user: the signed-in account, or a sharee in the share lists.
 */
public class UserInfoBean implements Parcelable {

    /**
     * The fields are public, so a value set directly without a setter is still parcelled;
     * aliyunAppKey has a setter but no getter and is read through the field.
     */
    public String userId;
    public String token;
    public String identity;
    public String serverSite;
    public String account;
    public String userNick;
    public String userAvatarUrl;
    public String aliyunAppKey;

    public UserInfoBean() {
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them; because all are strings, a
     * misordered read gives no error and silently swaps values, such as token and identity.
     */
    protected UserInfoBean(Parcel in) {
        userId = in.readString();
        token = in.readString();
        identity = in.readString();
        serverSite = in.readString();
        account = in.readString();
        userNick = in.readString();
        userAvatarUrl = in.readString();
        aliyunAppKey = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, so its name and modifiers must
     * not change.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getIdentity() {
        return identity;
    }

    public String getServerSite() {
        return serverSite;
    }

    public String getToken() {
        return token;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAliyunAppKey(String aliyunAppKey) {
        this.aliyunAppKey = aliyunAppKey;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is userId, token, identity, serverSite, account, userNick, userAvatarUrl,
     * aliyunAppKey; any field added must be appended here and read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(identity);
        dest.writeString(serverSite);
        dest.writeString(account);
        dest.writeString(userNick);
        dest.writeString(userAvatarUrl);
        dest.writeString(aliyunAppKey);
    }
}
