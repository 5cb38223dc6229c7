/*
 * Adds a device to the user's account by one of four routes: hotspot provisioning, a scanned QR
 * code, a bind token, or a share key. The entry points are addLocalDevice, parseNewQR,
 * getPKDNtoTaken and addDeviceForQRShare. Each starts a request through DeviceListController or
 * Model with this object as the callback. CallBack switches on the reply's what code and either
 * chains to the next step (four-element lookup, token fetch, device query, bind, share join) or
 * schedules a retry on messageHandler, with arg2 as the attempt count. Steps report to the
 * MainAcitivty bus key as 0x10038 when they start and 0x10039 when they end, and view results go
 * through MessageToView.
 */
package com.prirorio.smartcam.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceBindedUserInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoHasPageResultBean;
import com.prirorio.smartcam.bean.FourElementInfo;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.fragment.StandardInterfaceDlogFragment;
import com.prirorio.smartcam.util.CrashReportBuglyUtil;
import com.prirorio.smartcam.util.DeviceQrUtil2;
import com.prirorio.smartcam.util.DeviceUtils;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加设备的控制器
 */

public class AddDeviceController extends BaseController implements HttpResultCallBack, StandardInterfaceDlogFragment.SelectResult {

    private static final String TAG = "AddDeviceController";
    /**
     * The single shared instance created by getInstance; the provisioning state and the
     * token-cancel flag below live on it, so every flow sees the same values.
     */
    private static AddDeviceController mAddDeviceController;
    /**
     * Starts at NO_START; addLocalDevice sets DISTRIBUTION_NETWORK, and onProvisionedResult and
     * stopAddDevice put it back to NO_START.
     */
    private AddDeviceStatus mNowStatus = AddDeviceStatus.NO_START;
    /**
     * Coarse stages of hotspot provisioning, read from outside through getNowStatus.
     */
    enum AddDeviceStatus {
        NO_START, FIND_DEVICE, DISTRIBUTION_NETWORK
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet, and the second
     * null check stops two threads that both saw null from each building an instance.
     */
    public static AddDeviceController getInstance() {
        if (mAddDeviceController == null) {
            synchronized (AddDeviceController.class) {
                if (mAddDeviceController == null) {
                    mAddDeviceController = new AddDeviceController();
                }
            }
        }
        return mAddDeviceController;
    }


    private void setNowStatus(AddDeviceStatus status) {
        mNowStatus = status;
    }

    public AddDeviceStatus getNowStatus() {
        return mNowStatus;
    }

