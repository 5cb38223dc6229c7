// Stand-in for the Aliyun IoT SDK (account): result of a sign-out.
package com.aliyun.iot.aep.sdk.login;

public interface ILogoutCallback {

    void onLogoutSuccess();

    void onLogoutFailed(int code, String error);
}
