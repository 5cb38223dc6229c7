/*
 * Holds a third-party login reply and turns it into an AuthCodeBean for the rest of the login
 * flow. creatAuthCodeBean does not look at status, so the caller has to read getStatus first and
 * decide whether the login data is usable. The bean also crosses components as a parcel, with
 * status first and the six strings after it in field order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of a third-party (e.g. WeChat) login. status 1 means the third-party account still has to
 * be bound; otherwise the reply carries the same login data as an AuthCodeBean, and account is
 * empty when no app account is linked yet.
 */
public class LoginThirdParty implements Parcelable {

    /**
     * An int, so a reply without status leaves 0, which falls in the not-status-1 case.
     */
    private int status;
    private String account;
    private String authCode;
    private String identityId;
    private String userId;
    private String token;
    private String serverSite;

    public LoginThirdParty() {
    }

    /**
     * Reads in the order writeToParcel writes; both sides must change together.
     */
    protected LoginThirdParty(Parcel in) {
        status = in.readInt();
        account = in.readString();
        authCode = in.readString();
        identityId = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
    }

    public static final Creator<LoginThirdParty> CREATOR = new Creator<LoginThirdParty>() {
        @Override
        public LoginThirdParty createFromParcel(Parcel in) {
            return new LoginThirdParty(in);
        }

        @Override
        public LoginThirdParty[] newArray(int size) {
            return new LoginThirdParty[size];
        }
    };

    /**
     * Copies the login data into a new AuthCodeBean; the caller sets its location.
     */
    public AuthCodeBean creatAuthCodeBean() {
        // Creates a new bean on each call and copies the six strings as they are, nulls included;
        // status is not copied.
        AuthCodeBean authCodeBean = new AuthCodeBean();
        authCodeBean.setAuthCode(authCode);
        authCodeBean.setIdentityId(identityId);
        authCodeBean.setUserId(userId);
        authCodeBean.setToken(token);
        authCodeBean.setServerSite(serverSite);
        authCodeBean.setAccount(account);
        return authCodeBean;
    }

    public String getAccount() {
        return account;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getServerSite() {
        return serverSite;
    }

    public int getStatus() {
        return status;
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

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public void setStatus(int status) {
        this.status = status;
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
        // Order must match the Parcel constructor.
        dest.writeInt(status);
        dest.writeString(account);
        dest.writeString(authCode);
        dest.writeString(identityId);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
    }
}
