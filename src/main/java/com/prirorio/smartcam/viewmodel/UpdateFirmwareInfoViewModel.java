/*
 * Sends firmware upgrade commands for a device through DeviceListController and relays every reply
 * to the "UpdateFirmwareInfoFragment" bus channel. Each request method tags its call with a code,
 * and CallBack switches on that code when the result returns, with arg1 giving the outcome and the
 * bundle holding "success_msg" or "error_msg". Most requests post a 65592 message carrying their
 * code, and CallBack answers with 65593 for the same code; the polls 20585, 20587 and 65637 post
 * neither. Reading the child upgrade status loops: a 20583 or 20587 reply with check status 0
 * triggers a 20587 re-query, and only a nonzero status reaches the fragment.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.FirmwareChildProgressBean;
import com.prirorio.smartcam.bean.FirmwareChildSupportBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFirmwareInfoViewModel extends BaseFragmentViewModel implements HttpResultCallBack{
    /**
     * The class holds no fields, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // obj must be a ParcelablePoolObject. Some cases treat arg1 0 as success, and others treat
        // arg1 1 as failure.
        ParcelablePoolObject parcelableData = (ParcelablePoolObject)msg.obj;
        Bundle bundle = parcelableData.getData();
        switch (msg.what){
            //固件更新
            case 20584:
                // Answers the 65592 message posted by firmwareUpgradeStart before the outcome is
                // checked.
                LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    FirmwareChildProgressBean uploadBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, msg.arg1, 0 , uploadBean));
                } else {
                    AliyunIoTResponse data = bundle.getParcelable("error_msg");
                    // A failure with no AliyunIoTResponse returns without a toast, and the
                    // fragment gets no failure message.
                    if(data == null) return;
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), data);
                }
                break;
            // getFirmwareChildInfo posted 65592 for 20583, so its reply clears that notice first
            // and is then handled like 20587.
            case 20583:
                LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65593, msg.what, 0));
            case 20587:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean supportBean = bundle.getParcelable("success_msg");
                    // 状态为0时重新查询
                    if (supportBean.getCheckStatus().intValue() == 0) {
                        // The re-query is sent with the "iotId" string from the reply bundle.
                        // getFirmwareChildInfo2 posts no 65592, so repeated polls add no messages.
                        getFirmwareChildInfo2(bundle.getString("iotId"));
                    } else {
                        // Only a nonzero check status is forwarded. A failed 20583 or 20587 reply
                        // forwards nothing, although 20583 has already posted its 65593 above.
                        LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, msg.arg1, 0 , supportBean));
                    }
                }
                break;
            case 20585: //进行固件子设备更新开始
                // Only arg1 1 counts as failure here, so any other value, for example 2, takes the
                // success branch.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse data = bundle.getParcelable("error_msg");
                    if(data != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), data.getLocalizedMsg());
                    }
                    // The failure is still forwarded, with a null obj, so the fragment can react
                    // even when no error payload came back.
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 1, 0 , null));
                } else {
                    FirmwareChildProgressBean uploadBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 0, 0 , uploadBean));
                }
                break;
            //固件升级请求
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    // For this request the error is read as a String and passed to the fragment as
                    // obj, not shown as a toast.
                    String error = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 1, 0 , error));
                } else {
                    FirmwareUpgradeBean uploadBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 0, 0 , uploadBean));
                }
                break;
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    AliyunIoTResponse data = bundle.getParcelable("error_msg");
                    // data is null-checked here, as in case 20585.
                    if(data != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), data.getLocalizedMsg());
                    }
                    // Failure is forwarded with what 65636 and arg1 1 and no obj; on success the
                    // FirmwareUpgradeCheckBean is attached.
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean uploadBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 0, 0 , uploadBean));
                }
                break;
            case 65637:
                if (msg.arg1 == 1) {
                    // The error payload is read but not passed on; the fragment gets what 65637
                    // with arg1 1 and a null obj.
                    AliyunIoTResponse data = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 1, 0 , null));
                } else {
                    FirmwareUpgradeProgressBean uploadBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 0, 0 , uploadBean));
                }
                break;
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The success payload is forwarded as it comes, with no cast.
                    LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, msg.what, 0, 0 , bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse data = bundle.getParcelable("error_msg");
                    if(data == null) return;
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), data);
                }
                break;

        }
    }

    /**
     * 升级结果查询
     * @param deviceId 设备id
     */
    public void getFirmwareChildInfo(String deviceId) {
        try {
            JSONObject params = new JSONObject();
            // Method 2 asks "ChanIsUpgrade" for the status; the same Method and service are used
            // by getFirmwareChildInfo2.
            params.put("Method",2);
            // The 65592 notice is sent whether or not the request was accepted, unlike the linkage
            // view models. Its reply 20583 clears it in CallBack.
            DeviceListController.getInstance().aliyunService(20583, deviceId, "ChanIsUpgrade", params, this);
            LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65592, 20583, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取子设备升级进度 重新修正是否可以更新
     * @param deviceId 设备id
     */
    public void getFirmwareChildInfo2(String deviceId) {
        // Sends the same query as getFirmwareChildInfo under code 20587 and posts no 65592,
        // because CallBack sends no 65593 for 20587.
        try {
            JSONObject params = new JSONObject();
            params.put("Method",2);
            DeviceListController.getInstance().aliyunService(20587, deviceId, "ChanIsUpgrade", params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始升级
     * @param deviceId 设备id
     */
    public void firmwareUpgradeStart(String deviceId) {
        try {
            JSONObject params = new JSONObject();
            // Method 2 on "ChanStartUpgrade" starts the upgrade;
            // deviceFirmwareChildUpgradeProgress sends Method 1 to the same service.
            params.put("Method",2);
            DeviceListController.getInstance().aliyunService(20584, deviceId, "ChanStartUpgrade", params, this);
            LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65592, 20584, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始更新子设备
     * @param deviceId 设备id
     */
    public void deviceFirmwareChildUpgradeProgress(String deviceId) {
        try {
            JSONObject params = new JSONObject();
            params.put("Method",1);
            // Reply code 20585 posts no 65593 in CallBack, so no 65592 is posted here.
            DeviceListController.getInstance().aliyunService(20585, deviceId, "ChanStartUpgrade", params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备固件升级信息检测
     * @param deviceId 设备id
     * @param version 版本
     * @param buildDate 创建时间
     * @param fileSize 文件尺寸
     * @param md5 md5码
     * @param firmwareUrl 升级文件url
     */
    public void deviceFirmwareUpgradeCheck(String deviceId,String version,String buildDate,int fileSize,String md5 ,String firmwareUrl) {
        JSONObject params = new JSONObject();
        try {
            // All five values go into the "UpgradeFirmware" payload; the 65592 message for 65636
            // is then posted whether or not the call was accepted.
            params.put("Version",version);
            params.put("BuildDate",buildDate);
            params.put("FileSize",fileSize);
            params.put("Md5",md5);
            params.put("FirmwareUrl",firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, deviceId, "UpgradeFirmware", params, this);
            LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求升级结果
     */
    public void deviceFirmwareUpgradeProgress(String deviceId) {
        try {
            // Sends null params and posts no 65592; CallBack's 65637 case likewise posts no 65593.
            DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对磁盘信息进行获取
     */
    public void getDiskInfoForUpdata(String deviceId,String rentmoteUrl ,String name , int fileSize) {
        JSONObject params = new JSONObject();
        try {
            // Builds the "TransControlv2" payload with TransUrl taken from rentmoteUrl, PayloadLen
            // from fileSize and Payload from name; only a JSONException is caught, so other
            // exceptions reach the caller.
            params.put("TransType",1);
            params.put("Opt",1);
            params.put("TransUrl",rentmoteUrl);
            params.put("PayloadType",0);
            params.put("PayloadLen",fileSize);
            params.put("Payload",name);
            DeviceListController.getInstance().aliyunService(65685, deviceId, "TransControlv2", params, this);
            LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65592, 65685, 0));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备固件升级请求
     * @param deviceId 设备id
     * @param version 版本
     * @param buildDate 创建时间
     * @param md5 md5码
     * @param firmwareUrl 升级文件url
     */
    public void deviceFirmwareUpgradeRequest(String deviceId,String version,String buildDate,String md5 ,String firmwareUrl) {
        // The request goes through the controller's own method rather than aliyunService. The
        // 65592 message carries 65635, the code that CallBack's upgrade request case answers with
        // 65593.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceId,version,buildDate,md5,firmwareUrl,this);
        LiveDataBusController.getInstance().sendBusMessage("UpdateFirmwareInfoFragment",Message.obtain(null, 65592, 65635, 0));
    }
}
