/*
 * Stateless helpers that turn a DeviceInfoBean and observable fields into values for the play
 * screen. These values are visibility flags, drawable and color resource ids, localized strings,
 * and two-colour "used/total" spannable labels. The visibility checks combine the device type from
 * DevicePkTypeUtil with feature switches from CustomVersionFeaturesController. The labels colour
 * the used part in the base colour and the "/total" tail in gray through SpanUtil.
 */
package com.prirorio.smartcam.util;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.NetDefaultConfigBean;
import com.prirorio.smartcam.bean.NetLteConfigBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.other.SeeApplication;

public class PlayLayoutUtils {

    /**
     * True only for WIFI, WIFI_4G or 4G devices whose drive status field is non-null and holds a
     * non-empty string. Any other type, or a null bean, gives false.
     */
    public static boolean isShowDrive(DeviceInfoBean deviceInfoBean, ObservableField<String> mDriveStatus) {
        if (deviceInfoBean != null && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G)) {
            if (mDriveStatus == null || TextUtils.isEmpty(mDriveStatus.get()))
                return false;
            return true;
        } else return false;
    }


    //4g信号强度图标
    public static int signalStrength(DeviceInfoBean deviceInfoBean) {
        // This non-black icon is returned when the signal value falls outside every case below. It
        // is also returned when an exception is thrown, for example a NullPointerException from a
        // null bean or property bean, because the empty catch swallows it.
        int resId = R.mipmap.signal_intensity5;
        try {
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean();
            NetDefaultConfigBean mNetDefaultConfigBean = deviceInfoBean.getmDevicePropertyBean().getmNetDefaultConfigBean();
            // Net type 3 is treated as 4G. Any other type, or a missing default config, gives the
            // no-signal icon.
            if (mNetDefaultConfigBean != null && mNetDefaultConfigBean.getNetType() == 3) {//4g
                if (netLteConfigBean != null) {
                    // Integer division buckets the strength in steps of 20. For example, 45 / 20 =
                    // 2 gives intensity3_black, and 80–119 gives intensity1_black. Values of 120
                    // or more, or -20 or less, hit no case and keep the default icon. A missing
                    // LTE config also keeps the default icon.
                    switch (netLteConfigBean.getSignalStrength() / 20) {//信号强度
                        case 0:
                            resId = R.mipmap.signal_intensity5_black;
                            break;
                        case 1:
                            resId = R.mipmap.signal_intensity4_black;
                            break;
                        case 2:
                            resId = R.mipmap.signal_intensity3_black;
                            break;
                        case 3:
                            resId = R.mipmap.signal_intensity2_black;
                            break;
                        case 4:
                        case 5:
                            resId = R.mipmap.signal_intensity1_black;
                            break;
                    }
                }
            } else {//4g没有
                resId = R.mipmap.signal_intensity0_black;
            }
        } catch (Exception e) {
        }
        return resId;
    }

    //运营商名字
    public static String getOperator(DeviceInfoBean deviceInfoBean) {
        // Starts from the "unknown" string and replaces it only on an exact match of the operator
        // name reported in the LTE config.
        String operator = SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_unknown);
        if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null && deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null) {
            NetLteConfigBean netLteConfigBean = deviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean();
            if ("中国移动".equals(netLteConfigBean.getServiceInfo())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_mobile);
            } else if ("中国电信".equals(netLteConfigBean.getServiceInfo())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_telecom);
            } else if ("中国联通".equals(netLteConfigBean.getServiceInfo())) {
                operator = SeeApplication.getResourcesContext().getResources().getString(R.string.china_unicom);
            }

        }
        return operator;
    }

    public static String getCloud(DeviceInfoBean deviceInfoBean) {
        String cloud = "";
        if (deviceInfoBean != null) {

            // Status 2 splits on devicepaytype 3, which gives the free-trial text. Unlisted
            // statuses get cloud_string11, and a null bean returns an empty string.
            switch (deviceInfoBean.getDeviceCloudStatus()) {
                case 1://待收集
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.to_be_collected);
                    break;
                case 2://正常收集中
                    if (deviceInfoBean.devicepaytype == 3)
                        cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.in_free_trial);
                    else cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string12);
                    break;
                case 3://即将过期计费中
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.expiring);
                    break;
                case 4://云服务到期
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string13);
                    break;
                default:
                    cloud = SeeApplication.getResourcesContext().getResources().getString(R.string.cloud_string11);
                    break;
            }
        }
        return cloud;
    }

    //计算网速
    public static String calculateInternetSpeed(Integer mInternetSpeed) {
        // For example, 512 gives "512 KB/s" and null gives "".
        return mInternetSpeed != null ? mInternetSpeed + " KB/s" : "";
    }


    public static int flowColor(int useFlow, int totalFlow) {
        int color = R.color.flow_red;
        // Colours by the remaining fraction. With total 1000, used 400 leaves 0.6 (green), used
        // 600 leaves 0.4 (orange), and used 800 leaves 0.2 (red). A total of -1 is always green. A
        // total of 0 divides as a double into NaN or infinity, which fails both tests, so the
        // result is red rather than an exception.
        if (((double) (totalFlow - useFlow) / totalFlow) >= 0.5 || totalFlow == -1) color = R.color.flow_green;
        else if (((double) (totalFlow - useFlow) / totalFlow) >= 0.3) color = R.color.flow_orange;

        return color;
    }

    public static boolean show4g(DeviceInfoBean deviceInfoBean) {
        // Needs the 4G feature switch, a 4G or WIFI_4G device type, and a status of 1.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
            if (deviceInfoBean != null && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)
                    && deviceInfoBean.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean showYun(DeviceInfoBean deviceInfoBean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()) {
            // Covers 4G and WIFI types only; WIFI_4G devices do not show the cloud entry.
            return deviceInfoBean != null && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI);

        }
        return false;
    }

    //流量进度条
    public static SpannableString seekbarTextColor(ObservableField<Integer> mUsageTraffic, String mTotalTraffic) {
        // A null field shows "0" as the used part.
        String text = "";
        if (mUsageTraffic == null)
            text = "0" + "/" + mTotalTraffic;
        else text = mUsageTraffic.get() + "/" + mTotalTraffic;
        SpannableString mStypeLFirest = new SpannableString(text);
        // The split point is the text length minus the length of "/" + total. For example, used 12
        // and total "100" give "12/100": indexes 0–2 are in the base colour and 2–6 are in gray.
        SpannableString mStypeL = SpanUtil.getSpannableStringColor(mStypeLFirest, 0, mStypeLFirest.length() - ("/" + mTotalTraffic).length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(mStypeL, mStypeL.length() - ("/" + mTotalTraffic).length(), mStypeL.length(), R.color.font_base_color_gray_new);
        return mStypeL;
    }

    public static SpannableString seekbarTextColor(ObservableField<Integer> mUsageTraffic, int mTotalTraffic) {
        String text = "";
        if (mUsageTraffic == null)
            text = "0" + "/" + mTotalTraffic;
        else text = mUsageTraffic.get() + "/" + mTotalTraffic;
        SpannableString mStypeLFirest = new SpannableString(text);
        // Same split as the String overload, with the int total turned into text for the length.
        SpannableString mStypeL = SpanUtil.getSpannableStringColor(mStypeLFirest, 0, mStypeLFirest.length() - String.valueOf("/" + mTotalTraffic).length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(mStypeL, mStypeL.length() - String.valueOf("/" + mTotalTraffic).length(), mStypeL.length(), R.color.font_base_color_gray_new);
        return mStypeL;
    }

    /**
     * The same label built from a plain Integer, where null shows "0".
     */
    public static SpannableString seekbarTextColor(Integer mUsageTraffic, int mTotalTraffic) {
        String text = "";
        if (mUsageTraffic == null)
            text = "0" + "/" + mTotalTraffic;
        else text = mUsageTraffic + "/" + mTotalTraffic;
        SpannableString mStypeLFirest = new SpannableString(text);
        SpannableString mStypeL = SpanUtil.getSpannableStringColor(mStypeLFirest, 0, mStypeLFirest.length() - String.valueOf("/" + mTotalTraffic).length(), R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(mStypeL, mStypeL.length() - String.valueOf("/" + mTotalTraffic).length(), mStypeL.length(), R.color.font_base_color_gray_new);
        return mStypeL;
    }

    //时间进度条
    public static SpannableString seekbarTextColor2(ObservableField<Integer> mUsageTraffic) {
        String text = "";
        if (mUsageTraffic == null)
            text = "0" + "/300S";
        else text = mUsageTraffic.get() + "/300S";
        SpannableString mStypeLFirest = new SpannableString(text);
        // "/300S" is 5 characters, so the last 5 are grey and everything before them is the base
        // colour.
        SpannableString mStypeL = SpanUtil.getSpannableStringColor(mStypeLFirest, 0, mStypeLFirest.length() - 5, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(mStypeL, mStypeL.length() - 5, mStypeL.length(), R.color.font_base_color_gray_new);
        return mStypeL;
    }

    public static SpannableString videoColor(ObservableField<Integer> mUsageTraffic) {
        String text = "";
        if (mUsageTraffic == null)
            text = "0" + "/255";
        else text = mUsageTraffic.get() + "/255";
        SpannableString mStypeLFirest = new SpannableString(text);
        // "/255" is 4 characters, so only that tail is grey.
        SpannableString mStypeL = SpanUtil.getSpannableStringColor(mStypeLFirest, 0, mStypeLFirest.length() - 4, R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(mStypeL, mStypeL.length() - 4, mStypeL.length(), R.color.font_base_color_gray_new);
        return mStypeL;
    }

    public static String flow(int getUsedFlow, int getFlow) {
        String ret = "";
        String flow = "";
        String useFlow = "";

        // Both amounts go through the same MB-to-GB conversion before being joined as
        // "usedGB/totalGB".
        useFlow = Utils.mbToGB(getUsedFlow);
        flow = Utils.mbToGB(getFlow);

        ret = useFlow + "GB/" + flow + "GB";

        // A total of 0 or -1 hides the text by returning an empty string.
        if (getFlow == 0 || getFlow == -1)
            ret = "";
        return ret;
    }
}
