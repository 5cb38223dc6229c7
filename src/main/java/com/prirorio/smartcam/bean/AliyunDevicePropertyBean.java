/*
 * Holds one snapshot of a device's reported properties, with each value wrapped in a ValueBean
 * that pairs it with its report time. Gson fills the fields by reflection and matches each field
 * name to a JSON key exactly, including case, so renaming a field leaves it null. The outer class
 * has getters only. A caller must therefore check both the wrapper and its value for null before
 * use.
 */
package com.prirorio.smartcam.bean;

import java.util.List;

/**
 * Device properties as Gson reads them from the cloud's property reply, where each property is an
 * object with its report time and value, e.g. {"ArmState":{"time":1600000000000,"value":1}}. A
 * property the device did not report stays null.
 */
public class AliyunDevicePropertyBean {

    /**
     * These are Integer rather than int, so a value that is absent from the reply stays null
     * instead of becoming 0.
     */
    private ValueBean<Integer> AlarmSwitch;
    private ValueBean<Integer> ArmState;
    private ValueBean<Integer> LightType;
    private ValueBean<Integer> ChanNum;
    private ValueBean<Integer> AlarmInCount;
    private ValueBean<Integer> AlarmOutCount;
    private ValueBean<Integer> AONum;
    private ValueBean<String> SerialNo;
    private ValueBean<String> DevType;
    private ValueBean<String> Vendor;
    private ValueBean<String> DevVersion;
    private ValueBean<String> BuildDate;
    private ValueBean<String> P2PVersion;
    private ValueBean<String> SSID;
    private ValueBean<String> LocalIP;
    private ValueBean<String> LastOnlineTime;
    /**
     * SmartAbilityV2 is a list of numbers and SmartAbilityList is a list of names. A reply may
     * carry either list, both or neither, and each wrapper is null on its own when absent.
     */
    private ValueBean<List<Integer>> SmartAbilityV2;
    private ValueBean<List<String>> SmartAbilityList;
    /**
     * Gson builds one ChannelStatusBean per element of the JSON array and keeps the array's order.
     */
    private ValueBean<List<ChannelStatusBean>> ChannelStatus;
    private ValueBean<NetDefaultConfigBean> NetDefaultConfig;
    private ValueBean<NetLteConfigBean> NetLteConfig;

    /**
     * The generic type on each outer field tells Gson what to build for value. For example,
     * ValueBean<NetLteConfigBean> parses value as a nested object.
     */
    public static class ValueBean<T> {

        /**
         * time is a long because the reply gives milliseconds. For example, 1600000000000 is far
         * beyond the int limit of 2147483647. It is 0 when the key is missing.
         */
        private long time;
        private T value;

        public long getTime() {
            return time;
        }

        public T getValue() {
            return value;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    /**
     * One channel of an NVR: the channel's device name, its status (1 online), its camera type and
     * its light type.
     */
    public static class ChannelStatusBean {

        private String DeviceName;
        /**
         * These are ints, so a missing key reads as 0 and cannot be told apart from a reported 0.
         */
        private int Status;
        private int Type;
        private int LightType;

        public String getDeviceName() {
            return DeviceName;
        }

        public int getLightType() {
            return LightType;
        }

        public int getStatus() {
            return Status;
        }

        public int getType() {
            return Type;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public void setLightType(int lightType) {
            LightType = lightType;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setType(int type) {
            Type = type;
        }
    }

    public ValueBean<Integer> getAlarmInCount() {
        return AlarmInCount;
    }

    public ValueBean<Integer> getAlarmOutCount() {
        return AlarmOutCount;
    }

    public ValueBean<Integer> getAONum() {
        return AONum;
    }

    public ValueBean<Integer> getAlarmSwitch() {
        return AlarmSwitch;
    }

    public ValueBean<Integer> getArmState() {
        return ArmState;
    }

    public ValueBean<String> getBuildDate() {
        return BuildDate;
    }

    public ValueBean<Integer> getChanNum() {
        return ChanNum;
    }

    /**
     * Returns the wrapper, not the list. The wrapper is null when the device did not report
     * channels, and its value is null when the reply's value is null.
     */
    public ValueBean<List<ChannelStatusBean>> getChannelStatus() {
        return ChannelStatus;
    }

    public ValueBean<String> getDevType() {
        return DevType;
    }

    public ValueBean<String> getDevVersion() {
        return DevVersion;
    }

    public ValueBean<String> getLastOnlineTime() {
        return LastOnlineTime;
    }

    public ValueBean<Integer> getLightType() {
        return LightType;
    }

    public ValueBean<String> getLocalIP() {
        return LocalIP;
    }

    public ValueBean<NetDefaultConfigBean> getNetDefaultConfig() {
        return NetDefaultConfig;
    }

    public ValueBean<NetLteConfigBean> getNetLteConfig() {
        return NetLteConfig;
    }

    public ValueBean<String> getP2PVersion() {
        return P2PVersion;
    }

    public ValueBean<String> getSSID() {
        return SSID;
    }

    public ValueBean<String> getSerialNo() {
        return SerialNo;
    }

    public ValueBean<List<String>> getSmartAbilityList() {
        return SmartAbilityList;
    }

    public ValueBean<List<Integer>> getSmartAbilityV2() {
        return SmartAbilityV2;
    }

    public ValueBean<String> getVendor() {
        return Vendor;
    }
}
