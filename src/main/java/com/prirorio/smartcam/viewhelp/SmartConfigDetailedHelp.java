/*
 * Static helpers that build and label the rows of a smart detection settings screen. creatTypeList
 * chooses which row types a detection kind shows. creatSmartConfigItemBean turns those types into
 * SmartConfigItemBean rows, taking labels from the smart_item string array and values from an
 * AlarmGeneralConfigBean. The other methods turn stored numbers into display text. voiceId depends
 * on the static prompt voice list, which setPromptVoiceList must fill first; until then it returns
 * an empty string.
 */
package com.prirorio.smartcam.viewhelp;

import static com.prirorio.smartcam.bean.SmartConfigItemBean.Type.*;

import android.content.res.Resources;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmGeneralConfigBean;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.SmartConfigItemBean;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.ArrayList;
import java.util.List;

public class SmartConfigDetailedHelp {

    /**
     * Puts the localized preset label in front of the current name, for example the label followed
     * by "1".
     */
    public static String addPtzName(ObservableField<String> name) {
        Resources res = SeeApplication.getResourcesContext().getResources();
        return res.getString(R.string.preset) + name.get();
    }

    /**
     * Rows come out in the order of the type list, and each label is a fixed index into the
     * smart_item array. A type with no branch here, such as type_sleep_detection, produces no row.
     */
    public static List<SmartConfigItemBean> creatSmartConfigItemBean(List<SmartConfigItemBean.Type> list, AlarmGeneralConfigBean alarmGeneralConfigBean) {
        List<SmartConfigItemBean> mDetectionTypeBeans = new ArrayList<>();
        String[] operates = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.smart_item);
        for (SmartConfigItemBean.Type item : list) {
            if (item == type_enable) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(item, operates[0], alarmGeneralConfigBean.getEnable()));
                // When detection is disabled, the loop stops right after the enable row. Because
                // creatTypeList puts type_enable first, the screen then shows only the switch.
                if (alarmGeneralConfigBean.getEnable() == 0) {
                    break;
                }
            } else if (item == type_min_humanoid_pixels) {
                // This row's label comes from its own string resource, not from the smart_item
                // array. Numeric values are turned into text through string concatenation.
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_min_humanoid_pixels, SeeApplication.getResourcesContext().getString(R.string.smart_string_person_min), alarmGeneralConfigBean.getMinSize() + ""));
            } else if (item == type_sensitivity) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_sensitivity, operates[1], alarmGeneralConfigBean.getSensitivity() + ""));
            } else if (item == type_set_area) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_set_area, operates[2]));
            } else if (item == type_general_linkage_set) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_general_linkage_set, operates[3]));
            } else if (item == type_lighting_linkage_set) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_lighting_linkage_set, operates[4]));
            } else if (item == type_sound_linkage_set) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_sound_linkage_set, operates[5]));
            } else if (item == type_detection_target) {
                // The detection target row carries two values, the car flag and the people flag,
                // in that order.
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_detection_target, operates[6], alarmGeneralConfigBean.getTargetTypeCar(),alarmGeneralConfigBean.getTargetTypePeople()));
            } else if (item == type_video_stream_overlay_detection_frame) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_video_stream_overlay_detection_frame, operates[7], alarmGeneralConfigBean.getRectOnVideo()));
            } else if (item == type_length_stay) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_length_stay, operates[8], alarmGeneralConfigBean.getStayTime() + ""));
            } else if (item == type_leave_time) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_leave_time, operates[9], alarmGeneralConfigBean.getAbsentTime() + ""));
            } else if (item == type_min_number_people_duty) {
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_min_number_people_duty, operates[10], alarmGeneralConfigBean.getMinPresentNumber() + ""));
            } else if (item == type_violation_ime) {
                // This row skips index 11 of the smart_item array and uses index 12.
                mDetectionTypeBeans.add(new SmartConfigItemBean(type_violation_ime, operates[12], alarmGeneralConfigBean.getParkingTime() + ""));
            }
        }
        return mDetectionTypeBeans;
    }

    /**
     * Order is fixed: enable first, then minimum pixels for person detection or sensitivity for
     * every other kind, then the optional rows, then the four area and linkage rows. Example for
     * smart_detectabsent: enable, sensitivity, leave time, minimum people on duty, sleep
     * detection, overlay frame, set area, then general, lighting and sound linkage, ten rows in
     * all.
     */
    public static List<SmartConfigItemBean.Type> creatTypeList(DevcieBaseInfoFragmentHelp.BaesType baesType) {
        List<SmartConfigItemBean.Type> list = new ArrayList<>();
        list.add(type_enable);
        if (isAdddMinHumanoidPixels(baesType)) {
            list.add(SmartConfigItemBean.Type.type_min_humanoid_pixels);
        } else {
            list.add(SmartConfigItemBean.Type.type_sensitivity);
        }
        if (isAdddEtectionTarget(baesType)) {
            list.add(SmartConfigItemBean.Type.type_detection_target);
        }
        if (isAdddLengthStay(baesType)) {
            list.add(SmartConfigItemBean.Type.type_length_stay);
        }
        if (isAdddLeave(baesType)) {
            list.add(SmartConfigItemBean.Type.type_leave_time);
            list.add(SmartConfigItemBean.Type.type_min_number_people_duty);
            list.add(SmartConfigItemBean.Type.type_sleep_detection);
        }
        if (isAdddViolationTime(baesType)) {
            list.add(SmartConfigItemBean.Type.type_violation_ime);
        }
        if (isAddVideoStreamOverlayDetectionFrame(baesType)) {
            list.add(SmartConfigItemBean.Type.type_video_stream_overlay_detection_frame);
        }
        list.add(SmartConfigItemBean.Type.type_set_area);
        list.add(SmartConfigItemBean.Type.type_general_linkage_set);
        list.add(SmartConfigItemBean.Type.type_lighting_linkage_set);
        list.add(SmartConfigItemBean.Type.type_sound_linkage_set);
        return list;
    }

    /**
     * The overlay detection frame row applies to six kinds: regional invasion, wire, person
     * staying, absent, parking violation and retrograde.
     */
    private static boolean isAddVideoStreamOverlayDetectionFrame(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde
        );
    }

    private static boolean isAdddViolationTime(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation);
    }

    private static boolean isAdddLeave(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent);
    }

    private static boolean isAdddLengthStay(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying);
    }

    private static boolean isAdddMinHumanoidPixels(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect);
    }

    /**
     * The detection target row, a car or people choice, appears only for regional invasion and
     * wire detection.
     */
    private static boolean isAdddEtectionTarget(DevcieBaseInfoFragmentHelp.BaesType baseType) {
        return (baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                || baseType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire);
    }

    public static boolean showDetectionTarget(SmartConfigItemBean.Type baseType) {
        return baseType == SmartConfigItemBean.Type.type_detection_target;
    }

    /**
     * Arm time 2 and 3 map to their own strings. Every other value, for example 1, falls back to
     * alarm_config_string13.
     */
    public static String getArmTime(ObservableField<Integer> armTime) {
        if (armTime.get() == 2) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string14);
        } else if (armTime.get() == 3) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string15);
        } else {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string13);
        }
    }

    /**
     * For sensitivity, "1" shows low and "2" shows middle; any other string, including "3" or
     * null, shows high. For example, type_leave_time with "30" becomes "30" followed by the
     * localized seconds unit. Types not listed here are returned unchanged.
     */
    public static String itemFormatToString(SmartConfigItemBean.Type type, String s) {
        if (type == SmartConfigItemBean.Type.type_sensitivity) {
            if ("1".equals(s)) {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.low);
            } else if ("2".equals(s)) {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.middle);
            } else {
                return SeeApplication.getResourcesContext().getResources().getString(R.string.high);
            }
        }
        if (type == SmartConfigItemBean.Type.type_min_number_people_duty) {
            return s + SeeApplication.getResourcesContext().getResources().getString(R.string.people);
        }
        if (type == SmartConfigItemBean.Type.type_violation_ime
                || type == SmartConfigItemBean.Type.type_length_stay
                || type == SmartConfigItemBean.Type.type_leave_time) {
            return s + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        }
        return s;
    }

    /**
     * Shared by every caller of voiceId; it stays null until setPromptVoiceList is called.
     */
    static List<AudioCfgLinkConfigPersonBean.Audio> promptVoiceList;

    public static void setPromptVoiceList(List<AudioCfgLinkConfigPersonBean.Audio> list) {
        promptVoiceList = list;
    }

    /**
     * Id 8 returns the custom voice label before the list is searched, even if the list holds an
     * entry with id 8. Otherwise the name of the first entry with a matching id is returned, or an
     * empty string when nothing matches.
     */
    public static String voiceId(ObservableField<Integer> voiceId) {
        if (promptVoiceList != null) {
            if (voiceId.get() == 8) {//自动义语音
                return SeeApplication.getResourcesContext().getString(R.string.custom_voice);
            }
            for (AudioCfgLinkConfigPersonBean.Audio audio : promptVoiceList) {
                if (voiceId.get().intValue() == audio.getId()) {
                    return audio.getName();
                }
            }
        }
        return "";
    }

    /**
     * Only format type 2 adds the seconds unit, so 2 and "10" give "10" followed by that unit. Any
     * other format type returns the text as it is.
     */
    public static String stringFormatToLink(int formatType, String link) {
        if (formatType == 2) {
            return link + SeeApplication.getResourcesContext().getResources().getString(R.string.second);
        }
        return link;
    }
}
