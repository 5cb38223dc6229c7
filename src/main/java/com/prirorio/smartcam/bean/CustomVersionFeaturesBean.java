/*
 * Holds the feature switches of one branded app build as booleans with plain getters and setters,
 * and declares bit flags naming the builds. Each flag is a distinct power of two, so adding or
 * OR-ing them yields a mask in which one build can be tested with &. The flags and the booleans
 * are separate; no method here links them.
 */
package com.prirorio.smartcam.bean;

/**
 * The features of one branded build of the app. The build flags can be added together to test
 * for any of several builds.
 */
public class CustomVersionFeaturesBean {

    /**
     * Bits 0 to 3 give the values 1, 2, 4 and 8; SEE2_F + GUOFENG is 5, and (5 & GUOFENG) != 0
     * while (5 & FEIXUNKE) == 0. Adding equals OR only while no flag is added twice: 1 + 1 is 2,
     * which would read as FEIXUNKE.
     */
    public static final int SEE2_F = 1;
    public static final int FEIXUNKE = 1 << 1;
    public static final int GUOFENG = 1 << 2;
    public static final int GUOFENG_F = 1 << 3;

    /**
     * Every switch defaults to false until its setter runs.
     */
    private boolean hasYun;
    private boolean has4G;
    private boolean hasOtherLogin;
    private boolean hasLoginWechat;
    private boolean hasLoginOneTouch;
    private boolean hasLoginVerifyCode;
    private boolean hasAppShareFriend;
    private boolean hasDirectConnect;
    private boolean hasWifiDirectConnect;
    /** Whether the build offers the debug mode at all. */
    private boolean debugModelOpen;
    /** Whether the debug mode (log collection) is on. */
    private boolean debugModel;

    /**
     * Does not consult debugModelOpen; the two flags are stored and read independently.
     */
    public boolean isDebugModel() {
        return debugModel;
    }

    public boolean isDebugModelOpen() {
        return debugModelOpen;
    }

    public boolean isHas4G() {
        return has4G;
    }

    public boolean isHasAppShareFriend() {
        return hasAppShareFriend;
    }

    public boolean isHasDirectConnect() {
        return hasDirectConnect;
    }

    public boolean isHasLoginOneTouch() {
        return hasLoginOneTouch;
    }

    public boolean isHasLoginVerifyCode() {
        return hasLoginVerifyCode;
    }

    public boolean isHasLoginWechat() {
        return hasLoginWechat;
    }

    public boolean isHasOtherLogin() {
        return hasOtherLogin;
    }

    public boolean isHasWifiDirectConnect() {
        return hasWifiDirectConnect;
    }

    public boolean isHasYun() {
        return hasYun;
    }

    public void setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public void setDebugModelOpen(boolean debugModelOpen) {
        this.debugModelOpen = debugModelOpen;
    }

    public void setHas4G(boolean has4G) {
        this.has4G = has4G;
    }

    public void setHasAppShareFriend(boolean hasAppShareFriend) {
        this.hasAppShareFriend = hasAppShareFriend;
    }

    public void setHasDirectConnect(boolean hasDirectConnect) {
        this.hasDirectConnect = hasDirectConnect;
    }

    public void setHasLoginOneTouch(boolean hasLoginOneTouch) {
        this.hasLoginOneTouch = hasLoginOneTouch;
    }

    public void setHasLoginVerifyCode(boolean hasLoginVerifyCode) {
        this.hasLoginVerifyCode = hasLoginVerifyCode;
    }

    public void setHasLoginWechat(boolean hasLoginWechat) {
        this.hasLoginWechat = hasLoginWechat;
    }

    public void setHasOtherLogin(boolean hasOtherLogin) {
        this.hasOtherLogin = hasOtherLogin;
    }

    public void setHasWifiDirectConnect(boolean hasWifiDirectConnect) {
        this.hasWifiDirectConnect = hasWifiDirectConnect;
    }

    public void setHasYun(boolean hasYun) {
        this.hasYun = hasYun;
    }
}
