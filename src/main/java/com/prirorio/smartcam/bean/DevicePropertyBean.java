/*
 * Holds the latest property values of one device for data binding.
 * AliyunDevicePropertyBeanToDevicePropertyBean merges a cloud property reply into it field by
 * field through valueOf, so a later partial reply adds to earlier values instead of clearing them.
 * ArmState is the only field changed through a setter that notifies bound views. Every other field
 * changes without notice, so code showing them must read them again after a merge.
 */
package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

import java.util.List;

/**
 * The properties a device reports, taken from AliyunDevicePropertyBean. ArmState is -1 until the
 * device reports it; UpgradeStatus is kept by the app while a firmware upgrade runs.
 */
public class DevicePropertyBean extends BaseObservable {

    /**
     * Of the fields here, only this one is changed through a notifying setter, and the merge uses
     * that setter too.
     */
    @Bindable
    int ArmState = -1;
    int LightType;
    int ChanNum;
    int AlarmInCount;
    int AlarmOutCount;
    int AONum;
    String SerialNo;
    String DevType;
    String Vendor;
    String DevVersion;
    String BuildDate;
    String P2PVersion;
    String SSID;
    String LocalIP;
    String LastOnlineTime;
    /**
     * The merge takes the reply's list as a whole in place of this reference. It does not merge
     * the elements.
     */
    List<Integer> SmartAbilityV2;
    List<String> SmartAbilityList;
    List<AliyunDevicePropertyBean.ChannelStatusBean> ChannelStatusBeanList;
    NetDefaultConfigBean mNetDefaultConfigBean;
    NetLteConfigBean mNetLteConfigBean;
    /**
     * The merge never touches this flag. Only setUpgradeStatus changes it.
     */
    boolean UpgradeStatus;

    /**
     * Returns the reply's value only when both the wrapper and its value are non-null; otherwise
     * it returns defaultValue. Callers pass the field's current value as the default, so a missing
     * property leaves the field as it was. For int fields T is Integer, and the boxed current int
     * is never null, so unboxing the result cannot throw.
     */
    private static <T> T valueOf(AliyunDevicePropertyBean.ValueBean<T> property, T defaultValue) {
        return property == null || property.getValue() == null ? defaultValue : property.getValue();
    }

    /**
     * Copies every reported property; one the reply lacks keeps the value this bean already had.
     */
    public void AliyunDevicePropertyBeanToDevicePropertyBean(AliyunDevicePropertyBean bean) {
        // Goes through setArmState, so bound views are notified even when the value is unchanged.
        // For example, a stored 1 with no ArmState in the reply calls setArmState(1). A null bean
        // throws here, before any field changes.
        setArmState(valueOf(bean.getArmState(), ArmState));
        // Example: LightType is 2 and the reply lacks LightType, so valueOf returns the boxed 2
        // and the field stays 2.
        LightType = valueOf(bean.getLightType(), LightType);
        ChanNum = valueOf(bean.getChanNum(), ChanNum);
        AlarmInCount = valueOf(bean.getAlarmInCount(), AlarmInCount);
        AlarmOutCount = valueOf(bean.getAlarmOutCount(), AlarmOutCount);
        AONum = valueOf(bean.getAONum(), AONum);
        SerialNo = valueOf(bean.getSerialNo(), SerialNo);
        DevType = valueOf(bean.getDevType(), DevType);
        Vendor = valueOf(bean.getVendor(), Vendor);
        DevVersion = valueOf(bean.getDevVersion(), DevVersion);
        BuildDate = valueOf(bean.getBuildDate(), BuildDate);
        P2PVersion = valueOf(bean.getP2PVersion(), P2PVersion);
        SSID = valueOf(bean.getSSID(), SSID);
        LocalIP = valueOf(bean.getLocalIP(), LocalIP);
        LastOnlineTime = valueOf(bean.getLastOnlineTime(), LastOnlineTime);
        // The lists and config objects below are replaced by reference when present in the reply,
        // and kept when absent.
        SmartAbilityV2 = valueOf(bean.getSmartAbilityV2(), SmartAbilityV2);
        SmartAbilityList = valueOf(bean.getSmartAbilityList(), SmartAbilityList);
        ChannelStatusBeanList = valueOf(bean.getChannelStatus(), ChannelStatusBeanList);
        mNetDefaultConfigBean = valueOf(bean.getNetDefaultConfig(), mNetDefaultConfigBean);
        mNetLteConfigBean = valueOf(bean.getNetLteConfig(), mNetLteConfigBean);
    }

    public int getAONum() {
        return AONum;
    }

    public int getAlarmInCount() {
        return AlarmInCount;
    }

    public int getAlarmOutCount() {
        return AlarmOutCount;
    }

    public int getArmState() {
        return ArmState;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public int getChanNum() {
        return ChanNum;
    }

    public List<AliyunDevicePropertyBean.ChannelStatusBean> getChannelStatusBeanList() {
        return ChannelStatusBeanList;
    }

    public String getDevType() {
        return DevType;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public String getLastOnlineTime() {
        return LastOnlineTime;
    }

    public int getLightType() {
        return LightType;
    }

    public String getLocalIP() {
        return LocalIP;
    }

    /**
     * getNetDefaultConfigBean and getmNetDefaultConfigBean return the same field, as do
     * getNetLteConfigBean and getmNetLteConfigBean.
     */
    public NetDefaultConfigBean getNetDefaultConfigBean() {
        return mNetDefaultConfigBean;
    }

    public NetLteConfigBean getNetLteConfigBean() {
        return mNetLteConfigBean;
    }

    public String getP2PVersion() {
        return P2PVersion;
    }

    public String getSSID() {
        return SSID;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public List<String> getSmartAbilityList() {
        return SmartAbilityList;
    }

    public List<Integer> getSmartAbilityV2() {
        return SmartAbilityV2;
    }

    public String getVendor() {
        return Vendor;
    }

    public NetDefaultConfigBean getmNetDefaultConfigBean() {
        return mNetDefaultConfigBean;
    }

    public NetLteConfigBean getmNetLteConfigBean() {
        return mNetLteConfigBean;
    }

    public boolean isUpgradeStatus() {
        return UpgradeStatus;
    }

    /**
     * Notifies on every call, including when armState equals the stored value.
     */
    public void setArmState(int armState) {
        ArmState = armState;
        notifyPropertyChanged(BR.ArmState);
    }

    /**
     * Sends no change notice, so a view bound to isUpgradeStatus does not refresh by itself.
     */
    public void setUpgradeStatus(boolean upgradeStatus) {
        UpgradeStatus = upgradeStatus;
    }
}
