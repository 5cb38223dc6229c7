/*
 * Turns lighting and video setting codes held in ObservableFields into display text or visibility
 * flags for the settings UI. Each method reads the field's current value and either picks a string
 * resource through SeeApplication.getResourcesContext() or tests conditions on the device bean.
 * Several methods choose between two code-to-label tables depending on a work mode or on the
 * device's PK type and light type. Null fields give an empty string or a fixed default rather than
 * a lookup.
 */
package com.prirorio.smartcam.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.other.SeeApplication;

/**
 * @ClassName: LightingConfigFragmentUtil
 * @Description: 光照配置
 */
public class LightingConfigFragmentUtil {

    /**
     * 光源设置
     */
    public static String dayLight(ObservableField<Integer> lightType){
        String str = "";
        // A null field, or a code outside 0–4, returns the empty string; for example, code 4 gives
        // the timing label.
        if (lightType != null){
            switch (lightType.get()){
                case 0:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                    break;
                case 1:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic);
                    break;
                case 2:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours);
                    break;
                case 3:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white);
                    break;
                case 4:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
                    break;
            }
        }
        return str;
    }

    /**
     * 双光模式
     */
    public static String dayLightMode(ObservableField<String> lightMode){
        String str = "";
        if (lightMode != null){
            // The matches are exact and case-sensitive, so "warm" or any unlisted value leaves the
            // result empty. "Ir_Warm" and "Ir_White" both map to the dual-light label.
            if (lightMode.get().equals("Warm")){
                str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WarmLightMode);
            }else  if (lightMode.get().equals("White")){
                str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_WhiteLightMode);
            }
            else  if (lightMode.get().equals("Ir")){
                str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_InfraredMode);
            }else  if (lightMode.get().equals("Ir_Warm")||lightMode.get().equals("Ir_White")){
                str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Dual_Light_mode);
            }
        }
        return str;
    }


    /**
     * 灯光开关
     * @param workMode  工作模式
     */
    public static String dayLightSwitch(ObservableField<Integer> lightValue, ObservableField<Integer> workMode,DeviceInfoBean mDeviceInfoBean){
        String str = "";
        if (lightValue != null && workMode != null){
            // Work mode 1 or 2, or work mode 0 on a device whose property bean exists and has a
            // light type other than 1, selects the three-state table (close/manual/automatic).
            // Every other case uses the five-state table below. For example, work mode 0 with
            // light type 1 and lightValue 3 gives the timing label.
            if (workMode.get() == 1 || workMode.get() == 2 || (workMode.get() == 0 && mDeviceInfoBean.getmDevicePropertyBean()!=null && mDeviceInfoBean.getmDevicePropertyBean().getLightType() != 1)){
                switch (lightValue.get()) {
                    case 0:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                        break;
                    case 1:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual);
                        break;
                    case 2:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                        break;
                    default:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                        break;
                }
            }else {
                // In this five-state table, codes 0–4 map to normally closed, normally open,
                // automatic, timing and external trigger, and any other code falls back to
                // normally closed.
                switch (lightValue.get()) {
                    case 0:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                        break;
                    case 1:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open);
                        break;
                    case 2:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                        break;
                    case 3:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
                        break;
                    case 4:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                        break;
                    default:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                        break;
                }
            }
        }
        return str;
    }

    /**
     * 灯光开关
     * @param workMode  工作模式
     */
    public static String dayLightSwitch2(ObservableField<Integer> lightValue, ObservableField<Integer> workMode,ObservableField<Integer> modeValue){
        String str = "";
        if (lightValue != null && workMode != null){
            // The branch choice here is the reverse of dayLightSwitch: work mode 0 or 3 uses the
            // five-state table, and every other work mode uses close/manual/automatic. For
            // example, work mode 3 with lightValue 1 gives normally open, while work mode 1 with
            // lightValue 1 gives manual. The modeValue argument is not read.
            if (workMode.get() == 0 ||      workMode.get() == 3 ){
                switch (lightValue.get()) {
                    case 0:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                        break;
                    case 1:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open);
                        break;
                    case 2:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                        break;
                    case 3:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.timing);
                        break;
                    case 4:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger);
                        break;
                    default:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed);
                        break;
                }
            }else {
                switch (lightValue.get()) {
                    case 0:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                        break;
                    case 1:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual);
                        break;
                    case 2:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic);
                        break;
                    default:
                        str = SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close);
                        break;
                }
            }
        }
        return str;
    }

    /**
     * 秒数转为时间文本
     */
    public static String time(ObservableField<Integer> lightValue) {
        // A null field gives "00:00" directly without calling TimeZoneUtil.
        return lightValue != null ? TimeZoneUtil.secToTime2(lightValue.get()) : "00:00";
    }
    /**
     * 是否显示时间段
     */
    public static boolean dayLightTimeShow(DeviceInfoBean mDeviceInfoBean, ObservableField<Integer> lightValue) {
        try {
            // A device with no father ID is a top-level device. For WIFI or WIFI_4G types with
            // light type 1, the time range is hidden. Every other device shows it only when
            // lightValue is 4.
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){
                if ((mDeviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || mDeviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1){
                    return false;
                }else {
                    return lightValue.get() == 4;
                }
            }else {
                return lightValue.get() == 4;
            }
        }catch (Exception e){
            // Any exception, such as a null bean or a null property bean, hides the time range.
            return false;
        }
    }

    /**
     * 是否显示时间段
     */
    public static boolean dayLightTimeShow2(ObservableField<Integer> modeValue,ObservableField<Integer> subModeValue, ObservableField<Integer> lightValue) {

        // Only the combination modeValue 0 with subModeValue 1 hides the time range outright. For
        // example, (0,1,4) gives false, (0,2,4) gives true, and (5,1,3) gives false because
        // lightValue is not 4.
        if (modeValue.get() == 0 || modeValue.get() == 1){
            return (modeValue.get() != 0 || subModeValue.get() != 1) && lightValue.get() == 4;
        }else {
            return lightValue.get() == 4;
        }

    }

    /**
     * 是否显示日光设置
     */
    public static boolean showDayLight(DeviceInfoBean mDeviceInfoBean, int subModeValue) {
        try {
            // Top-level devices follow the same WIFI/WIFI_4G light-type-1 rule as
            // dayLightTimeShow. A device with a father ID hides daylight settings only when
            // subModeValue is 3.
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())){
                if ((mDeviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || mDeviceInfoBean.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) && mDeviceInfoBean.getmDevicePropertyBean().getLightType() == 1){
                    return false;
                }else {
                    return true;
                }
            }else {
                if (subModeValue == 3){
                    return false;
                }else {
                    return true;
                }
            }
        }catch (Exception e){
            // Unlike dayLightTimeShow, a failure here falls back to showing the setting.
            return true;
        }
    }

    /**
     * 是否显示日光设置
     */
    public static boolean showDayLight2(ObservableField<Integer> modeValue, int workModeValue) {
        // The result depends only on workModeValue: 0 and 3 give false, and every other value
        // gives true. For example, 1 gives true and 2 gives true.
        if (workModeValue == 0 || workModeValue == 1){
            return workModeValue != 0;
        }else{
            return workModeValue != 3;
        }
    }



    //视频色彩
    public static SpannableString videoColor(ObservableField<Integer> lightValue){
        // A null field shows "0/100". Otherwise the value is followed by "/100", for example
        // "57/100".
        SpannableString spannableString = lightValue == null  ?
                new SpannableString("0/100") :
                new SpannableString(lightValue.get()+"/100");
        // The last 4 characters are always "/100", so length-4 marks where the value ends. For
        // "57/100" the first color covers [0,2) and the gray color covers [2,6).
        spannableString = SpanUtil.getSpannableStringColor(spannableString,0,spannableString.length()-4,R.color.font_base_color_new);
        SpanUtil.getSpannableStringColor(spannableString,spannableString.length()-4,spannableString.length(),R.color.font_base_color_gray_new);
        return spannableString;
    }


    //视频翻转
    public static String videoFilp(ObservableField<Integer> workMode){
        // The text starts as the no-flip label, so a null field or an unlisted code such as 6
        // still returns a label.
        String str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);
        if (workMode != null){
            switch (workMode.get()) {
                case 0:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);
                    break;
                case 1:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_horizontal);
                    break;
                case 2:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_vertical);
                    break;
                case 3:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_180);
                    break;
                case 4:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_90);
                    break;
                case 5:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_270);
                    break;
                default:
                    str = SeeApplication.getResourcesContext().getResources().getString(R.string.pic_flip_none);
                    break;
            }
        }
        return str;
    }
}
