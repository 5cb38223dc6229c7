// Stand-in for the Aliyun IoT SDK (account): signs in to the in-process cloud (InMemoryCloud)
// with the auth code the app's own server issued, and signs out. Results arrive on the main looper.
package com.aliyun.iot.aep.sdk.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public class LoginBusiness {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void authCodeLogin(final String authCode, final ILoginCallback callback) {
        final boolean signedIn = !TextUtils.isEmpty(authCode) && InMemoryCloud.getInstance().signIn(authCode);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    callback.onLoginSuccess();
                } else {
                    callback.onLoginFailed(401, "invalid auth code");
                }
            }
        });
    }

    public static void logout(final ILogoutCallback callback) {
        final boolean wasSignedIn = InMemoryCloud.getInstance().signOut();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wasSignedIn) {
                    callback.onLogoutSuccess();
                } else {
                    callback.onLogoutFailed(401, "not signed in");
                }
            }
        });
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserInfo getUserInfo() {
        return InMemoryCloud.getInstance().userInfo();
    }
}
