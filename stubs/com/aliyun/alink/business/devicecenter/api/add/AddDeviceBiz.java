// Stand-in for the Aliyun device-center SDK: adds a camera stand-in (CloudCamera). The camera
// found near the phone is a new one each time; given the Wi-Fi settings it joins the network and
// registers with the in-process cloud (InMemoryCloud), which issues its bind token. Stages are
// reported on the main looper; without Wi-Fi settings provisioning times out after 60 s.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;

public class AddDeviceBiz {

    /** Product of the camera stand-in when the device to add names none: the app's IPC product. */
    private static final String CAMERA_PRODUCT_KEY = "a1O9RaKCB4A";
    private static final long DEFAULT_TIMEOUT_MS = 60000;

    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private CloudCamera camera;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            IAddDeviceListener current = listener;
            stopAddDevice();
            if (current != null) {
                current.onProvisionedResult(false, null, new DCErrorCode("101615", "timeout"));
            }
        }
    };

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo deviceInfo) {
        device = deviceInfo;
    }

    public void startAddDevice(Context context, final IAddDeviceListener addDeviceListener) {
        stopAddDevice();
        if (device == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    addDeviceListener.onPreCheck(false, new DCErrorCode("101600", "no_device"));
                }
            });
            return;
        }
        listener = addDeviceListener;
        String productKey = device.productKey != null ? device.productKey : CAMERA_PRODUCT_KEY;
        camera = new CloudCamera(productKey, InMemoryCloud.getInstance().newDeviceName());
        mainHandler.postDelayed(timeout, DEFAULT_TIMEOUT_MS);
        post(new Runnable() {
            @Override
            public void run() {
                addDeviceListener.onPreCheck(true, null);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == addDeviceListener) {
                    addDeviceListener.onProvisionPrepare(1);
                }
            }
        });
    }

    /** Hands the Wi-Fi settings to the camera; timeoutSeconds bounds the rest of provisioning. */
    public void toggleProvision(final String ssid, final String password, int timeoutSeconds) {
        final IAddDeviceListener current = listener;
        if (current == null) {
            return;
        }
        mainHandler.removeCallbacks(timeout);
        mainHandler.postDelayed(timeout, timeoutSeconds * 1000L);
        final ProvisionConfigParams config = ProvisionConfigCenter.getInstance().getProvisionConfiguration();
        if ("ForceAliLinkTypeSoftAP".equals(device.linkType) && !apMatches(config)) {
            post(new Runnable() {
                @Override
                public void run() {
                    current.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
                }
            });
            return;
        }
        final CloudCamera found = camera;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != current) {
                    return;
                }
                current.onProvisioning();
                found.joinWifi(ssid, password);
                DeviceInfo result = new DeviceInfo();
                result.productKey = found.getProductKey();
                result.deviceName = found.getDeviceName();
                result.protocolVersion = device.protocolVersion;
                result.linkType = device.linkType;
                result.regionInfo = device.regionInfo;
                result.token = InMemoryCloud.getInstance().registerCamera(found);
                stopAddDevice();
                if ("ForceAliLinkTypeSoftAP".equals(result.linkType) && !config.ignoreSoftAPRecoverWiFi) {
                    current.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI);
                }
                current.onProvisionedResult(true, result, null);
            }
        });
    }

    public void stopAddDevice() {
        mainHandler.removeCallbacks(timeout);
        listener = null;
        camera = null;
    }

    private boolean apMatches(ProvisionConfigParams config) {
        if (config.deviceApPrefixList == null || config.deviceApPrefixList.isEmpty()) {
            return true;
        }
        for (String prefix : config.deviceApPrefixList) {
            if (camera.getApName().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
