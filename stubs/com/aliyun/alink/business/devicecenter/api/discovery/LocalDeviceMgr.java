// Stand-in for the Aliyun device-center SDK: gets the bind token of a provisioned camera from the
// in-process cloud (InMemoryCloud); the result arrives on the main looper.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;

public class LocalDeviceMgr {

    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void getDeviceToken(Context context, String productKey, String deviceName, long timeout, long interval,
                               final IOnDeviceTokenGetListener listener) {
        // Only a camera that is on line answers on the network.
        CloudCamera camera = InMemoryCloud.getInstance().cameraOf(deviceName);
        final String token = camera != null && camera.isOnline() ? InMemoryCloud.getInstance().tokenOf(productKey, deviceName) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    listener.onSuccess(token);
                } else {
                    listener.onFail("no device " + productKey + "/" + deviceName + " on the local network");
                }
            }
        });
    }
}
