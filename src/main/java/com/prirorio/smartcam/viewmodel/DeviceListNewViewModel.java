/*
 * getDeviceList starts one account device request at a time, guarded by loadingList. Its 69632
 * reply stores the list in DeviceListController and sends, per device, requests for properties,
 * cloud status, share rules and NVR channels. The replies to those come back to CallBack and
 * update the device beans the controller holds. The screen learns of each change by a bus message
 * under its own key. Rename, arm and firmware-progress results are forwarded with arg1 0 on
 * success and 1 on failure, with an error text for rename and arm. sortDeviceList and
 * getFatherDeviceForIot only read the controller's state.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoHasPageResultBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.HttpResultQueryCloud;
import com.prirorio.smartcam.bean.ParameterVerifyBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.EncryptionUtil3;
import com.prirorio.smartcam.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Data of the device list screen ("DeviceListNewFragment"): loads the bound devices and their
 * properties into DeviceListController (69632 when the list is in, 20606 with the error text when
 * it failed, 20562 with the iotId when a device's properties arrived), renames, arms and disarms
 * devices, and sorts lists for display.
 */
public class DeviceListNewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is the bus key of the list screen; one 69632 also goes to the first-name screen's key.
     */
    private static final String TAG = "DeviceListNewFragment";
    // Sort modes of the screen's filter.
    private static final int ON_OFF_LINE_SORT = 1;
    private static final int CLICK_FREQUENCY = 2;
    // Device status reported for an offline device.
    private static final int STATUS_OFFLINE = 3;

    /**
     * This is true from the start of a list request until its 69632 reply arrives or the view is
     * destroyed. While it is true, getDeviceList starts nothing.
     */
    private boolean loadingList;

    @Override
    public void CallBack(Message msg) {
        // The reply rides in a pooled object. On success its bundle holds "success_msg", otherwise
        // "error_msg".
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 69632://设备列表
                // It is cleared first, so a failed load still lets the next getDeviceList start.
                loadingList = false;
                DeviceInfoHasPageResultBean result = null;
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        result = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    }
                }
                // A failed request, no response or empty data all land here. The list already held
                // is passed back with true instead of being replaced.
                if (result == null) {
                    DeviceListController.getInstance().setDeviceList(DeviceListController.getInstance().getDeviceList(), true);
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20606, 0, 0, errorText(bundle.get("error_msg"))));
                    break;
                }
                // A reply without data counts as an empty list, so the stored list becomes empty.
                List<DeviceInfoBean> devices = result.data == null ? new ArrayList<DeviceInfoBean>() : result.data;
                DeviceListController.getInstance().setDeviceList(devices, false);
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 69632));
                // The first-name screen of a just-added device looks for it in the new list.
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceEditNameForFirstFragment", Message.obtain(null, 69632));
                // Each device gets its own requests. Their replies come back in no set order, and
                // each one updates only its own device.
                for (DeviceInfoBean device : devices) {
                    DeviceListController.getInstance().getDeviceProperty(device.getDeviceId(), this);
                    // queryHasCloud needs a signed-in user, which getDeviceList checked before
                    // starting this load.
                    queryHasCloud(device);
                    // A shared device's rule is at hand for its pages (play, alarm, its rule page).
                    if (device.getOwned() != 1) {
                        requestShareRule(device.getDeviceId());
                    }
                    // An NVR's channels are its sub-devices, which live view opens.
                    if (device.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                        DeviceListController.getInstance().getChildDevice(device, this);
                    }
                }
                break;
            case 65550://子设备
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    // The parent is known only from the request's iotId param. The channels are
                    // sorted before they get the parent's channel numbers and are stored under it.
                    DeviceInfoHasPageResultBean children = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    String fatherId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    ArrayList<DeviceInfoBean> childList = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(children.data);
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(fatherId, childList);
                    DeviceListController.getInstance().setDeviceChild(fatherId, childList);
                }
                break;
            case 1048688://云存储状态
                // A failed request, a non-zero result code or a missing body leaves the bean as it
                // was and posts nothing.
                HttpResultQueryCloud cloud = msg.arg1 == 0 ? (HttpResultQueryCloud) bundle.getParcelable("success_msg") : null;
                // The iotId comes from the bundle that queryHasCloud filled for the request.
                DeviceInfoBean cloudDevice = DeviceListController.getInstance().getDeviceInfoBean(bundle.getString("iotId"));
                if (cloud != null && cloud.getResultCode() == 0 && cloud.getBody() != null && cloudDevice != null) {
                    // The used value goes into both the cloud flag and the cloud status.
                    cloudDevice.setDevicecloud(cloud.getBody().getUsed());
                    cloudDevice.setDevicepaytype(cloud.getBody().getPayType());
                    cloudDevice.setDeviceCloudStatus(cloud.getBody().getUsed());
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20562, cloudDevice.getDeviceId()));
                }
                break;
            case 65568://设备属性
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    if (response != null && request != null && !TextUtils.isEmpty(response.getData())) {
                        // The Aliyun property JSON is converted into the app's DevicePropertyBean
                        // before it is stored under the requesting iotId.
                        AliyunDevicePropertyBean bean = new Gson().fromJson(response.getData(), AliyunDevicePropertyBean.class);
                        DevicePropertyBean propertyBean = new DevicePropertyBean();
                        propertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(bean);
                        String iotId = (String) request.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(propertyBean, iotId);
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20562, iotId));
                    }
                }
                break;
            case 1048659://布防撤防
                String iotId = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // The new state is read back from the request's items.ArmState, not from the
                    // reply. For example, a request with ArmState 1 stores 1 and posts arg2 0.
                    int state = ((Number) ((java.util.Map<?, ?>) request.getParams().get("items")).get("ArmState")).intValue();
                    DeviceInfoBean infoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // The stored bean changes only if the device and its property bean exist;
                    // 20608 is posted in either case.
                    if (infoBean != null && infoBean.getmDevicePropertyBean() != null) {
                        infoBean.getmDevicePropertyBean().setArmState(state);
                    }
                    // arg2 0 reports "armed", 1 "disarmed".
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20608, 0, state == 1 ? 0 : 1, iotId));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20608, 1, 0, errorText(bundle.get("error_msg"))));
                }
                break;
            case 65545://修改昵称
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // The new nickname is taken from the request params, so the local bean shows
                    // exactly what was sent.
                    DeviceInfoBean infoBean = DeviceListController.getInstance().getDeviceInfoBean((String) request.getParams().get("iotId"));
                    if (infoBean != null) {
                        infoBean.setDeviceNickName((String) request.getParams().get("nickName"));
                    }
                    // 65545 reports the result; 20563 follows on success only.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65545, 0, 0));
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20563));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65545, 1, 0, errorText(bundle.get("error_msg"))));
                }
                break;
            case 65637://固件升级进度
                if (msg.arg1 == 0) {
                    FirmwareUpgradeProgressBean progressBean = bundle.getParcelable("success_msg");
                    // This is forwarded with arg1 0 even when the bundle holds no bean.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65637, 0, 0, progressBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65637, 1, 0));
                }
                break;
        }
    }

    /**
     * A String is returned as it is, and an AliyunIoTResponse as its localized message. Anything
     * else, null included, gives the generic data_error text.
     */
    private static String errorText(Object error) {
        if (error instanceof String) {
            return (String) error;
        } else if (error instanceof AliyunIoTResponse) {
            return ((AliyunIoTResponse) error).getLocalizedMsg();
        }
        return SeeApplication.getResourcesContext().getResources().getString(R.string.data_error);
    }

    /**
     * Reloads the bound devices of the account. False when no load was started, because one is
     * running or no user is signed in.
     */
    public boolean getDeviceList() {
        if (loadingList || UserInfoController.getInstance().getUserInfoBean() == null) {
            return false;
        }
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath("/uc/listBindingByAccount");
        request.setAPIVersion("1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("isSubDevice", false);
        request.getParams().put("pageNo", 1);
        // Only page 1, of up to 128 devices, is requested, and no further page is asked for.
        request.getParams().put("pageSize", 128);
        poolObject.getData().putParcelable("AliyunIoTRequest", request);
        // This is set just before the request goes out. The 69632 reply or
        // clearDataFor0nDestroyView resets it.
        loadingList = true;
        Model.peekInstance().requestAliyun(Message.obtain(null, 69632, 1, 0, poolObject), this);
        return true;
    }

    /**
     * Asks the cloud service whether the device has cloud storage; the reply comes as 1048688
     * with the device's iotId. The sign covers appKey, deviceName and userId in that order.
     */
    private void queryHasCloud(DeviceInfoBean device) {
        // The user is read without a null check. This is reached only from a 69632 reply, after
        // getDeviceList found a user.
        String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
        // The helper returns both the random string it used and the MD5 sign, and both go into the
        // request body.
        ParameterVerifyBean verify = EncryptionUtil3.httParameterMd5(new ArrayList<>(Arrays.asList(StringConstantResource.CLOUD_KEY, device.getDeviceName(), userId)));
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            poolObject.getData().putString("httpRequest", new JSONObject().put("appKey", StringConstantResource.CLOUD_KEY)
                    .put("deviceName", device.getDeviceName()).put("userId", userId)
                    .put("random", verify.randomIndexString).put("sign", verify.md5VerifyString).toString());
            poolObject.getData().putString("iotId", device.getDeviceId());
            Model.peekInstance().request(Message.obtain(null, 1048688, 1, 0, poolObject), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders a copy of dataList: by the list order (default), online devices first, or the most
     * often opened first.
     */
    public List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> dataList, int sort) {
        // A new list is always built, so sorting never reorders the caller's list; null gives an
        // empty list.
        List<DeviceInfoBean> list = dataList == null ? new ArrayList<DeviceInfoBean>() : new ArrayList<>(dataList);
        if (sort == ON_OFF_LINE_SORT) {
            Collections.sort(list, new Comparator<DeviceInfoBean>() {
                @Override
                public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                    // false sorts before true, so devices whose status is not 3 come first.
                    // Collections.sort is stable, so each group keeps its order; for example,
                    // statuses 3, 1, 3, 2 become 1, 2, 3, 3.
                    return Boolean.compare(o1.getStatus() == STATUS_OFFLINE, o2.getStatus() == STATUS_OFFLINE);
                }
            });
        } else if (sort == CLICK_FREQUENCY) {
            // The devices most often opened first; equal counts keep the list order.
            Collections.sort(list, new Comparator<DeviceInfoBean>() {
                @Override
                public int compare(DeviceInfoBean o1, DeviceInfoBean o2) {
                    // Comparing o2 before o1 gives descending counts; for example, counts 2, 5, 0
                    // order as 5, 2, 0.
                    return Integer.compare(DeviceListController.getInstance().getClickCount(o2.getDeviceId()),
                            DeviceListController.getInstance().getClickCount(o1.getDeviceId()));
                }
            });
        }
        return list;
    }

    /**
     * Sends the nickname held in the bean; false if nothing was sent. The reply comes as 65545.
     */
    public boolean editNickName(DeviceInfoBean deviceInfoBean) {
        // The local nickname is set again from the request when the 65545 success arrives.
        return DeviceListController.getInstance().editDeviceName(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceNickName(), this);
    }

    /**
     * The main device iotId belongs to: the device itself, or the main device having it as a
     * channel; null if neither is listed.
     */
    public DeviceInfoBean getFatherDeviceForIot(String iotId) {
        // Only the main devices and their stored channel lists are searched. iotId must not be
        // null, since equals is called on it.
        for (DeviceInfoBean device : DeviceListController.getInstance().getDeviceList()) {
            if (iotId.equals(device.getDeviceId())) {
                return device;
            }
            // A device with no stored channels gives null and is skipped.
            List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(device.getDeviceId());
            if (children != null) {
                for (DeviceInfoBean child : children) {
                    if (iotId.equals(child.getDeviceId())) {
                        return device;
                    }
                }
            }
        }
        return null;
    }

    public void deviceFirmwareUpgradeProgress(String deviceId) {
        // This sends no params and posts no 65592 start message; the reply arrives as 65637.
        DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
    }

    /**
     * Asks for the share rules of one main device; the controller keeps them when they arrive.
     */
    public void requestShareRule(String deviceId) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // Without a signed-in user nothing is asked.
        if (user == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("mainId", deviceId);
            // Each call asks for one main id, wrapped in a one-element array.
            DeviceListController.getInstance().getDeviceShareRule(user.getUserId(), user.getToken(), new JSONArray().put(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 arms, 0 disarms; the result comes back as 20608.
     */
    public void setArmedState(String deviceId, int state) {
        DeviceListController.getInstance().setDeviceProperty(deviceId, state, this);
        // The 65592 carries 20608, the code the screen gets the result under, not the 1048659 the
        // reply arrives as.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 20608, 0));
    }

    @Override
    public void clearDataFor0nDestroyView() {
        // Resetting here lets the next view start a list load even if an earlier reply never
        // arrives.
        loadingList = false;
    }
}
