/*
 * Holds the app server's login result, filled by fastjson and passed between components as a
 * Parcelable. All seven fields are strings. The Parcel constructor reads them in exactly the order
 * writeToParcel writes them, so the two lists must change together.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of the app server login: the auth code for the cloud login and the account's details,
 * as fastjson reads them. location is the country domain of the account.
 */
public class AuthCodeBean implements Parcelable {

    private String authCode;
    private String identityId;
    private String location;
    private String userId;
    private String token;
    private String serverSite;
    private String account;

    /**
     * fastjson needs this no-arg constructor to create the object before it calls the setters.
     */
    public AuthCodeBean() {
    }

    /**
     * Parcel strings are read by position. Inserting or reordering a field on one side only would
     * shift every later value into the wrong field.
     */
    protected AuthCodeBean(Parcel in) {
        authCode = in.readString();
        identityId = in.readString();
        location = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
        account = in.readString();
    }

    public static final Creator<AuthCodeBean> CREATOR = new Creator<AuthCodeBean>() {
        @Override
        public AuthCodeBean createFromParcel(Parcel in) {
            return new AuthCodeBean(in);
        }

        @Override
        public AuthCodeBean[] newArray(int size) {
            return new AuthCodeBean[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getLocation() {
        return location;
    }

    public String getServerSite() {
        return serverSite;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the constructor above. A null field is written as a null
        // string and read back as null.
        dest.writeString(authCode);
        dest.writeString(identityId);
        dest.writeString(location);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
        dest.writeString(account);
    }
}
