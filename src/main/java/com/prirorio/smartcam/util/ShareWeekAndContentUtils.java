package com.prirorio.smartcam.util;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.ShareTimeBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.other.SeeApplication;

import java.util.List;

/**
 * Reads share rules. The permission mask has one bit per entry of share_device_context_type: bit
 * 0 live view, 1 PTZ control, 2 device settings, 3 time settings (always granted), 4 alarm push,
 * 5 smart settings, 6 SD card playback, 7 cloud playback. The has... checks return -1 when the
 * permission is granted and 1 when it is not.
 */
public class ShareWeekAndContentUtils {

    private static final int POWER_VIDEO = 0;
    private static final int POWER_VIDEO_CONTROL = 1;
    private static final int POWER_DEVICE_SET = 2;
    private static final int POWER_TIME_SET = 3;
    private static final int POWER_PUSH_ALARM = 4;
    private static final int POWER_AI_CONFIGURATION = 5;
    private static final int POWER_RECORD = 6;
    private static final int POWER_CLOUD_REPLAY = 7;
    private static final int ALL_POWER = 0xFF;
    private static final String ZERO_HOUR = "00:00";

    private static int has(int power, int bit) {
        // Returns -1 for granted and 1 for not, so callers test < 0. E.g. power 0x05 gives -1 for
        // bits 0 and 2 and 1 for bit 1.
        return (power & (1 << bit)) != 0 ? -1 : 1;
    }

    public static int hasVideo(int power) {
        return has(power, POWER_VIDEO);
    }

    public static int hasVideoControl(int power) {
        return has(power, POWER_VIDEO_CONTROL);
    }

    public static int hasDeviceSet(int power) {
        return has(power, POWER_DEVICE_SET);
    }

    public static int hasTimeSet(int power) {
        return has(power, POWER_TIME_SET);
    }

    public static int hasPushAlarm(int power) {
        return has(power, POWER_PUSH_ALARM);
    }

    public static int hasAIConfiguration(int power) {
        return has(power, POWER_AI_CONFIGURATION);
    }

    public static int hasRecord(int power) {
        return has(power, POWER_RECORD);
    }

    public static int hasCloudReplay(int power) {
        return has(power, POWER_CLOUD_REPLAY);
    }

    /**
     * True when every one of the eight permissions is granted.
     */
    public static boolean hasAllPermissionBoolean(Integer power) {
        // Only the low eight bits count: 0x1FF is true and 0xFE is false. Null is false.
        return power != null && (power & ALL_POWER) == ALL_POWER;
    }

    /**
     * -1 when the channel device is in the shared channel list of the father device's rule, else
     * 1.
     */
    public static int hasChannel(String deviceId, DeviceInfoBean fatherDeviceInfo) {
        // A null rule, a null channel list or a null deviceId all give 1.
        ShareRuleHasPowerBean rule = DeviceListController.getInstance().getShareRule(fatherDeviceInfo);
        if (rule != null && rule.sharelist != null && deviceId != null) {
            for (ShareChBean channel : rule.sharelist) {
                // Calling equals on deviceId means a channel with a null iot id never matches.
                if (deviceId.equals(channel.getIotId())) {
                    return -1;
                }
            }
        }
        return 1;
    }

    /**
     * The day mask of the rule, bit 0 Monday ... bit 6 Sunday, without the sender's offset that
     * may sit above bit 16.
     */
    public static int differentDates(ShareRuleHasPowerBean shareRule) {
        // Keeps bits 0-6, e.g. 0x1007F gives 0x7F. shareRule and its rule must not be null.
        return shareRule.rule.week & 0x7F;
    }

    /**
     * Names of the days set in the mask, joined with ", ".
     */
    public static String intToWeek(int week) {
        String[] days = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.week_array);
        StringBuilder builder = new StringBuilder();
        // Bits beyond the length of week_array are ignored. Names come in array order.
        for (int i = 0; i < days.length; i++) {
            if ((week & (1 << i)) != 0) {
                append(builder, days[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Names of the granted permissions, joined with ", ". The time-settings bit is not listed, nor
     * cloud playback for a device without the cloud service.
     */
    public static String intToPower(int power, DeviceInfoBean deviceInfoBean) {
        String[] names = SeeApplication.getResourcesContext().getResources().getStringArray(R.array.share_device_context_type);
        // Without device info, cloud playback is listed whenever its bit is set.
        boolean cloud = deviceInfoBean == null || Utils.showCloud(deviceInfoBean.getProductKey(), deviceInfoBean.getmDevicePropertyBean());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Example: 0x49 with cloud lists names 0 and 6; bit 3 is set but skipped.
            if (i == POWER_TIME_SET || (i == POWER_CLOUD_REPLAY && !cloud)) {
                continue;
            }
            if (has(power, i) < 0) {
                append(builder, names[i]);
            }
        }
        return builder.toString();
    }

    /**
     * The slots as "start-end", joined with ", ", up to the first 00:00-00:00 slot.
     */
    public static String intToStartStopTime(List<ShareTimeBean> time) {
        StringBuilder builder = new StringBuilder();
        for (ShareTimeBean slot : time) {
            // Slots after the first 00:00-00:00 slot are not shown. An empty list gives "", and
            // the list must not be null.
            if (ZERO_HOUR.equals(slot.start) && ZERO_HOUR.equals(slot.end)) {
                break;
            }
            append(builder, slot.start + "-" + slot.end);
        }
        return builder.toString();
    }

    private static void append(StringBuilder builder, String text) {
        // The separator goes only between items, so a single item has no leading comma.
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append(text);
    }
}
