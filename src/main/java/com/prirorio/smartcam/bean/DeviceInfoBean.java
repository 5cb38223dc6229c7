package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.PlayLayoutUtils;

/**
 * One device of the account. fastjson fills it from the cloud's device replies, whose iotId and
 * nickName keys land in deviceId and deviceNickName; the other values are set by the app. Bound
 * views follow the setters of the bindable values.
 */
public class DeviceInfoBean extends BaseObservable {

    /**
     * fastjson fills deviceId from either a "deviceId" or an "iotId" key, so both reply shapes
     * land in the same field.
     */
    @JSONField(alternateNames = {"iotId"})
    public String deviceId;
    public String productKey;
    public String deviceName;
    /**
     * Same for the nickname: "deviceNickName" and "nickName" both land here.
     */
    @JSONField(alternateNames = {"nickName"})
    public String deviceNickName;
    /** 1 when the account owns the device, otherwise it is shared with the account. */
    public int owned;
    /** 1 online, 3 offline. */
    private int status;
    private int deviceType;
    /** Set on a channel of an NVR or binocular device: the iotId of that device. */
    private String fatherDeviceId;
    private int channelNo;
    /** "group" for an entry that stands for a device group rather than a device. */
    private String deviceId4group;
    private String offlineTime;
    private int devicecloud;
    public int devicepaytype;
    private int deviceCloudStatus;
    private DevicePropertyBean mDevicePropertyBean;

    public DeviceInfoBean() {
    }

    @Bindable
    public int getChannelNo() {
        return channelNo;
    }

    /**
     * The cloud storage state as display text.
     */
    public String getCloud() {
        // Not stored and not @Bindable, so setDevicecloud and setDeviceCloudStatus notify only
        // their own ids, never this text.
        return PlayLayoutUtils.getCloud(this);
    }

    @Bindable
    public int getDeviceCloudStatus() {
        return deviceCloudStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceId4group() {
        return deviceId4group;
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    @Bindable
    public String getDeviceNickName() {
        return deviceNickName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * mDevicePropertyBean is null until setmDevicePropertyBean is called, so for a freshly read
     * bean the type comes from productKey with a null property bean.
     */
    public DevicePkTypeUtil.DevicePkType getDeviceTypeForPK() {
        return DevicePkTypeUtil.getDevicePkType(productKey, mDevicePropertyBean);
    }

    public String getDeviceTypeForPKStr() {
        return DevicePkTypeUtil.getDevicePkTypeForString(productKey, mDevicePropertyBean);
    }

    @Bindable
    public int getDevicecloud() {
        return devicecloud;
    }

    public int getDevicepaytype() {
        return devicepaytype;
    }

    @Bindable
    public String getFatherDeviceId() {
        return fatherDeviceId;
    }

    @Bindable
    public String getOfflineTime() {
        return offlineTime;
    }

    public int getOwned() {
        return owned;
    }

    public String getProductKey() {
        return productKey;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public DevicePropertyBean getmDevicePropertyBean() {
        return mDevicePropertyBean;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
        notifyPropertyChanged(BR.channelNo);
    }

    public void setDeviceCloudStatus(int deviceCloudStatus) {
        this.deviceCloudStatus = deviceCloudStatus;
        notifyPropertyChanged(BR.deviceCloudStatus);
    }

    /**
     * The public fields can also be assigned directly, which notifies nothing either.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceId4group(String deviceId4group) {
        this.deviceId4group = deviceId4group;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    public void setDeviceNickName(String deviceNickName) {
        this.deviceNickName = deviceNickName;
        notifyPropertyChanged(BR.deviceNickName);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevicecloud(int devicecloud) {
        this.devicecloud = devicecloud;
        notifyPropertyChanged(BR.devicecloud);
    }

    public void setDevicepaytype(int devicepaytype) {
        this.devicepaytype = devicepaytype;
    }

    public void setFatherDeviceId(String fatherDeviceId) {
        this.fatherDeviceId = fatherDeviceId;
        notifyPropertyChanged(BR.fatherDeviceId);
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
        notifyPropertyChanged(BR.offlineTime);
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setmDevicePropertyBean(DevicePropertyBean mDevicePropertyBean) {
        this.mDevicePropertyBean = mDevicePropertyBean;
        notifyPropertyChanged(BR.devicePropertyBean);
    }
}
