// Stand-in for the Aliyun device-center SDK: adds a camera stand-in (CloudCamera). On the hotspot
// path (link type ForceAliLinkTypeSoftAP) it is the camera whose hotspot the phone has joined: each
// camera that is powered on and bound to nobody offers one (CloudCamera.getApName), named with a
// prefix of the provisioning settings. Until the phone is on one it asks the user to join it
// (SAP_NEED_USER_TO_CONNECT_DEVICE_AP) and watches the phone's Wi-Fi; then it reports provisioning
// under way (onProvisioning) and hands the Wi-Fi settings to that camera, which joins the network
// and registers with the in-process cloud (InMemoryCloud), which issues its bind token, a few
// seconds later. On another link type the camera found near the phone is a new one each time.
// Stages are reported on the main looper; without Wi-Fi settings provisioning times out after 60 s.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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
    private static final String SOFT_AP = "ForceAliLinkTypeSoftAP";
    /** How long a camera takes, given the Wi-Fi settings, to join that network and register. */
    private static final long JOIN_MS = 5000;

    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private CloudCamera camera;
    private Context context;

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
        this.context = context.getApplicationContext();
        if (!SOFT_AP.equals(device.linkType)) {
            String productKey = device.productKey != null ? device.productKey : CAMERA_PRODUCT_KEY;
            camera = new CloudCamera(productKey, InMemoryCloud.getInstance().newDeviceName());
        }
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
        if (SOFT_AP.equals(device.linkType) && hotspotJoined(config) == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener == current) {
                        current.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
                    }
                }
            });
        }
        // The phone's Wi-Fi is watched until it is on a camera's hotspot (at once on another link type).
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != current) {
                    return;
                }
                if (SOFT_AP.equals(device.linkType)) {
                    camera = hotspotJoined(config);
                }
                if (camera == null) {
                    mainHandler.postDelayed(this, 500);
                    return;
                }
                current.onProvisioning();
                final CloudCamera found = camera;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != current) {
                            return;
                        }
                        found.joinWifi(ssid, password);
                        DeviceInfo result = new DeviceInfo();
                        result.productKey = found.getProductKey();
                        result.deviceName = found.getDeviceName();
                        result.protocolVersion = device.protocolVersion;
                        result.linkType = device.linkType;
                        result.regionInfo = device.regionInfo;
                        result.token = InMemoryCloud.getInstance().registerCamera(found);
                        stopAddDevice();
                        if (SOFT_AP.equals(result.linkType) && !config.ignoreSoftAPRecoverWiFi) {
                            current.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI);
                        }
                        current.onProvisionedResult(true, result, null);
                    }
                }, JOIN_MS);
            }
        });
    }

    public void stopAddDevice() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        camera = null;
    }

    /** The camera offering the hotspot that the phone is on, if its name has a prefix of the settings. */
    private CloudCamera hotspotJoined(ProvisionConfigParams config) {
        WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        String joined = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        for (CloudCamera found : InMemoryCloud.getInstance().unboundOnline()) {
            if (found.getApName().equals(joined) && apMatches(config, joined)) {
                return found;
            }
        }
        return null;
    }

    private boolean apMatches(ProvisionConfigParams config, String apName) {
        if (config.deviceApPrefixList == null || config.deviceApPrefixList.isEmpty()) {
            return true;
        }
        for (String prefix : config.deviceApPrefixList) {
            if (apName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
