/*
 * Runs the cloud service screen's network work: it fetches the device's cloud info, the 4G card's
 * data flow and a payment page URL from the app backend, and reads or sets the cloud recording
 * switch through Aliyun IoT API calls. Backend requests put a JSON string under httpRequest in a
 * pooled Bundle and go through Model.request. Switch requests put an AliyunIoTRequest parcel under
 * that class name and go through Model.requestAliyun. Replies come back into CallBack, keyed by
 * the msg.what the request used, and are forwarded to "CloudServiceFragment" over the LiveDataBus
 * or shown as toasts. The two 4G requests share one signing scheme: lower-cased parameter names go
 * into a map that CardFor4GUtil.getSign turns into the Signature field.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.H5PayURL;
import com.prirorio.smartcam.bean.YunInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.CardFor4GUtil;
import com.prirorio.smartcam.util.EncryptionUtil3;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云服务 页面业务逻辑处理
 */
public class CloudServiceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject result = (ParcelablePoolObject) msg.obj;
        Bundle data = result.getData();
        switch (msg.what) {
            case 20579:
               /**
                *从App后台服务获取云信息回调
                **/
                if (msg.arg1 != 0) {
                    // On failure only the status codes are forwarded, with no payload. Success
                    // adds the YunInfoBean as obj, so the fragment must check arg1 before using
                    // obj.
                    LiveDataBusController.getInstance().sendBusMessage(
                            "CloudServiceFragment",
                            Message.obtain(null, 20579, msg.arg1, msg.arg2));
                } else {
                    YunInfoBean yunInfoBean = (YunInfoBean) data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(
                            "CloudServiceFragment",
                            Message.obtain(null, 20579, msg.arg1, msg.arg2, yunInfoBean));
                }
                break;
            case 20753:
                /**
                 * 从App后台查询卡流量回调
                 * */
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage(
                        "MainAcitivty",
                        Message.obtain(null, 65593, 20753, 0));
                // error_msg is shown directly when it is a String. Otherwise it is treated as an
                // AliyunIoTResponse, and that response's localized message is shown.
                if (msg.arg1 != 0) {
                    Object error_msg = data.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                } else {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) data.getParcelable("success_msg");
                    // The device id is taken from the iotId key that queryFlow writes into the
                    // request Bundle, so the reply Bundle must still hold that key.
                    card4GFlowInfoBean.setIotId(data.getString("iotId"));
                    LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment",
                            Message.obtain(null, 20753, 0, 0, card4GFlowInfoBean));
                }
                break;
            case 20754:
                /*从App后台获取Pay H5 URL回调*/
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                        Message.obtain(null, 65593, 20754, 0));
                // Error handling is the same as for the flow query. On success the H5PayURL parcel
                // is passed on unchanged.
                if (msg.arg1 != 0) {
                    Object error_msg = data.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                } else {
                    H5PayURL h5PayURL = (H5PayURL) data.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment",
                            Message.obtain(null, 20754, 0, 0, h5PayURL));
                }
                break;
            case 20616:
                /**获取云通服务开启状态，回调
                 */
                if (msg.arg1 != 0){
                    //获取失败
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),
                            SeeApplication.getResourcesContext().getResources().
                                    getString(R.string.failed_get_cloud_storage_control_status));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)data.getParcelable("success_msg");
                    try {
                        // The switch state is read from the JSON text in the response's data:
                        // switchOn true becomes 1 and false becomes 2, sent as arg2. If the key is
                        // absent, nothing is sent and no toast appears. Unparsable JSON shows the
                        // failure toast.
                        JSONObject jsonObject = new JSONObject(aliyunIoTResponse.getData());
                        if (jsonObject.has("switchOn")){
                            boolean flag = jsonObject.getBoolean("switchOn");
                            int state = 2;
                            if (flag){
                                state = 1;
                            }
                            LiveDataBusController.getInstance().sendBusMessage(
                                    "CloudServiceFragment",
                                    Message.obtain(null,20616,msg.arg1,state));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),
                                SeeApplication.getResourcesContext().getResources().
                                        getString(R.string.failed_get_cloud_storage_control_status));
                    }
                }
                break;
            case 20617:
                /**设置云通服务开启状态，回调
                 */
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("CloudServiceFragment",
                        Message.obtain(null,65593,20617,0));
                if (msg.arg1 != 0){
                    //设置失败
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),
                            SeeApplication.getResourcesContext().getResources().
                                    getString(R.string.failed_set_cloud_storage_control_state));
                }else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse)data.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest)data.getParcelable("AliyunIoTRequest");
                    // The new state comes from the request that setYunOpen stored, not from the
                    // response. It is reported only when the response code is 200 and the request
                    // held switchOn. For example, setYunOpen(id, false) with a 200 reply sends
                    // 20617 with arg2 2. Any other code shows the failure toast.
                    if (aliyunIoTResponse.getCode() == 200 && aliyunIoTRequest.getParams().get("switchOn") != null){
                        boolean flag = (boolean)aliyunIoTRequest.getParams().get("switchOn");
                        int status = 2;
                        if (flag){
                            status = 1;
                        }
                        LiveDataBusController.getInstance().sendBusMessage(
                                "CloudServiceFragment",
                                Message.obtain(null,20617,msg.arg1,status));
                    }else{
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),
                                SeeApplication.getResourcesContext().getResources().
                                        getString(R.string.failed_set_cloud_storage_control_state));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取4G URL
     */
    public boolean get4gURL(DeviceInfoBean deviceInfoBean) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle data = parcelablePoolObject.getData();
            // The timestamp is in whole seconds, e.g. 12,345,678 ms becomes 12345. The same
            // timestamp and nonce are reused in the signed map and in the body.
            long timestamp = System.currentTimeMillis() / 1000;
            String Nonce = EncryptionUtil3.creatRandom();
            String ccid = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID();
            JSONObject jsonObject = new JSONObject();
            //参与签名的参数
            HashMap<String,String > png = new HashMap<>();
            // Keys are lower-cased before signing, e.g. factoryId becomes factoryid, while the
            // JSON body keeps the mixed-case names.
            png.put("Timestamp".toLowerCase(),""+timestamp);
            png.put("Nonce".toLowerCase(),Nonce);
            // An empty customer ID is signed and sent as 000, and an empty network type as CHN-CT.
            // The body repeats these defaults, so it carries the same values that were signed.
            png.put("factoryId".toLowerCase(),TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID())?"000":deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            png.put("ccid".toLowerCase(),ccid);
            png.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
            png.put("netType".toLowerCase(),TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo())?"CHN-CT":deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo());
            // The package name and the access secret take part in the signature but are not placed
            // in the request body.
            png.put("AccessSecret".toLowerCase(),
                    "YOUR_ACCESS_SECRET");
            String sign = CardFor4GUtil.getSign(png);
            jsonObject.put("Timestamp",timestamp);
            jsonObject.put("Signature",sign);
            jsonObject.put("Nonce",Nonce);
            jsonObject.put("factoryId",TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID())?"000":deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            jsonObject.put("ccid",ccid);
            jsonObject.put("netType",!TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo())?deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo():"CHN-CT");
            data.putString("httpRequest", jsonObject.toString());

            //显示LoadingDialog
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                    Message.obtain(null, 65592, 20754, 0));
            // The loading message has already been sent; the 20754 case in CallBack closes it. Any
            // exception while building the request, such as a missing LTE config, is swallowed,
            // and the method returns false.
            Message msg = Message.obtain(null, 20754, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(msg, this);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 从App后台获取设备云信息
     * */
    public boolean getYunInfo(String deviceName){
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle data = parcelablePoolObject.getData();

            JSONObject jsonObject = new JSONObject();
            // The current user's id and the device name form the body, and the reply is handled in
            // the 20579 case.
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("deviceName", deviceName);
            data.putString("httpRequest", jsonObject.toString());

            Message msg = Message.obtain(null, 20579, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(msg, this);
            return true;
        }  catch (Exception e) {

        }
        return false;
    }
    /**调用/vision/customer/record/switch/get接口返回开启状态
     * @param iotId 设备iotId
     * */
    public boolean getYunOpen(String iotId){

        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle data = parcelablePoolObject.getData();
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            // The path, API version 1.0.0, HTTPS and iotAuth describe the Aliyun API call. Only
            // the device iotId is passed as a parameter.
            aliyunIoTRequest.setPath("/vision/customer/record/switch/get");
            aliyunIoTRequest.setAPIVersion("1.0.0");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");
            aliyunIoTRequest.getParams().put("iotId",iotId);
            data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            Message msg = Message.obtain(null, 20616, 1, 0, parcelablePoolObject);
            Model.peekInstance().requestAliyun(msg, this);
            return true;
        }catch (Exception e){

        }
        return false;
    }

    /**调用/vision/customer/record/switch/set接口设置开启/关闭状态
     * @param iotId 设备iotId
     * @param switchOn 开关状态，参数为true或false
     * */
    public boolean setYunOpen(String iotId,Boolean switchOn){
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle data = parcelablePoolObject.getData();
            AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
            aliyunIoTRequest.setPath("/vision/customer/record/switch/set");
            aliyunIoTRequest.setAPIVersion("1.0.0");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");
            aliyunIoTRequest.getParams().put("iotId",iotId);
            // switchOn is kept in the request parameters. The 20617 case reads it back from the
            // returned request to report the new state.
            aliyunIoTRequest.getParams().put("switchOn",switchOn);
            data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            Message msg = Message.obtain(null, 20617, 1, 0, parcelablePoolObject);
            Model.peekInstance().requestAliyun(msg, this);
            return true;
        }  catch (Exception e) {

        }
        return false;
    }

    /**
     * 查询4G卡流量信息
     */
    public boolean queryFlow(DeviceInfoBean deviceInfoBean) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle data = parcelablePoolObject.getData();
            long timestamp = System.currentTimeMillis() / 1000;
            String Nonce = EncryptionUtil3.creatRandom();
            String ccid = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID();
            // An empty CCID sends no request and shows no loading dialog. Otherwise the body is
            // signed as in get4gURL, except that the network type has no CHN-CT default.
            if (!TextUtils.isEmpty(ccid)) {
                JSONObject jsonObject = new JSONObject();
                HashMap<String,String > png = new HashMap<>();
                png.put("Timestamp".toLowerCase(),""+timestamp);
                png.put("Nonce".toLowerCase(),Nonce);
                png.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(R.string.application_id));
                png.put("factoryId".toLowerCase(),TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID())?"000":deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
                png.put("ccid".toLowerCase(),ccid);
                png.put("netType".toLowerCase(),deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo());
                png.put("AccessSecret".toLowerCase(),
                        "YOUR_ACCESS_SECRET");
                String sign = CardFor4GUtil.getSign(png);
                jsonObject.put("Timestamp",timestamp);
                jsonObject.put("Signature",sign);
                jsonObject.put("Nonce",Nonce);
                jsonObject.put("factoryId",!TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID())?deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID():"000");
                jsonObject.put("ccid",ccid);
                jsonObject.put("netType",deviceInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo());
                data.putString("httpRequest",jsonObject.toString());
                // Stored next to the request so the 20753 case can tag the flow bean with the
                // device id.
                data.putString("iotId",deviceInfoBean.getDeviceId());

                // Here the request is issued before the loading message, the reverse of the order
                // in get4gURL.
                Message msg = Message.obtain(null, 20753, 1, 0, parcelablePoolObject);
                Model.peekInstance().request(msg, this);

                //显示LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                        Message.obtain(null, 65592, 20753, 0));
            }
            return true;
        }  catch (Exception e) {
        }
        return false;
    }

    /**
     * No fields are held, so nothing needs clearing.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
