package com.aliyun.aiot.lv.netdetect.task;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import org.json.JSONObject;

/** A signed-in account with one camera bound to it, as after adding a camera in the app. */
final class CloudFixture {

    static String boundCamera() throws Exception {
        InMemoryCloud cloud = InMemoryCloud.getInstance();
        cloud.signIn("detect-user");
        CloudCamera camera = new CloudCamera("a1O9RaKCB4A", cloud.newDeviceName());
        camera.joinWifi("home", "secret");
        String token = cloud.registerCamera(camera);
        IoTResponse bound = cloud.handle(new IoTRequestBuilder().setPath("/awss/token/user/bind")
                .addParam("productKey", camera.getProductKey())
                .addParam("deviceName", camera.getDeviceName())
                .addParam("token", token).build());
        return ((JSONObject) bound.getData()).getString("iotId");
    }
}
