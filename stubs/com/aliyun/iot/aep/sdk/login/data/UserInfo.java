// Stand-in for the Aliyun IoT SDK (account): the signed-in user as the SDK reports it.
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {

    public String userAvatarUrl;
}
