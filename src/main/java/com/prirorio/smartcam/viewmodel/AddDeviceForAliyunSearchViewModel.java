/*
 * Each device goes through addDevice, which asks LocalDeviceMgr for the device's bind token. On
 * success the token goes to DeviceListController.addDeviceForToken with this object as the
 * callback, so the bind reply comes back into CallBack as 65672. On failure the reason is reported
 * at once. No state is kept between calls, so several adds can run side by side, and results are
 * told apart only by their product key and device name.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.AddSearchDeviceResultBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

/**
 * Adds devices found by the LAN search: the device's bind token is fetched locally, then the
 * device is bound to the account with it. Every device ends with one 65544 to "AddDeviceAliyunSearch"
 * (arg1 0 bound, 1 failed) carrying its product key, device name and error text.
 */
public class AddDeviceForAliyunSearchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "AddDeviceAliyunSearch";

    @Override
    public void CallBack(Message msg) {
        // Only bind replies are handled; any other code passed to this callback is dropped.
        if (msg.what != 65672) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
        // Product key and device name are read back from the request that was sent, so the result
        // names the right device; with no request both are empty.
        String pk = request == null ? "" : (String) request.getParams().get("productKey");
        String dn = request == null ? "" : (String) request.getParams().get("deviceName");
        if (msg.arg1 == 0) {
            sendResult(0, pk, dn, "");
        } else {
            String error = "";
            // The error arrives either as plain text or as a response object whose localized
            // message is used; any other type leaves the text empty.
            Object object = bundle.get("error_msg");
            if (object instanceof String) {
                error = (String) object;
            } else if (object instanceof AliyunIoTResponse) {
                error = ((AliyunIoTResponse) object).getLocalizedMsg();
            }
            sendResult(1, pk, dn, error);
        }
    }

    private void sendResult(int result, String pk, String dn, String error) {
        // The outcome travels in arg1; arg2 is always 0.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65544, result, 0, new AddSearchDeviceResultBean(pk, dn, error)));
    }

    public void addDevice(final String productKey, final String deviceName) {
        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), productKey, deviceName, 60000, 5000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String token) {
                DeviceListController.getInstance().addDeviceForToken(deviceName, productKey, token, AddDeviceForAliyunSearchViewModel.this);
            }

            @Override
            public void onFail(String reason) {
                // A token failure is reported with the listener's reason and never reaches
                // CallBack.
                sendResult(1, productKey, deviceName, reason);
            }
        });
    }

    /**
     * Nothing is held between calls, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
