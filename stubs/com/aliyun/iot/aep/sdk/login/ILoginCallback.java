// Stand-in for the Aliyun IoT SDK (account): result of a sign-in.
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {

    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
