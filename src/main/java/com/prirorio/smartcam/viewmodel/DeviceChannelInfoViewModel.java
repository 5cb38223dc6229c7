/*
 * Fetches the details of one NVR channel's child device by sending a TransControlv2 service call
 * through DeviceListController, then forwards the answer to "DeviceChannelInfoFragement". While
 * the call runs, a loading dialog is shown via "MainAcitivty". CallBack closes the dialog before
 * it handles the result, so every reply with this code dismisses it.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.bean.TransControlV2NVRBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.OSDUtil;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Viewmodel设备通道详情页面
 */
public class DeviceChannelInfoViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject result = (ParcelablePoolObject)msg.obj;
        Bundle data = result.getData();
        switch (msg.what) {
            case 65686:
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                        Message.obtain(null,65593,Integer.valueOf(65686)));
                // The open and close messages here carry 65686 as an Integer obj rather than in
                // arg1. A failed call and a success without a bean both end in the same
                // connection-hint toast; only a present bean reaches the fragment.
                if (msg.arg1 != 0){
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(
                            R.string.please_check_whether_channel_device_connected_properly));
                }else {
                    NVRChildDeviceInfoBean nvrChildDeviceInfoBean = (NVRChildDeviceInfoBean) data.getParcelable("success_msg");
                    if (nvrChildDeviceInfoBean != null){
                        LiveDataBusController.getInstance().sendBusMessage("DeviceChannelInfoFragement", Message.obtain(null,
                                65686,0,0,nvrChildDeviceInfoBean));
                    }else{
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(
                                R.string.please_check_whether_channel_device_connected_properly));
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Nothing to clear; the class holds no fields.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getNVRChildDeviceInfo(DeviceInfoBean deviceInfoBean){
        // The request bean is built from the device's channel number, then converted through Gson
        // text into a JSONObject, the form aliyunService takes.
        TransControlV2NVRBean transControlV2NVRBean = OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(deviceInfoBean.getChannelNo());
        try {
            Gson gson = new Gson();
            String json = gson.toJson(transControlV2NVRBean);
            JSONObject jsonObject = new JSONObject(json);
            // The loading message follows the call inside the try, so a JSON conversion failure
            // sends nothing and shows no dialog.
            DeviceListController.getInstance().aliyunService(65686,
                    deviceInfoBean.getDeviceId(), "TransControlv2",jsonObject,this);
            //显示LoadingDialog
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null,65592,Integer.valueOf(65686)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