    /**
     * Called when the SDK reaches prepare step 1, to hand it the home Wi-Fi credentials. An empty
     * SSID or an empty password aborts instead, so a network with an empty password is rejected
     * here as well.
     */
    private void setAddDeviceWifiInfo(String ssid, String password) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            MessageToView(Message.obtain(null, 0x1100F));
            stopAddDevice();
            // The closing 0x10039 uses the same arg1 0x11011 as the 0x10038 that addLocalDevice
            // posted, with arg2 0.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x11011,  0));
            return;
        }
        AddDeviceBiz.getInstance().toggleProvision(ssid, password, 60);
    }

    /**
     * 通过设备热点配网添加本地设备
     *
     * @param ssid
     * @param pwd
     */
    public void addLocalDevice(String ssid, String pwd) {
        // Opens progress with arg1 0x11011 and arg2 100. Each failure path below closes it with
        // 0x10039 and the same arg1: arg2 is 0 before a provisioning result arrives and -99 after
        // one.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10038, 0x11011, 100));
        // Set before the SDK starts, so getNowStatus reports provisioning while the callbacks
        // below run.
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        DeviceInfo deviceInfo = adjustmentDeviceInfo();
        // The device description has to be on AddDeviceBiz before startAddDevice reads it, so
        // adjustmentDeviceInfo runs first.
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(AApplication.getInstance(), new IAddDeviceListener() {
            /**
             * 配网前的环境检测结果，检测失败时停止添加
             */
            @Override
            public void onPreCheck(boolean result, DCErrorCode dcErrorCode) {
                // A failed environment check ends the attempt: the view gets 0x1100E with the SDK
                // error code, and stopAddDevice stops the SDK session and resets the state to
                // NO_START.
                if (!result) {
                    MessageToView(Message.obtain(null, 0x1100E, dcErrorCode));
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x11011,  0));
                }
            }

            @Override
            public void onProvisionPrepare(int step) {
                // Only step 1 is answered, with the SSID and password passed to addLocalDevice;
                // other steps are ignored.
                if (step == 1) {
                    setAddDeviceWifiInfo(ssid, pwd);
                }
            }

            @Override
            public void onProvisioning() {
                // The phone is on the device's hotspot: the hotspot page moves on to its progress page.
                MessageToView(Message.obtain(null, 65705));
            }

            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                // When the user has to join the device hotspot by hand, progress is closed (arg2
                // 0) and the view gets 0x11010. The other two statuses are recognised, but nothing
                // is done for them.
                if (provisionStatus == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x11011,  0));
                    MessageToView(Message.obtain(null, 0x11010));
                } else if (provisionStatus == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI) {
                    //需要恢复原来手机连接上的wifi

                } else if (provisionStatus == ProvisionStatus.QR_PROVISION_READY) {
                    //二维码扫码已激活

                }
            }

            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode dcErrorCode) {
                // Reset first, so the state is NO_START whichever branch follows, including while
                // a token lookup is still running.
                setNowStatus(AddDeviceStatus.NO_START);
                // The SDK error code is a numeric string, and any value other than 0 is a failure;
                // a null error object or code "0" counts as success. Example: "0" goes on to
                // binding, while "1" closes progress with -99, sends 0x11015 to the view and stops
                // the SDK.
                if (dcErrorCode != null && Integer.parseInt(dcErrorCode.code) != 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x11011,  -99));
                    MessageToView(Message.obtain(null, 0x11015, dcErrorCode));
                    stopAddDevice();
                } else {
                    // A token carried in the provisioning result is used directly; without one,
                    // the token is fetched for the device's product key and device name before
                    // binding.
                    if(deviceInfo.token != null){
                        addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, deviceInfo.token);
                    }else {
                        //getDeviceToken:deviceName productKey
                        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), deviceInfo.productKey, deviceInfo.deviceName, 60000, 5000, new IOnDeviceTokenGetListener() {
                            @Override
                            public void onSuccess(final String token) {
                                // Both token paths end in addDeviceForToken, whose reply comes
                                // back to CallBack as 0x10088.
                                addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, token);

                            }

                            @Override
                            public void onFail(String s) {
                                // A failed token fetch is reported like a failed provisioning
                                // (arg2 -99), but with view code 0x11012.
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x11011,  -99));
                                MessageToView(Message.obtain(null, 0x11012, dcErrorCode));
                                stopAddDevice();
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * Builds the description of a device to be found through its hotspot: no product key, protocol
     * version 2.0 and the forced soft-AP link type. As a side effect it replaces the global
     * ProvisionConfigCenter settings with a prefix list holding only IPCAM_ and with
     * ignoreSoftAPRecoverWiFi set.
     */
    public DeviceInfo adjustmentDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Left null so that the device is not pinned to one product key.
        deviceInfo.productKey = null;
        //配网时协议版本
        deviceInfo.protocolVersion = "2.0";
        deviceInfo.linkType = "ForceAliLinkTypeSoftAP";
        ProvisionConfigParams configParams = new ProvisionConfigParams();
        configParams.deviceApPrefixList = new ArrayList<String>();
        configParams.deviceApPrefixList.add("IPCAM_");
        configParams.ignoreSoftAPRecoverWiFi = true;
        // Applied globally before the DeviceInfo is returned, so the configuration is in place
        // when addLocalDevice starts the SDK.
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(configParams);
        RegionInfo regionInfo = new RegionInfo();
        String regionValue = RegionManager.getStoredShortRegionId();
        // The stored short region id must be a decimal integer string; otherwise Integer.parseInt
        // throws NumberFormatException out of this method and out of addLocalDevice.
        regionInfo.shortRegionId = Integer.parseInt(regionValue);
        deviceInfo.regionInfo = regionInfo;
        return deviceInfo;
    }

    /**
     * 删除设备
     * @param iotId
     */
    public void deletDevice(String iotId) {
        // The reply reaches CallBack as 0x1000A, where the local list entry for this iotId is
        // removed on success.
        DeviceListController.getInstance().deletDevice(iotId, this);
    }

    /**
     * 停止设备添加
     */
    public void stopAddDevice() {
        // Stops the SDK session and resets the state. Each provisioning failure path calls it
        // after telling the view.
        AddDeviceBiz.getInstance().stopAddDevice();
        setNowStatus(AddDeviceStatus.NO_START);
    }

    /**
     * While this is false, the token check (0x100A8) and token bind (0x10088) keep retrying up to
     * their limits. When it is true, the next failure reports a final failure instead of retrying.
     */
    private boolean cancleAddDeviceForToken = false;

    /**
     * Sends a message to the current view receiver through dispenseMessage, which moves delivery
     * to the main thread when needed.
     */
    private void MessageToView(Message message) {
        dispenseMessage(message);
    }

    /**
     * handler处理消息线程
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs the delayed retries on the main looper. Each case re-issues one request type,
            // and arg2 carries the attempt count that the next failure reply compares against that
            // step's limit.
            switch (msg.what) {
                case 0x10007:
                    //查询设备信息
                    DeviceListController.getInstance().queryDeviceInfo((AliyunIoTRequest)msg.obj, msg.arg2, AddDeviceController.this);
                    // obj is the original AliyunIoTRequest saved from the failed reply, so the
                    // query is resent unchanged.
                    break;
                case 0x10008:
                    //绑定设备
                    DeviceListController.getInstance().bindDevice((AliyunDeviceBean)msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 0x100A8:
                    //发请求获取是否能用token接口请求设备对应的pk、dn
                    getPKDNtoTaken((AliyunIoTRequest) msg.obj, msg.arg2);
                    break;
                case 0x10088:
                    // Token bind retry; obj is the original AliyunIoTRequest and arg2 the attempt
                    // count.
                    DeviceListController.getInstance().addDeviceForToken((AliyunIoTRequest) msg.obj, msg.arg2, AddDeviceController.this);
                    break;
                case 0x1005B:
                    //4元素信息向阿里云请求产品信息和dn等信息
                    query4ElementInfo((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * 添加本地设备
     *
     * @param qrResult 二维码内容
     */
    public void addDeviceForQr(String qrResult) {
        // Empty or null text is dropped silently; any other text goes to parseNewQR.
        if (!TextUtils.isEmpty(qrResult)) {
            parseNewQR(qrResult);
        }
    }

    /**
     * 添加本地设备
     *
     * @param requestCode
     * @param data
     */
    public void addDeviceForQr(int requestCode, Intent data) {
        // Only results with request code 11002 are handled; the scanned text is read from the
        // QRScanResult extra.
        if (requestCode == 11002) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("QRScanResult");
                parseNewQR(result);
            }
        }
    }

    /**
     * 按二维码类型序号解析二维码
     *
     * @param qrResult
     */
    private void parseNewQR2(String qrResult) {
        // batch starts as the whole scanned text; only branch 2 may replace it with a
        // four-character prefix of the serial.
        String batch = qrResult;
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(qrResult);
        // Branches on the QRType constant's declaration position, so reordering or inserting
        // constants in DeviceQrUtil2.QRType changes which branch runs. Unlike parseNewQR, an
        // unrecognised serial here shows the no_find_batch message at once instead of sending a
        // batch refresh request.
        switch (qrType.ordinal()) {
            case 5: {
                String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                // start is where the %s placeholder sits in the template. After replace, the
                // inserted prefix occupies start up to start plus its length, and that range is
                // coloured red.
                int start = value.indexOf("%s");
                // The prefix needs at least four characters; shorter or empty text gets the
                // generic qr_error2 toast instead.
                if (!TextUtils.isEmpty(qrResult) && qrResult.length() > 3) {
                    // Example: scanned text ABCD1234 gives prefix ABCD, which is sent to the crash
                    // log and put into the message.
                    String prefix = qrResult.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                    String description = value.replace("%s", prefix);
                    SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                    // The whole text is first sized font_size_14. The part after the last question
                    // mark is then changed to font_size_12 in red. If the text has no question
                    // mark, lastIndexOf returns -1, so that range starts at 0 and covers the whole
                    // text.
                    SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                    // The styled text goes to MainAcitivty as what 20615 with arg1 1, for display
                    // there.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }
                break;
            }
            // Checks run in order: ioT, then active, then the serial, then device name and product
            // key. Each failed check shows its own toast and stops. A missing serialNo skips the
            // batch check.
            case 9: {
                Map<String, String> maps = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                // Only the exact value "0" counts as not ready; an absent key passes.
                if ("0".equals(maps.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_initializing));
                    return;
                }
                if ("0".equals(maps.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                if (!TextUtils.isEmpty(maps.get("serialNo"))) {
                    String serialNO = maps.get("serialNo");
                    // The serial is present but not accepted by checkIsSerialNo, so it is reported
                    // as an unknown batch.
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO)) {
                        String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                        int start = value.indexOf("%s");
                        if (!TextUtils.isEmpty(serialNO) && serialNO.length() > 3) {
                            String prefix = serialNO.substring(0, 4);
                            CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                            // A serial whose first four characters are http gets the connection
                            // prompt instead of the batch message.
                            if ("http".equals(prefix)) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                                return;
                            }
                            String description = value.replace("%s", prefix);
                            SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                            return;
                        }
                        // Serials of one to three characters cannot give a four-character prefix,
                        // so only the generic toast is shown.
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                        return;
                    }
                }
                // Both productKey and deviceName are needed to look the device up; if either is
                // missing, the QR is reported as unparsable.
                if (!TextUtils.isEmpty(maps.get("deviceName")) && !TextUtils.isEmpty(maps.get("productKey"))) {
                    AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                    deviceInfo.pk = maps.get("productKey");
                    deviceInfo.dn = maps.get("deviceName");
                    queryDeviceInfo(deviceInfo);
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            // Same checks as the previous branch, without the ioT check.
            case 1: {
                Map<String, String> maps = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                if ("0".equals(maps.get("active"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                if (!TextUtils.isEmpty(maps.get("serialNo"))) {
                    String serialNO = maps.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO)) {
                        String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                        int start = value.indexOf("%s");
                        if (!TextUtils.isEmpty(serialNO) && serialNO.length() > 3) {
                            String prefix = serialNO.substring(0, 4);
                            CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                            if ("http".equals(prefix)) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                                return;
                            }
                            String description = value.replace("%s", prefix);
                            SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                            return;
                        }
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(maps.get("deviceName")) && !TextUtils.isEmpty(maps.get("productKey"))) {
                    AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                    deviceInfo.pk = maps.get("productKey");
                    deviceInfo.dn = maps.get("deviceName");
                    queryDeviceInfo(deviceInfo);
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            // Same again with no activation checks: only the serial, product key and device name
            // are examined.
            case 6: {
                Map<String, String> maps = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                if (!TextUtils.isEmpty(maps.get("serialNo"))) {
                    String serialNO = maps.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO)) {
                        String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                        int start = value.indexOf("%s");
                        if (!TextUtils.isEmpty(serialNO) && serialNO.length() > 3) {
                            String prefix = serialNO.substring(0, 4);
                            CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                            if ("http".equals(prefix)) {
                                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                                return;
                            }
                            String description = value.replace("%s", prefix);
                            SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                            return;
                        }
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(maps.get("deviceName")) && !TextUtils.isEmpty(maps.get("productKey"))) {
                    AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                    deviceInfo.pk = maps.get("productKey");
                    deviceInfo.dn = maps.get("deviceName");
                    queryDeviceInfo(deviceInfo);
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            // This branch needs both serialNo and active, and it resolves the device from its
            // serial through query4ElementInfo, not from product key and device name.
            case 2: {
                Map<String, String> maps = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                if (!TextUtils.isEmpty(maps.get("serialNo")) && !TextUtils.isEmpty(maps.get("active"))) {
                    if ("0".equals(maps.get("active"))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                        return;
                    }
                    if (!DeviceQrUtil2.checkIsSerialNo(maps.get("serialNo"))) {
                        String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                        int start = value.indexOf("%s");
                        // Example: a three-character serial such as XY9 leaves batch as the whole
                        // scanned text, so the full text is inserted and coloured red.
                        if (!TextUtils.isEmpty(maps.get("serialNo")) && maps.get("serialNo").length() > 3) {
                            batch = maps.get("serialNo").substring(0, 4);
                        }
                        String description = value.replace("%s", batch);
                        SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + batch.length(), R.color.red);
                        SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                        SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                        return;
                    }
                    // An accepted serial starts the four-element lookup, whose reply arrives as
                    // 0x1005B.
                    query4ElementInfo(maps.get("serialNo"));
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 其他的类库调用
     *
     * @param qrResult
     */
    public void parseNewQR(String qrResult) {
        // Main QR entry point. The type decides the route: queryDeviceInfo when product key and
        // device name are known, query4ElementInfo when only a serial is known, refreshDeviceBatch
        // when the serial is not recognised, addDeviceForQRShare for a share key, and otherwise a
        // toast.
        DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(qrResult);
        switch (qrType) {
            case USER_INFO_QR:
//                用户通信信息码
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            case DEVICE_ACTIVATED_QR: {
//                设备已激活码
                Map<String, String> maps = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                // Only the exact value "0" is treated as not activated; an absent key passes.
                String tagName = "active";
                if ("0".equals(maps.get(tagName))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }
                // A missing serialNo skips the batch check entirely.
                if (!TextUtils.isEmpty(maps.get("serialNo"))) {
                    String serialNO = maps.get("serialNo");
                    // An unrecognised serial triggers the batch refresh request carrying this QR
                    // text and serial. The 0x10062 reply parses the same text again if the serial
                    // is then accepted, or shows the no_find_batch message.
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO)) {
                        //                    批次号有变化
                        refreshDeviceBatch(qrResult,serialNO);
                        return;
                    }
                }
                // Product key and device name are both required before the device query and token
                // fetch can start.
                if (TextUtils.isEmpty(maps.get("deviceName")) || TextUtils.isEmpty(maps.get("productKey"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                    return;
                }
                AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                deviceInfo.pk = maps.get("productKey");
                deviceInfo.dn = maps.get("deviceName");
                queryDeviceInfo(deviceInfo);
                break;
            }
            case DEVICE_ACTIVATED_QR_IOT: {
//                设备已激活码
                Map<String, String> maps_iot = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                String iot = "ioT";
                // ioT is checked before activation, so a device that is both uninitialised and
                // unactivated gets device_initializing.
                if ("0".equals(maps_iot.get(iot))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_initializing));
                    return;
                }
                //激活验证
                String activeTagName = "active";
                if ("0".equals(maps_iot.get(activeTagName))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                    return;
                }

                //批次号检验
                if (!TextUtils.isEmpty(maps_iot.get("serialNo"))) {
                    String serialNO_iot = maps_iot.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO_iot)) {
//                    批次号有变化
                        refreshDeviceBatch(qrResult,serialNO_iot);
                        return;
                    }
                }

                //进行dn pk跳转
                if (TextUtils.isEmpty(maps_iot.get("deviceName")) || TextUtils.isEmpty(maps_iot.get("productKey"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                    return;
                }
                AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                deviceInfo.pk = maps_iot.get("productKey");
                deviceInfo.dn = maps_iot.get("deviceName");
                queryDeviceInfo(deviceInfo);
                break;
            }
            case DEVICE_NO_ACTIVATED_QR: {
                //获取的部分只有4元素信息，只能去阿里云进行pk dn的获取
                Map<String, String> maps3 = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                // Both serialNo and active must be present; if either is missing, the result is
                // parse_qr_error.
                if (!TextUtils.isEmpty(maps3.get("serialNo")) && !TextUtils.isEmpty(maps3.get("active"))) {
//                  激活验证
                    String key = "active";
                    if ("0".equals(maps3.get(key))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_isnot_authentication));
                        return;
                    }
//                    批次号检验
                    if (!DeviceQrUtil2.checkIsSerialNo(maps3.get("serialNo"))) {
//                    批次号有变化
                        refreshDeviceBatch(qrResult,maps3.get("serialNo"));
                        return;
                    }
                    // Only the serial is known here, so product key and device name come from the
                    // four-element lookup.
                    query4ElementInfo(maps3.get("serialNo"));
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            case DEVICE_SERIAL_NUMBER_QR:
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG: {
//                设备批次号码 DEVICE_SERIAL_NUMBER_QR_HAS_TAG:支持后续带有其他参数标识
                Map<String, String> maps4 = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                if (!TextUtils.isEmpty(maps4.get("serialNo"))) {
                    // Serials from these codes are not checked against known batches, only for
                    // ASCII letters and digits. Example: AB12 passes, while AB-12 gets
                    // qr_code_format_error.
                    if (!isLetterDigit(maps4.get("serialNo"))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_format_error));
                        return;
                    }
                    query4ElementInfo(maps4.get("serialNo"));
                    return;
                }
                // A code of this type without a serialNo is reported as unparsable.
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            case QUERY_DEVICE_PASSWORD:
                //没权限查询设备密码
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            // Like DEVICE_ACTIVATED_QR but without the activation check.
            case SERIAL_NUMBER_HAS_PK_DN: {
                Map<String, String> maps5 = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                if (!TextUtils.isEmpty(maps5.get("serialNo"))) {
                    String serialNO = maps5.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNO)) {
//                    批次号有变化
                        refreshDeviceBatch(qrResult,serialNO);
                        return;
                    }
                }
                if (TextUtils.isEmpty(maps5.get("deviceName")) || TextUtils.isEmpty(maps5.get("productKey"))) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                    return;
                }
                AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                deviceInfo.pk = maps5.get("productKey");
                deviceInfo.dn = maps5.get("deviceName");
                queryDeviceInfo(deviceInfo);
                break;
            }
            case SERIAL_NUMBER_ERROR_HAS_PK_DN: {
                String value4 = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                // The content is parsed as DEVICE_ACTIVATED_QR, not with this branch's own type,
                // to read serialNo.
                Map<String, String> maps5 = DeviceQrUtil2.parseQRContent(qrResult, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (!TextUtils.isEmpty(maps5.get("serialNo"))) {
                    String serialNO = maps5.get("serialNo");
                    int start = value4.indexOf("%s");
                    // No lookup is attempted here. The serial is reported as an unknown batch
                    // using its first four characters, or with qr_error2 when it is missing or
                    // shorter than four.
                    if (!TextUtils.isEmpty(serialNO) && serialNO.length() > 3) {
                        String prefix = serialNO.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                        if ("http".equals(prefix)) {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.confirm_whether_device_connected_internet));
                            return;
                        }
                        String description = value4.replace("%s", prefix);
                        SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                        SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                        SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                        return;
                    }
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                break;
            }
            case SERIAL_NUMBER_ERROR: {
                String value = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                int start = value.indexOf("%s");
                // Here the prefix is taken from the raw scanned text, not from a parsed serialNo.
                if (!TextUtils.isEmpty(qrResult) && qrResult.length() > 3) {
                    String prefix = qrResult.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + prefix);
                    String description = value.replace("%s", prefix);
                    SpannableString span = SpanUtil.getSpannableStringColor(description, start, start + prefix.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_error2));
                }
                break;
            }
            case SHARE_QR: {
//                设备共享码（采用平台接口，进行共享）
                Map<String, String> maps6 = DeviceQrUtil2.parseQRContent(qrResult, qrType);
                // A vendor tag, when present, must equal the app_vendor string; a code without the
                // tag passes this check.
                if (!TextUtils.isEmpty(maps6.get("app-vendor"))) {
                    if (!maps6.get("app-vendor").equals(SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.equipment_manufacturer_consistent));
                        return;
                    }
                }
                // The qrKey is bound through addDeviceForQRShare, and its reply arrives as
                // 0x10013.
                if (!TextUtils.isEmpty(maps6.get("qrKey"))) {
                    addDeviceForQRShare(maps6.get("qrKey"));
                    return;
                }
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            }
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.parse_qr_error));
                break;
            default:
                break;
        }

    }

    /**
     * Accepts only non-empty strings made of ASCII letters and digits. The pattern is compiled on
     * every call, and a null argument makes matcher throw NullPointerException, so the caller
     * checks for empty first.
     */
    public static boolean isLetterDigit(String str) {
        String regex = "^[a-zA-Z0-9]+$";
        return Pattern.compile(regex).matcher(str).matches();

    }

    /**
     * 批次号有变化时刷新批次号
     *
     * @param qrResult
     * @param serialNO
     * @return
     */
    public boolean refreshDeviceBatch(String qrResult, String serialNO) {
        // Sends request 0x10062 with the vendor name as a JSON body {"name": vendor}. The QR text
        // and serial ride in the same bundle so the reply handler can re-check the serial and
        // parse the QR again. Returns true once the request is handed to Model, and false if
        // building the JSON fails.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", httpRequest.toString());
            bundle.putString("QRScanResult", qrResult);
            bundle.putString("device_batch", serialNO);
            // arg2 0 marks this as the scan-driven refresh; the no-argument overload uses 1, and
            // CallBack's 0x10062 case branches on it.
            Message message = Message.obtain(null, 0x10062, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void dispenseMessage(final Message message) {
        // On the main thread, the last entry of acceptFromList receives the message at once; from
        // other threads, delivery is posted to mainHandler. With an empty list, the message is
        // dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (acceptFromList.size() > 0) {
                acceptFromList.get(acceptFromList.size()-1).handleMessage(message);
            }
        }
        else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The size is checked again when the Runnable runs, because the list may
                    // change between posting and running.
                    if (acceptFromList.size() > 0) {
                        acceptFromList.get(acceptFromList.size()-1).handleMessage(message);
                    }
                }
            });
        }
    }

    @Override
    public void selectResult(boolean status, int requestCode) {
        // Only request code 1 with a positive choice triggers the manual batch refresh.
        if (requestCode==1) {
            if (status) {
                if (refreshDeviceBatch()) {
                    // The start message is sent only when the request was actually queued, so a
                    // JSON failure leaves no progress open.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10038, 0x10062,  0));
                }
            }
        }
    }

    /**
     * 刷新批次号
     * @return
     */
    public boolean refreshDeviceBatch() {
        // Same request as the two-argument overload, but with arg2 1 and no QR data, so the reply
        // only closes progress and shows a success toast.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("name", StringConstantResource.APP_VENDOR);
            bundle.putString("httpRequest", httpRequest.toString());
            Message message = Message.obtain(null, 0x10062, 1, 1, poolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Receives the replies from Model and DeviceListController. Each reply's obj is cast to
     * ParcelablePoolObject, whose Bundle supplies success_msg, error_msg, the original request and
     * ailyun_request_failcount; arg1 0 means success. Most failures are rescheduled through
     * messageHandler with the count plus one until a per-step limit, then progress is closed with
     * 0x10039 and the view is told.
     */
    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) message.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (message.what) {
            case 0x10007: {
//                查询设备信息的回调
                if (message.arg1 == 0) {
                    //读取设备网络类型后绑定设备
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    // The query reply's data is JSON; only netType is copied onto the saved
                    // AliyunDeviceBean before binding.
                    try {
                        JSONObject jsonObject = new JSONObject(aliyunIoTResponse.getData());
                        String netType = jsonObject.optString("netType");
                        AliyunDeviceBean aliyunDeviceBean = bundle.getParcelable("AliyunDeviceBean");
                        aliyunDeviceBean.netType = netType;
                        if (message.what == 0x10007) {
                            bindDevice(aliyunDeviceBean, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    //查询设备信息失败，稍后再进行查询
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest");
                    // Up to eight retries, five seconds apart. Example: a failure with count 7
                    // schedules an attempt with count 8 through messageHandler case 0x10007; a
                    // failure with count 8 gives up, closes progress with arg1 0x10007 and
                    // forwards the code with arg2 0 to the view.
                    if (failCount < 8) {
                        Message message4 = Message.obtain(null, 0x10007, 0, failCount + 1, aliyunIoTRequest);
                        messageHandler.sendMessageDelayed(message4, 5000);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10039, 0x10007,  0));
                        // error_msg may be a plain string or an AliyunIoTResponse; any other type
                        // shows no toast.
                        Object error = bundle.get("error_msg");
                        if (error instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                        } else if(error instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)error).getLocalizedMsg());
                        }
                        message = Message.obtain(null, message.what, message.arg1, 0);
                        MessageToView(message);
                    }
                }
                break;
            }
            case 0x10008: {
//                绑定设备的回调
                if (message.arg1 == 0) {
                    //绑定成功
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10007, 0));
                    // Bind success is forwarded with arg2 10006, the same shape used when the
                    // device is later found in the account's binding list.
                    AliyunDeviceBean info = bundle.getParcelable("AliyunDeviceBean");
                    message = Message.obtain(null, message.what, message.arg1, 10006, info);
                    MessageToView(message);
                }
                else {
                    //绑定失败
                    int failCount = bundle.getInt("ailyun_request_failcount");
                    AliyunDeviceBean info = bundle.getParcelable("AliyunDeviceBean");

                    // Below three failures, codes 20056, 6221 and 9201 lead to a binding-list
                    // check (queryDeviceList, reply 0x10006) instead of a plain retry. Other
                    // errors retry the bind after three seconds, with the AliyunDeviceBean as obj.
                    if (failCount < 3) {
                        //执行查询
                        boolean flag = false;

                        Object jsonObject = bundle.get("error_msg");
                        if (jsonObject instanceof AliyunIoTResponse && (((AliyunIoTResponse)jsonObject).getCode() == 20056)) {
                            flag = true;
                        }
                        else if(jsonObject instanceof AliyunIoTResponse && (((AliyunIoTResponse)jsonObject).getCode() == 6221)){
                            flag = true;
                        }
                        else if(jsonObject instanceof AliyunIoTResponse && (((AliyunIoTResponse)jsonObject).getCode() == 9201)){
                            flag = true;
                        }
                        if (flag) {
                            // The incremented count goes to the list query, and the 0x10006
                            // handler passes it unchanged to any further bind retry, so each bind
                            // failure advances the count by one. Example: failures at counts 0, 1
                            // and 2 may each lead to a list check, and a bind failing at count 3
                            // takes the final branch.
                            queryDeviceList(info, failCount + 1);
                        } else {
                            message = Message.obtain(null,  0x10008, 0, (failCount + 1), info);
                            messageHandler.sendMessageDelayed(message, 3000);
                        }
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10007, 0));
                        try {
                            Object jsonObject = bundle.get("error_msg");
                            if (jsonObject instanceof String) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) jsonObject);
                            }
                            else if(jsonObject instanceof AliyunIoTResponse) {
                                AliyunIoTResponse errorResponse = (AliyunIoTResponse) jsonObject;
                                AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = new AliyunDevice_IoTResponseBean();
                                aliyunDevice_ioTResponseBean.setAliyunDeviceBean(info);
                                aliyunDevice_ioTResponseBean.setAliyunIoTResponse(errorResponse);
                                // Codes 2064 and 28612 fetch the users already bound to the device
                                // (reply 0x100052) instead of reporting directly.
                                if (errorResponse.getCode() == 2064 || errorResponse.getCode() == 28612) {
                                    getDeviceBindUserInfo(aliyunDevice_ioTResponseBean);
                                }
                                else if(errorResponse.getCode() == 6221 || errorResponse.getCode() == 9201) {
                                    // For 6221 or 9201, a device whose product key equals
                                    // DeviceUtils.getDevicePk(0) is reported to MainAcitivty as
                                    // 0x509A; any other device goes to the view with the wrapped
                                    // response.
                                    if (aliyunDevice_ioTResponseBean.getAliyunDeviceBean() != null && DeviceUtils.getDevicePk(0).equals(aliyunDevice_ioTResponseBean.getAliyunDeviceBean().pk)) {
                                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x509A ));
                                    } else {
                                        Message message1 = Message.obtain(null,  message.what, message.arg1, message.arg2, aliyunDevice_ioTResponseBean);
                                        MessageToView(message1);
                                    }
                                    // This break leaves the whole switch, as the case's own break
                                    // would.
                                    break;


                                }
                                else {
                                    Message message1 = Message.obtain(null,  message.what, message.arg1, message.arg2, aliyunDevice_ioTResponseBean);
                                    MessageToView(message1);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while building the error report falls back to
                            // forwarding the plain code with no payload.
                            message = Message.obtain(null,  message.what, message.arg1, message.arg2);
                            MessageToView(message);
                        }
                    }

                }
                break;
            }
            case 0x10006: {
//                查询设备列表的回调
                AliyunDeviceBean info = bundle.getParcelable("AliyunDeviceBean");
                int failCount = bundle.getInt("ailyun_request_failcount");
                ArrayList<DeviceInfoBean> deviceList;
                if (message.arg1 == 0) {
                    //解析查询到的数据
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String data = response.getData();
                    // Parsed with fastjson. A null result or a missing device bean retries the
                    // bind after three seconds with the same count.
                    DeviceInfoHasPageResultBean mDeviceInfoHasPageResultBean = JSON.parseObject(data, DeviceInfoHasPageResultBean.class);
                    if (mDeviceInfoHasPageResultBean == null || info == null) {
                        message = Message.obtain(null, 0x10008, 0, failCount, info);
                        messageHandler.sendMessageDelayed(message, 3000);
                    }
                    else {
                        deviceList = mDeviceInfoHasPageResultBean.data;
                        if (deviceList != null) {
                            boolean bb = false;
                            for (DeviceInfoBean deviceInfoBean : deviceList) {
                                // Matches on deviceName alone, among the first page of up to 128
                                // bindings that queryDeviceList requested. A match counts as a
                                // successful bind: progress for 0x10008 and 0x10067 is closed, and
                                // the view gets 0x10008 with arg2 10006.
                                if (deviceInfoBean.getDeviceName().equals(info.dn)) {
                                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10008, 0));
                                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10067, 0));
                                    message = Message.obtain(null,  0x10008, message.arg1, 10006, info);
                                    MessageToView(message);
                                    bb = true;
                                    break;
                                }
                            }
                            // Not found: the bind is retried with the count unchanged.
                            if (!bb) {
                                message = Message.obtain(null,  0x10008, 0, failCount, info);
                                messageHandler.sendMessageDelayed(message, 3000);
                            }

                        }
                        else {
                            message = Message.obtain(null,  0x10008, 0, failCount, info);
                            messageHandler.sendMessageDelayed(message, 3000);
                        }
                    }
                }
                else {
                    message = Message.obtain(null,  0x10008, 0, failCount, info);
                    messageHandler.sendMessageDelayed(message, 3000);
                }
                break;
            }
            case 0x1000A: {
//                删除设备的回调
                if (message.arg1 == 0) {

                    // On success, the iotId is read back from the original request's params and
                    // removed from DeviceListController's local list before DeviceListNewFragment
                    // is told.
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,  message.what, message.arg1, 0));
                } else {
                    // On failure, every branch forwards the reply to the view, with a toast first
                    // when error_msg is a string or an AliyunIoTResponse.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                        MessageToView(message);
                    }
                    else if(object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                        MessageToView(message);
                    } else {
                        //通知界面刷新
                        MessageToView(message);
                    }
                }
                break;
            }
            case 0x10013: {
//                添加设备带分享码的回调
                if (message.arg1 == 0) {
                    //解析当前返回结果，获得iotId后加入分享

                    AliyunIoTResponse response;
                    response = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    String iotId = "";
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // qrKey is taken back from the original request so that the join step can use
                    // it.
                    String qrKey = (String) request.getParams().get("qrKey");
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        JSONArray iotIdList = jsonObject.getJSONArray("iotIdList");
                        // An empty iotIdList is retried only when the bundle's type is 20553 and
                        // fewer than three attempts were counted. 20553 equals 0x5049, the value
                        // the failure retries below pass to bindDeviceForQR.
                        if (iotIdList.length() == 0) {
                            int failCount2 = bundle.getInt("ailyun_request_failcount");
                            int arg1 = bundle.getInt("type");
                            if (arg1 == 20553 && failCount2 < 3) {
                                // Two timers on a Handler bound to the calling thread's Looper:
                                // after five seconds DeviceListNewFragment gets 0x100AB, and after
                                // ten the share bind is retried with the count plus one. The
                                // return skips the common tail at the end of this case.
                                new Handler().postDelayed(new Runnable(){
                                    @Override
                                    public void run(){
                                        //执行
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,  0x100AB));
                                    }

                                }, 5000);
                                new Handler().postDelayed(new Runnable(){
                                    @Override
                                    public void run(){
                                        //执行
                                        int failCount5 = failCount2 + 1;
                                        DeviceListController.getInstance().bindDeviceForQR(request, failCount5,  arg1, AddDeviceController.this);
                                    }

                                }, 10000);
                                return;
                            }
                            else {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  message.what, 0));
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                                return;
                            }
                        } else {
                            // Only the first iotId is used; the join request that follows reports
                            // back as 0x10015.
                            iotId = (String) iotIdList.get(0);
                            addUserJoinShare(qrKey, iotId);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  message.what, 0));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    Object object = bundle.get("error_msg");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    int failCount2 = bundle.getInt("ailyun_request_failcount");
                    // Failed share binds are retried like the empty-list case, with type 0x5049,
                    // while the count is below three.
                    if (failCount2 < 3) {
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                //执行
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,  0x100AB));
                            }

                        }, 5000);
                        new Handler().postDelayed(new Runnable(){
                            @Override
                            public void run(){
                                //执行
                                int failCount5 = failCount2 + 1;
                                DeviceListController.getInstance().bindDeviceForQR(request, failCount5,  0x5049, AddDeviceController.this);
                            }

                        }, 10000);
                        break;
                    } else {
                        // A final failure refreshes DeviceListNewFragment at once and shows server
                        // responses through showToastAliyunError.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,  0x100AB));
                        if (object instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                        }
                        else if (object instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) object);
                        }
                    }
                }
                // Reached after a join request was sent, after a JSON error, or after a final
                // failure; the retries and both empty-list branches leave before it.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  -1, 0));
                MessageToView(message);
                break;
            }
            case 0x10014: {
//                根据iotId查询设备信息的回调
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    // The device detail JSON is parsed with fastjson and added to
                    // DeviceListController's list before the view is notified; a failure only
                    // shows a toast.
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(response.getData(), DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(deviceInfoBean);
                    MessageToView(message);
                }
                else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    }
                    else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            }
            case 0x10015: {
//                加入分享设备的回调
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10015, 0));
                String iotId = bundle.getString("iotId");
                if (message.arg1 == 0) {
                    // On success, the device details are fetched by iotId (reply 0x10014), and
                    // share rules are requested with a one-entry array like [{"mainId": iotId}]; a
                    // JSONException there is ignored.
                    queryDeviceInfoForIotid(iotId);
                    try {
                        JSONArray mainIds = new JSONArray();
                        JSONObject mainId = new JSONObject();
                        mainId.put("mainId", iotId);
                        mainIds.put(mainId);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), mainIds);
                    } catch (JSONException e) {
                        //忽略
                    }
                }
                else {
                    // A failed join deletes the device with this iotId through deletDevice (reply
                    // 0x1000A) before the error is shown.
                    deletDevice(iotId);
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    }
                    else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                    else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_share_device_fail));
                    }
                }
                break;
            }
            case 0x100A8: {
                // Reply to the token check that getPKDNtoTaken started.
                if (message.arg1 == 0) {
                    AliyunIoTResponse responseBean = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(responseBean.getData());
                        //返回结果中必须带有iotId
                        jsonObject.getString("iotId");
                        // getString throws when iotId, productKey or deviceName is absent; the
                        // catch then only logs, so no bind is started.
                        String pk = jsonObject.getString("productKey");
                        String dn = jsonObject.getString("deviceName");
                        // The token is taken from the request params, not from the reply.
                        String token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        addDeviceForToken(dn, pk, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    int failCount2 = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // Up to twelve retries, five seconds apart, while cancleAddDeviceForToken is
                    // false.
                    if (failCount2 < 12 && !cancleAddDeviceForToken) {
                        // Any pending token-check retry is removed first, so at most one is queued
                        // at a time.
                        messageHandler.removeMessages(0x100A8);
                        Message message2 = Message.obtain(null, 0x100A8, 0, (failCount2 + 1), request);
                        messageHandler.sendMessageDelayed(message2, 5000);
                    }
                    else {
                        // A final failure closes progress with arg1 0x100A8 and gives the view the
                        // code with arg2 0.
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x100A8, 0));
                        message = Message.obtain(null, message.what, message.arg1, 0);
                        MessageToView(message);
                    }

                }
                break;
            }
            case 0x10088: {
//                使用token自动添加设备的回调
                //绑定成功
                if (message.arg1 == 0) {
                    // Token bind success: the view gets 0x10088 with a bean holding the returned
                    // iotId, plus product key, device name and token from the request params.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10088, 0));
                    AliyunIoTResponse response = (AliyunIoTResponse)bundle.getParcelable("success_msg");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        AliyunDeviceBean inDeviceBean = new AliyunDeviceBean();
                        // optString yields an empty string rather than throwing when iotId is
                        // absent.
                        inDeviceBean.iotId = (String) jsonObject.optString("iotId");
                        inDeviceBean.pk = (String) request.getParams().get("productKey");
                        inDeviceBean.dn = (String) request.getParams().get("deviceName");
                        inDeviceBean.token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        message = Message.obtain(null, 0x10088, 0, 0, inDeviceBean);
                        MessageToView(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    //失败后才走到这里面来
                    int failCount2 = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // Up to eight retries, five seconds apart, while cancleAddDeviceForToken is
                    // false; each retry reuses the original request through messageHandler case
                    // 0x10088.
                    if (failCount2 < 8 && !cancleAddDeviceForToken) {
                        Message message2 = Message.obtain(null, 0x10088, 0, (failCount2 + 1), request);
                        messageHandler.sendMessageDelayed(message2, 5000);
                    }
                    else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10088, 0));
                        Object error = bundle.get("error_msg");
                        AliyunDeviceBean deviceBean = bundle.getParcelable("AliyunDeviceBean");
                        if (error instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                        } else if(error instanceof AliyunIoTResponse) {
                            AliyunIoTResponse errorResponse = (AliyunIoTResponse) error;
                            AliyunDevice_IoTResponseBean aliyunDevice_ioTResponseBean = new AliyunDevice_IoTResponseBean();
                            aliyunDevice_ioTResponseBean.setAliyunDeviceBean(deviceBean);
                            aliyunDevice_ioTResponseBean.setAliyunIoTResponse(errorResponse);
                            // Code 2064 fetches the users bound to the device instead of
                            // forwarding to the view. For any AliyunIoTResponse error,
                            // MainAcitivty also gets the wrapped response, and each final failure
                            // ends with a plain copy of the code with arg2 0.
                            if (errorResponse.getCode() == 2064) {
                                getDeviceBindUserInfo(aliyunDevice_ioTResponseBean);
                            } else {
                                Message message1 = Message.obtain(null,  message.what, message.arg1, message.arg2, aliyunDevice_ioTResponseBean);
                                MessageToView(message1);
                            }
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  message.what, message.arg1, message.arg2, aliyunDevice_ioTResponseBean));
                        }
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  message.what, message.arg1, 0));
                    }

                }
                break;
            }
            case 0x1005B: {
//                获取四元素信息的回调
                if (message.arg1 == 0) {
                    //                    4元素信息向阿里云请求产品信息和dn等信息
                    FourElementInfo fourElementInfo = bundle.getParcelable("success_msg");
                    String sn = "";
                    // A reply without license main info ends the flow with unknow_errror and
                    // closes progress.
                    if (fourElementInfo.getLicenseInfo() == null || fourElementInfo.getLicenseInfo().getMainInfo() == null) {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  message.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror));
                        return;
                    }
                    FourElementInfo.LicenseInfoBean.MainInfoBean mainInfo = fourElementInfo.getLicenseInfo().getMainInfo();
                    // The serial sent in the request comes back under uid and is stored on the
                    // main info. Its product key and device name then go to queryDeviceInfo.
                    sn = bundle.getString("uid");
                    mainInfo.setSn(sn);
                    AliyunDeviceBean deviceInfo = new AliyunDeviceBean();
                    deviceInfo.pk = mainInfo.getProductKey();
                    deviceInfo.dn = mainInfo.getDeviceName();
                    queryDeviceInfo(deviceInfo);
                }
                else {
                    int failCount2 = bundle.getInt("ailyun_request_failcount");
                    Object error = bundle.get("error_msg");
                    int reason = bundle.getInt("error_code");
                    // Retried after three seconds when the error code is 10002 or arg2 is 2, and
                    // fewer than three failures were counted. The resend carries only the uid and
                    // goes through messageHandler to query4ElementInfo.
                    if (( reason == 10002 || (message.arg2 == 2)) && failCount2 < 3) {
                        String uid = bundle.getString("uid");
                        Message message2 = Message.obtain(null, 0x1005B, uid);
                        messageHandler.sendMessageDelayed(message2, 3000);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  message.what, 0));
                        if (error instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                        }
                        else if (error instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                        }
                        MessageToView(message);
                    }
                }
                break;
            }
            case 0x10062: {
//                获取批次OEM
                if (message.arg2 == 1) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  message.what, 0));
                    if (message.arg1 == 0) {
                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.batch_refresh_success));
                    }
                }
                else {
                    // SystemController handles the reply first, and the serial check below runs
                    // after it. If the serial is accepted now, the original QR text is parsed
                    // again; otherwise the serial is shown in red in no_find_batch. Exceptions
                    // here are ignored.
                    SystemController.getInstance().CallBack(message);
                    try {
                        String value = bundle.getString("device_batch");
                        if (DeviceQrUtil2.checkIsSerialNo(value)) {
                            parseNewQR(bundle.getString("QRScanResult"));
                        }
                        else {
                            String value2 = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                            int start = value2.indexOf("%s");
                            String batch = bundle.getString("device_batch");
                            // Unlike the scan branches, the whole serial is inserted, so the red
                            // range spans its full length. Example: with %s at index 5 and serial
                            // ZZ99X, the range is 5 to 10.
                            int end = start + batch.length();
                            String description = value2.replace("%s", batch);
                            SpannableString span = SpanUtil.getSpannableStringColor(description, start, end, R.color.red);
                            SpanUtil.getSpannableStringSize(span, 0, description.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(span, description.lastIndexOf("?") + 1, description.length(), R.dimen.font_size_12, R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  20615, 1, 0, span));
                        }
                    } catch (Exception e) {
                        //忽略
                    }
                }
                break;
            }
            case 0x100052: {
//                获取某设备所有绑定用户信息的回调
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x100052, 0));
                if (message.arg1 == 0) {
                    DeviceBindedUserInfoBean userInfoBean = bundle.getParcelable("success_msg");
                    AliyunDevice_IoTResponseBean responseBean = bundle.getParcelable("AliyunDevice_IoTResponseBean");
                    if (responseBean != null) {
                        responseBean.setmDeviceBindedUserInfoBean(userInfoBean);
                    }
                    message = Message.obtain(null, 0x100052, 0, 0, responseBean);
                    MessageToView(message);
                }
                else {
                    AliyunDevice_IoTResponseBean responseBean = bundle.getParcelable("AliyunDevice_IoTResponseBean");
                    message = Message.obtain(null, 0x100052, 1, 0, responseBean);
                    MessageToView(message);
                }
                break;
            }
            default:
                break;
        }
    }

    private void addDeviceForToken(String dn, String pk, String token) {
        // Starts the token bind (reply 0x10088), then opens progress with the add_device text as
        // obj.
        DeviceListController.getInstance().addDeviceForToken(dn, pk, token, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10038,  0x10088,  0, SeeApplication.getResourcesContext().getResources().getString(R.string.add_device)));
    }

    /**
     * 通过token请求拿到pk和dn
     */
    public void getPKDNtoTaken(AliyunIoTRequest aliyunIoTRequest, int failCount1) {
        // Sends the token check 0x100A8 with the attempt count stored in the bundle, where
        // CallBack's failure branch reads it back. Both the first call and the retries from
        // messageHandler come through here, reusing the same request.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        bundle.putInt("ailyun_request_failcount", failCount1);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message message = Message.obtain(null, 0x100A8, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * 检测token是否有效的接口，并将token和对应的pk dn取出来
     *
     * @param token
     */
    public void getPKDNtoTaken(final String token) {
        getPKDNtoTaken(token, 0);
    }
    /**
     * Builds the token check for path /awss/token/check, API version 1.0.9, over HTTPS with
     * iotAuth, with the token as its only parameter.
     */
    public void getPKDNtoTaken(final String token, int failCount1) {
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/awss/token/check");
        aliyunIoTRequest.setAPIVersion("1.0.9");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_TOKEN, token);

        getPKDNtoTaken(aliyunIoTRequest, failCount1);
    }

    /**
     * 添加QR分享码的设备
     *
     * @param qrKey
     */
    public void addDeviceForQRShare(String qrKey) {
        // Binds by share key, and opens progress after the request is started. The 0x10013 reply
        // continues with addUserJoinShare when an iotId comes back.
        DeviceListController.getInstance().bindDeviceForQR(qrKey, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 0x10038,0x10013,  0));
    }

    /**
     * 向设备列表添加分享的设备
     *
     * @param qrKey
     * @param iotId
     */
    private void addUserJoinShare(String qrKey, String iotId) {
        // Joins the share with the stored user id, token and identity; the reply arrives as
        // 0x10015.
        DeviceListController.getInstance().addUserJoinShare(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), UserInfoController.getInstance().getUserInfoBean().getIdentity(), iotId, qrKey, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10038,  0x10015,  0));
    }

    /**
     * 导入设备之后还需要查询设备是否能用，请求设备列表并筛选判断是否处于列表中，处于说明存在不存在就无法使用
     *
     * @param deviceInfo
     */
    private void queryDeviceList(AliyunDeviceBean deviceInfo, int failCount1) {
        // Lists the account's bindings through path /uc/listBindingByAccount, version 1.0.8: first
        // page only, 128 per page, no sub-devices. The device bean and count travel in the bundle
        // so that the 0x10006 reply can match the device and retry.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/uc/listBindingByAccount");
        aliyunIoTRequest.setAPIVersion("1.0.8");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("isSubDevice", false);//控制是否返回子设备列表
        aliyunIoTRequest.getParams().put("pageNo", 1);//控制列表页码
        aliyunIoTRequest.getParams().put("pageSize", 128);//控制单页数据量

        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        bundle.putInt("ailyun_request_failcount", failCount1);
        bundle.putParcelable("AliyunDeviceBean", deviceInfo);
        Message aliyunModelMessage = Message.obtain(null, 0x10006, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(aliyunModelMessage, this);
    }

    /**
     * 绑定设备
     *
     * @param info
     * @param failCount
     */
    private void bindDevice(AliyunDeviceBean info, int failCount) {
        //绑定设备之前，先判断本地设备列表中是否已经添加了
        boolean isExist = DeviceListController.getInstance().checkDeviceIsExist(info.dn, info.pk);
        // A device already in the local list, matched by device name and product key, is not bound
        // again: progress is closed with arg1 -1 and device_exist is shown.
        if (isExist) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039, -1,  0));
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist));
        }
        else {
            // The bind reply arrives as 0x10008 carrying this failCount.
            DeviceListController.getInstance().bindDevice(info, failCount, this);
        }
    }

    /**
     * 根据iotId查询设备信息
     *
     * @param iotId
     */
    private void queryDeviceInfoForIotid(String iotId) {
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotId, this);
    }

    public void query4ElementInfo(String sn) {
        // Progress opens only when DeviceListController accepted the request; the reply arrives as
        // 0x1005B.
        if (DeviceListController.getInstance().query4ElementInfo(sn, this)) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10038,  0x1005B, 0));
        }
    }

    /**
     * 查询设备信息
     *
     * @param info
     */
    private void queryDeviceInfo(final AliyunDeviceBean info) {
        // The bind token comes from the camera on the local network, as the LAN search takes it.
        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), info.pk, info.dn, 60000, 5000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String token) {
                // The token is stored on the bean, and the query starts with count 0; its reply
                // continues at CallBack case 0x10007.
                info.token = token;
                DeviceListController.getInstance().queryDeviceInfo(info, 0, AddDeviceController.this);
            }

            @Override
            public void onFail(String reason) {
                // A failed token lookup closes progress and shows the reason; no query or bind is
                // attempted.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10039,  0x10007, 0));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), reason);
            }
        });
        // Progress opens after the lookup is started. It is closed under arg1 0x10007 by the
        // failure listener above or by the query and bind handlers in CallBack.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10038,  0x10007, 0));
    }

    /**
     * 获取某设备所有绑定用户信息
     *
     * @param deviceResponse
     */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean deviceResponse) {
        // The 0x100052 handler reads the passed bean back from the reply bundle, and it is
        // forwarded to the view with the bound users attached.
        DeviceListController.getInstance().getDeviceBindUserInfo(deviceResponse, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,  0x10038,  0x100052, 0));
    }

}
