package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.SearchDnBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the devices found by the automatic search. Each bound device is reported to
 * "AddDeviceForSearchDeviceFragment" under the code given to bindDevice4Search, with a SearchDnBean
 * on success and no object on failure.
 */
public class AddDeviceForSearchDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "AddDeviceForSearchDeviceFragment";

    // Reply code per device name of the binds still running.
    private final Map<String, Integer> pending = new HashMap<>();

    @Override
    public void CallBack(Message msg) {
        // Only bind replies (65544) are handled.
        if (msg.what != 65544) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
        String dn = request == null ? null : (String) request.getParams().get("deviceName");
        sendResult(dn, msg.arg1 == 0);
    }

    private void sendResult(String dn, boolean success) {
        // remove makes each device report at most once; replies for a name not pending, or after a
        // clear, are dropped.
        Integer what = dn == null ? null : pending.remove(dn);
        if (what != null) {
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, what, success ? 0 : 1, 0, success ? new SearchDnBean() : null));
        }
    }

    /**
     * Binds the device with its token; an empty token is first fetched from the device itself.
     */
    public void bindDevice4Search(final AliyunDeviceBean aliyunDeviceBean, String token, int what) {
        // Registered before the bind starts so the reply can find its code; binding the same name
        // again replaces the earlier code.
        pending.put(aliyunDeviceBean.dn, what);
        if (!TextUtils.isEmpty(token)) {
            // A given token is stored on the bean before binding.
            aliyunDeviceBean.token = token;
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean, 0, this);
            return;
        }
        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), aliyunDeviceBean.pk, aliyunDeviceBean.dn, 60000, 5000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String deviceToken) {
                aliyunDeviceBean.token = deviceToken;
                DeviceListController.getInstance().bindDevice(aliyunDeviceBean, 0, AddDeviceForSearchDeviceViewModel.this);
            }

            @Override
            public void onFail(String reason) {
                // A failed token fetch is reported like a failed bind, with no object.
                sendResult(aliyunDeviceBean.dn, false);
            }
        });
    }

    // Results of binds still running when the screen goes are no longer reported.
    @Override
    public void clearDataFor0nDestroyView() {
        pending.clear();
    }
}
