/*
 * Builds the device settings and about-device pages as data: it decides which rows a device shows,
 * in what order, and with which label and icon. The caller first picks one of the list factories,
 * which return fresh ordered lists of BaesType or AboutDeviceType values chosen by device family.
 * It then passes that list to a matching builder (creatBaseBean, creatAdvancedBean,
 * createI8hBaseBean or creatAboutDeviceItemBean). The builder switches on each value to make one
 * DevicesetItemBean or AboutDeviceItemBean. Labels come from the application resources through
 * SeeApplication.getResourcesContext(), and some labels, badges and values depend on the
 * DeviceInfoBean passed in. The class holds no fields, so calls share no state and may come in any
 * order.
 */
package com.prirorio.smartcam.viewhelp;

import android.text.TextUtils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicesetItemBean;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no constructor logic, so one instance can serve any number of pages; every
 * method builds and returns a new ArrayList that the caller owns and may change.
 */
public class DevcieBaseInfoFragmentHelp {
    /**
     * Each constant keys one settings row: a factory puts it in a list, and a builder's switch
     * turns it into a label and icon. A builder that has no case for a constant leaves that row
     * out, so adding a constant to a list also needs a case in whichever builder the list is
     * passed to.
     */
    public enum BaesType {
        device_name_set,
        osd_set,
        image_set,
        light_set,
        sound_set,
        drive_set,
        video_set,
        push_set,
        about_device,
        time_set,
        firmware_set,
        reset_set,
        reoot_set,
        coding_set,
        video_flip_set,
        ptz_flip_set,
        wifi_set,
        device_password,
        push_switch, // 推送开关
        push_config, // 推送配置
        push_time, // 推送时间
        electric_vehicle_config,
        humanoid_configuration, // 人形配置
        disinfo, // 硬盘信息
        intelligent_set, // 智能设置
        smart_comfig_set, // 智能设置
        advanced_set, // 高级设置
        /**
         * The restore builders that handle simple_restore_default and fully_restore_default give
         * them the same label and icon as simple_restore and fully_restore below; the list
         * factories in this class add only the shorter pair.
         */
        simple_restore_default, // 简单恢复默认
        fully_restore_default, // 完全恢复默认
        // 智能报警项
        /**
         * 移动侦测
         */
        smart_motiondetect,
        /**
         * 视频遮挡
         */
        smart_videohide,
        /**
         * 人员出现
         */
        smart_persondetect,
        /**
         * 区域入侵
         */
        smart_regionalinvasion,
        /**
         * 线段侦测
         */
        smart_detectwire,
        /**
         * 人员停留
         */
        smart_personstaying,
        /**
         * 物体遗留/焦点丢失
         */
        smart_detectabsent,
        /**
         * 停车违规
         */
        smart_parkingviolation,
        /**
         * 逆行
         */
        smart_retrograde,
        /**
         * 通道信息
         */
        channel_info,
        //I8H NVR
        /*简单恢复默认*/
        simple_restore,
        /*完全恢复默认*/
        fully_restore,
        /**
         * Channel restart appears only in lists for channels under a recorder; creatAdvancedBean
         * and createI8hBaseBean give it the channel_restart label with the reboot icon, and
         * creatBaseBean has no case for it.
         */
        channel_restart,//通道重启
        /**
         * Only createI8hWifiEnum adds this value, and only createI8hBaseBean maps it, to the
         * video_manage_string1 label with the video icon.
         */
        video_manage
    }

    /**
     * Keys one row of the about-device page. creatAboutDeviceItemBean takes the titles of most
     * rows from the device_base_info string array by fixed index (device_type uses index 1, up to
     * last_online at index 12), so reordering that array changes the row titles.
     */
    public enum AboutDeviceType {
        device_name,
        device_type,
        device_sn,
        video_channel_no,
        alarm_in,
        alarm_out,
        firmware_version,
        p2p_version,
        deviceid,
        networking,
        ip_address,
        ccid,
        last_online,
        channel_number,
        front_end_device_serial_number,
        hardware_version_number,
        software_version_number,
        system_manufacturer
    }

    /**
     * Main settings list for a device that matches no more specific factory: ten rows, ending with
     * advanced_set and about_device; each has a case in creatBaseBean, which keeps this order when
     * it builds the rows.
     */
    public List<BaesType> creatOtherEnum(){
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.smart_comfig_set);//智能设置(AI设备)
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * Same sequence as creatOtherEnum without push_set and smart_comfig_set, eight rows in all;
     * every value here has a case in createI8hBaseBean as well as in creatBaseBean.
     */
    public List<BaesType> createI8hEnum() {
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * I8h WIFI设备的配置列表
     */
    public List<BaesType> createI8hWifiEnum() {
        // Puts video_manage where the non-I8h lists put video_set, and adds drive_set after
        // sound_set; video_manage has a case only in createI8hBaseBean, so passing this list to
        // creatBaseBean would give eight rows instead of nine.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.drive_set);// 行车
        baesTypes.add(BaesType.video_manage);//视频管理
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * I8h IPC其他高级配置
     */
    public List<BaesType> createI8hAdvancedIpcEnum() {
        // Advanced page for an I8h camera on its own: it keeps disinfo and reoot_set but has no
        // firmware_set, unlike creatAdvancedIpcEnum. simple_restore and fully_restore have cases
        // in creatAdvancedBean and createI8hBaseBean but not in creatBaseBean.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.disinfo);// 硬盘信息
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * I8h NVR下IPC高级配置
     */
    public List<BaesType> createI8hAdvancedNvrIpcEnum() {
        // Channel variant of the I8h advanced page: disk info and time setting are gone, and
        // channel_restart takes the place of reoot_set, so the action restarts the channel rather
        // than the whole device.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set); // 编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.channel_restart);//通道重启
        return baesTypes;
    }

    /**
     * I8h NVR下IPC wifi高级配置
     */
    public List<BaesType> createI8hAdvancedNvrWifiEnum() {
        // Returns exactly the same five values in the same order as createI8hAdvancedNvrIpcEnum; a
        // change meant for both channel kinds must be made in both methods.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set); // 编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.channel_restart);//通道重启
        return baesTypes;
    }

    /**
     * I8h WIFI设备的高级配置
     */
    public List<BaesType> createI8hAdvancedWifiEnum() {
        // Like createI8hAdvancedIpcEnum but without disinfo, giving six rows: coding, flip, time,
        // the two restores and reoot_set.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    public List<BaesType> createI8hOtherEnum(boolean isChannel) {
        // With isChannel false the result is device_name_set, time_set, simple_restore,
        // fully_restore, reoot_set, about_device (six rows); with isChannel true the name row is
        // dropped and the tail becomes channel_restart, channel_info (five rows). The middle three
        // rows are the same either way.
        List<BaesType> baesTypes = new ArrayList<>();
        if (!isChannel) {
            baesTypes.add(BaesType.device_name_set);
        }
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        if (!isChannel) {
            baesTypes.add(BaesType.reoot_set); // 重启设备
            baesTypes.add(BaesType.about_device);// 关于设备
        } else {
            baesTypes.add(BaesType.channel_restart);//通道重启
            baesTypes.add(BaesType.channel_info); // 通道信息
        }
        return baesTypes;
    }

    /**
     * NVR
     */
    public List<BaesType> createI8hNvrEnum() {
        // Recorder page for I8h units: a single reset_set row where other pages offer the two
        // separate restore rows, and no password, firmware or push rows, unlike creatNVREnum.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.disinfo);//硬盘信息
        baesTypes.add(BaesType.time_set);//时间设置
        baesTypes.add(BaesType.reset_set);//恢复出厂设置
        baesTypes.add(BaesType.reoot_set);//重启设备
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * NVR类型的配置列表
     */
    public List<BaesType> creatNVREnum() {
        // Full recorder page of nine rows. firmware_set goes to creatBaseBean, which shows the
        // update badge only for DEVICE_TYPE_NVR devices whose property bean reports an upgrade;
        // device_password maps to the recover_password label there.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.disinfo);//硬盘信息
        baesTypes.add(BaesType.time_set);//时间设置
        baesTypes.add(BaesType.device_password);//设备密码
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.reset_set);//恢复出厂设置
        baesTypes.add(BaesType.reoot_set);//重启设备
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * NVR下的其他设置
     */
    public List<BaesType> creatNVROtherEnum() {
        // Page for a camera channel under a recorder: it has no device_name_set row, and
        // channel_info takes the final place that about_device holds on standalone pages; AI
        // devices get smart_comfig_set.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.smart_comfig_set);// 智能设置(AI设备)
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.channel_info);//通道信息
        return baesTypes;
    }

    /**
     * NVR wifi类型的配置列表
     */
    public List<BaesType> creatNVRWifiEnum() {
        // Same as creatNVROtherEnum except that intelligent_set (smart_alarm label) replaces
        // smart_comfig_set (smart_string_ai label).
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.intelligent_set);// 智能配置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.channel_info);//通道信息
        return baesTypes;
    }

    /**
     * WIFI类型的配置列表
     */
    public List<BaesType> creatWifiEnum() {
        // Largest main list, eleven rows. Passed to creatBaseBean, video_set is labelled
        // video_manage_string1 when the device type is DEVICE_TYPE_WIFI or DEVICE_TYPE_WIFI_4G,
        // and video_set otherwise.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.device_name_set);//设备昵称
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.drive_set);// 行车
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.intelligent_set);// 智能配置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * 双目摄像机的配置
     */
    public List<BaesType> creatDoubleEyeEnum() {
        // Five-row page with no name, overlay, light or sound rows; every value has a case in
        // creatBaseBean.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.push_set);//推送设置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.about_device);// 关于设备
        return baesTypes;
    }

    /**
     * 双目摄像机的高级配置
     */
    public List<BaesType> creatAdvancedDoubleEyeEnum() {
        // Six advanced rows with firmware_set but no video_flip_set or disinfo. In
        // creatAdvancedBean, firmware_set gets the update badge when the device type is
        // DEVICE_TYPE_BINOCULAR and an upgrade is flagged.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * 4G摄像机的高级配置
     */
    public List<BaesType> creatAdvanced4GEnum() {
        // Eight rows; it holds exactly the same values in the same order as creatAdvancedIpcEnum.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.disinfo);// 硬盘信息
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * WIFI摄像机的高级配置
     */
    public List<BaesType> creatAdvancedWifiEnum() {
        // The only advanced list that adds wifi_set, placed after video_flip_set, which makes
        // eight rows; creatAdvancedBean maps it to the switch_wifi label.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.wifi_set);// wifi
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * WIFI 4G摄像机的高级配置
     */
    public List<BaesType> creatAdvancedWifi4gEnum() {
        // Same as creatAdvancedWifiEnum without the wifi_set row, giving seven rows.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * IPC摄像机的高级配置
     */
    public List<BaesType> creatAdvancedIpcEnum() {
        // Eight rows matching creatAdvanced4GEnum. For DEVICE_TYPE_IPC, creatAdvancedBean badges
        // firmware_set when the property bean reports an upgrade.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.disinfo);// 硬盘信息
        baesTypes.add(BaesType.time_set);// 时间设置
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.reoot_set); // 重启设备
        return baesTypes;
    }

    /**
     * NVR下IPC摄像机的高级配置
     */
    public List<BaesType> creatAdvancedNvrIpcEnum() {
        // Six rows. firmware_set is kept, and channel_restart replaces reoot_set, so the action
        // restarts the channel rather than the recorder.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.channel_restart);//通道重启
        return baesTypes;
    }

    /**
     * NVR下WIFI摄像机的高级配置
     */
    public List<BaesType> creatAdvancedNvrWifiEnum() {
        // Identical values and order to creatAdvancedNvrIpcEnum.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.coding_set);//编码设置
        baesTypes.add(BaesType.video_flip_set);// 视频翻转
        baesTypes.add(BaesType.firmware_set);//固件升级
        baesTypes.add(BaesType.simple_restore);// 简单恢复默认
        baesTypes.add(BaesType.fully_restore);// 完全恢复默认
        baesTypes.add(BaesType.channel_restart);//通道重启
        return baesTypes;
    }


    /**
     * Turns an advanced-page list into rows, one per value, and keeps the input order. It handles
     * only the maintenance values (wifi, time, firmware, reset, reboot, coding, flip, disk,
     * restores, channel restart); others such as osd_set or about_device have no case and yield no
     * row. mDeviceInfoBean may be null: only firmware_set reads it, and a null bean just leaves
     * the badge off.
     */
    public List<DevicesetItemBean> creatAdvancedBean(List<BaesType> baesTypes, DeviceInfoBean
            mDeviceInfoBean) {
        List<DevicesetItemBean> list = new ArrayList<>();
        DevicesetItemBean baesTypeBeen;
        // A duplicate value in baesTypes produces a duplicate row, because each value is mapped on
        // its own and nothing is deduplicated.
        for (BaesType item : baesTypes) {
            // Clearing the row at the start of each pass stops a value that falls to default from
            // adding the previous value's row a second time.
            baesTypeBeen = null;
            switch (item) {
                case wifi_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.switch_wifi), item, R.mipmap
                            .set_wifi);
                    break;
                case time_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string
                            .time_zone_time), item, R.mipmap.set_time);
                    break;
                case firmware_set:
                    // The update badge starts off and is set only when every check below passes,
                    // so an unknown device type, a null property bean or a false upgrade status
                    // all show the row without a badge.
                    boolean isUpdate = false;
                    if (mDeviceInfoBean != null) {
                        // The badge is allowed for six device types: IPC, 4G, WIFI, WIFI_4G,
                        // BINOCULAR and LADDER_CONTROL. DEVICE_TYPE_NVR is not among them, and
                        // creatBaseBean handles the badge for NVR lists. The property bean is
                        // null-checked before isUpgradeStatus is read.
                        if ((mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                                .DEVICE_TYPE_IPC ||
                                mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                                        .DEVICE_TYPE_4G || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil
                                .DevicePkType.DEVICE_TYPE_WIFI || mDeviceInfoBean
                                .getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                                .DEVICE_TYPE_WIFI_4G ||
                                mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                                        .DEVICE_TYPE_BINOCULAR ||
                                mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                                        .DEVICE_TYPE_LADDER_CONTROL) && mDeviceInfoBean
                                .getmDevicePropertyBean() != null && mDeviceInfoBean
                                .getmDevicePropertyBean().isUpgradeStatus()) {
                            isUpdate = true;
                        }
                    }
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString
                            (R.string.firmware_upgrade_title_up), item,
                            R.mipmap.set_firmware, isUpdate);
                    break;
                case reset_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.restore_factory),
                            item, R.mipmap.set_reset);
                    break;
                case reoot_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_restart),
                            item, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.encode_set),
                            item, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.video_flip),
                            item, R.mipmap.set_video_flip);
                    break;
                case disinfo:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_info_hd), item,
                            R.mipmap.disk_info);
                    break;
                // Both restore spellings fall through to one case, so simple_restore and
                // simple_restore_default give the same label and icon while keeping their own type
                // in the row.
                case simple_restore_default:
                case simple_restore:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.simple_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                case fully_restore:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.fully_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                case channel_restart:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.channel_restart), item,
                            R.mipmap.set_reboot);
                    break;
                // Values with no case end here with the row still null, and the check below leaves
                // them out of the result.
                default:
            }
            // Only rows that were actually built are added, so the result may be shorter than the
            // input and is empty when no value matches or the input is empty.
            if (baesTypeBeen != null) {
                list.add(baesTypeBeen);
            }
        }
        return list;
    }

    public List<DevicesetItemBean> creatBaseBean(List<BaesType> baesTypes, DeviceInfoBean
            mDeviceInfoBean) {
        // Builds rows for main-page lists and the recorder page, keeping the input order. Unlike
        // creatAdvancedBean, it has no case for simple_restore, fully_restore, channel_restart or
        // video_manage, so those yield no row here. mDeviceInfoBean must be non-null whenever the
        // list holds device_name_set or video_set, because those cases call its getters without a
        // null check.
        List<DevicesetItemBean> list = new ArrayList<>();
        DevicesetItemBean baesTypeBeen;
        for (BaesType item : baesTypes) {
            baesTypeBeen = null;
            switch (item) {
                case device_name_set:
                    String name;
                    // A non-empty father device id marks the device as a channel under a parent,
                    // so the row is labelled channel_name; an empty or null id gives the
                    // search_lan_string9 label. TextUtils.isEmpty treats null and "" alike.
                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        name = SeeApplication.getResourcesContext().getResources().getString(R
                                .string.search_lan_string9);//设备昵称
                    } else {
                        name = SeeApplication.getResourcesContext().getResources().getString(R
                                .string.channel_name);//通道名称
                    }
                    baesTypeBeen = new DevicesetItemBean(name, item, R
                            .mipmap.set_device_nick);
                    break;
                case osd_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext().getResources().getString
                            (R.string
                                    .device_set2_string6), item, R.mipmap.set_osd);
                    break;
                case image_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext
                                    ().getResources().getString(R.string
                            .image_set), item, R.mipmap
                            .image_set);
                    break;
                case light_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext
                                    ().getResources().getString(R.string
                            .lighting_configuration), item, R.mipmap
                            .set_light);
                    break;
                case sound_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext
                                    ().getResources().getString(R.string
                            .sound_configuration), item, R.mipmap
                            .set_sound);
                    break;
                case drive_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext
                                    ().getResources().getString(R.string
                            .drive_set), item, R.mipmap
                            .set_drive);
                    break;
                case video_set:
                    String name1;
                    // Only DEVICE_TYPE_WIFI and DEVICE_TYPE_WIFI_4G get the video_manage_string1
                    // label; every other type, including DEVICE_TYPE_4G, keeps video_set. The
                    // value and icon stay the same either way.
                    if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType
                            .DEVICE_TYPE_WIFI || mDeviceInfoBean.getDeviceTypeForPK() ==
                            DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                        name1 = SeeApplication.getResourcesContext().getResources().getString(R
                                .string.video_manage_string1);//视频管理
                    } else {
                        name1 = SeeApplication.getResourcesContext().getResources().getString(R
                                .string.video_set);//视频设置
                    }
                    baesTypeBeen = new DevicesetItemBean(name1, item, R.mipmap
                            .set_video);
                    break;
                case push_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext().getResources().getString
                            (R.string
                                    .push_set), item, R.mipmap
                            .set_push);
                    break;
                case intelligent_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext().getResources().getString
                            (R.string
                                    .smart_alarm), item, R.mipmap
                            .smart_alarm);
                    break;
                case smart_comfig_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext().getResources().getString
                            (R.string
                                    .smart_string_ai), item, R.mipmap
                            .smart_configuration);
                    break;
                case advanced_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication
                            .getResourcesContext().getResources().getString
                            (R.string.device_set2_string4), item,
                            R.mipmap.advanced_configuration);
                    break;
                case about_device:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string
                            .about_device), item, R.mipmap.set_about);
                    break;
                case time_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string
                            .time_zone_time), item, R.mipmap.set_time);
                    break;
                case reset_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString
                            (R.string.restore_factory), item,
                            R.mipmap.set_reset);
                    break;
                case reoot_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_restart),
                            item, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.encode_set),
                            item, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.video_flip),
                            item, R.mipmap.set_video_flip);
                    break;
                case wifi_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.switch_wifi),
                            item, R.mipmap.set_wifi);
                    break;
                case disinfo:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_info_hd), item,
                            R.mipmap.disk_info);
                    break;
                case channel_info:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.about_channels),
                            item, R.mipmap.set_about);
                    break;
                case device_password:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string
                            .recover_password), item, R.mipmap.retrieve_password);
                    break;
                case firmware_set:
                    boolean isUpdate = false;
                    // Here the badge applies only to DEVICE_TYPE_NVR with an upgrade flagged in
                    // the property bean; every other device type shows the row unbadged, and this
                    // case is the one that tolerates a null mDeviceInfoBean.
                    if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceTypeForPK() ==
                            DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR && mDeviceInfoBean
                            .getmDevicePropertyBean() != null && mDeviceInfoBean
                            .getmDevicePropertyBean().isUpgradeStatus()) {
                        isUpdate = true;
                    }
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString
                            (R.string.firmware_upgrade_title_up), item,
                            R.mipmap.set_firmware, isUpdate);
                    break;
                case simple_restore_default:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.simple_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.fully_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                // Unmatched values leave the row null and are skipped below, so the result holds
                // only the values that have a case here.
                default:
            }
            if (baesTypeBeen != null) {
                list.add(baesTypeBeen);
            }
        }
        return list;
    }

    /**
     * I8h version of the row builder. It takes no device, so labels never change with device type
     * or parent: device_name_set is always search_lan_string9 and video_set is always video_set.
     * Besides the base rows it covers every restore spelling, channel_restart, channel_info and
     * video_manage, which is enough for each I8h list in this class; the row order follows the
     * input list.
     */
    public List<DevicesetItemBean> createI8hBaseBean(List<BaesType> baesTypes) {
        List<DevicesetItemBean> list = new ArrayList<>();
        DevicesetItemBean baesTypeBeen;
        for (BaesType item : baesTypes) {
            baesTypeBeen = null;
            switch (item) {
                // Unlike creatBaseBean, no channel check is made here, so a channel passed through
                // createI8hOtherEnum(false) would still get the device-name label.
                case device_name_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.search_lan_string9),
                            item, R.mipmap.set_device_nick);
                    break;
                case osd_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_set2_string6),
                            item, R.mipmap.set_osd);
                    break;
                case image_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.image_set),
                            item, R.mipmap.image_set);
                    break;
                case light_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.lighting_configuration),
                            item, R.mipmap.set_light);
                    break;
                case sound_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.sound_configuration),
                            item, R.mipmap.set_sound);
                    break;
                case drive_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.drive_set),
                            item, R.mipmap.set_drive);
                    break;
                // Always the plain video_set label; I8h WiFi lists use the separate video_manage
                // value to get the video_manage_string1 label.
                case video_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.video_set),
                            item, R.mipmap.set_video);
                    break;
                case advanced_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_set2_string4),
                            item, R.mipmap.advanced_configuration);
                    break;
                case about_device:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.about_device),
                            item, R.mipmap.set_about);
                    break;
                case time_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.time_zone_time),
                            item, R.mipmap.set_time);
                    break;
                case reset_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.restore_factory),
                            item, R.mipmap.set_reset);
                    break;
                case simple_restore_default:
                case simple_restore:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.simple_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                case fully_restore_default:
                case fully_restore:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.fully_restore_default),
                            item, R.mipmap.set_reset);
                    break;
                case reoot_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_restart),
                            item, R.mipmap.set_reboot);
                    break;
                case coding_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.encode_set),
                            item, R.mipmap.set_coding);
                    break;
                case video_flip_set:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.video_flip),
                            item, R.mipmap.set_video_flip);
                    break;
                case disinfo:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_info_hd),
                            item, R.mipmap.disk_info);
                    break;
                case channel_info:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.about_channels),
                            item, R.mipmap.set_about);
                    break;
                // Shares the set_video icon with video_set, so the two rows differ only in their
                // label text and type.
                case video_manage:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.video_manage_string1),
                            item, R.mipmap.set_video);
                    break;
                case channel_restart:
                    baesTypeBeen = new DevicesetItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.channel_restart),
                            item, R.mipmap.set_reboot);
                    break;
                default:
            }
            if (baesTypeBeen != null) {
                list.add(baesTypeBeen);
            }
        }
        return list;
    }

    /**
     * I8h NVR channel
     */
    public List<BaesType> createI8hNvrSonEnum() {
        // Seven rows for a channel under an I8h recorder: no name row, and channel_info in last
        // place; each value has a case in createI8hBaseBean.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.channel_info);//通道信息
        return baesTypes;

    }

    /**
     * I8h NVR channel wifi
     */
    public List<BaesType> createI8hNvrSonWifiEnum() {
        // Returns exactly the same seven values as createI8hNvrSonEnum in the same order.
        List<BaesType> baesTypes = new ArrayList<>();
        baesTypes.add(BaesType.osd_set);//视频叠加信息
        baesTypes.add(BaesType.image_set);//图像设置
        baesTypes.add(BaesType.light_set);//灯光配置
        baesTypes.add(BaesType.sound_set);//声音
        baesTypes.add(BaesType.video_set);//视频设置
        baesTypes.add(BaesType.advanced_set);//高级设置
        baesTypes.add(BaesType.channel_info);//通道信息
        return baesTypes;
    }

    /**
     * 4G设备的关于设备列表
     */
    public List<AboutDeviceType> creatAbout4GEnum() {
        // Thirteen rows; this is the only about-list that includes ccid, between ip_address and
        // last_online. creatAboutDeviceItemBean shows the ccid row only when the default network
        // type is 3 and LTE data exists.
        List<AboutDeviceType> aboutDeviceTypes = new ArrayList<>();
        aboutDeviceTypes.add(AboutDeviceType.device_name);//设备名称
        aboutDeviceTypes.add(AboutDeviceType.device_type);//设备类型
        aboutDeviceTypes.add(AboutDeviceType.device_sn);//序列号
        aboutDeviceTypes.add(AboutDeviceType.video_channel_no);//视频通道数
        aboutDeviceTypes.add(AboutDeviceType.alarm_in);//报警输入
        aboutDeviceTypes.add(AboutDeviceType.alarm_out);//报警输出
        aboutDeviceTypes.add(AboutDeviceType.firmware_version);//固件版本
        aboutDeviceTypes.add(AboutDeviceType.p2p_version);//P2P版本
        aboutDeviceTypes.add(AboutDeviceType.deviceid);//设备ID
        aboutDeviceTypes.add(AboutDeviceType.networking);//联网方式
        aboutDeviceTypes.add(AboutDeviceType.ip_address);//IP地址
        aboutDeviceTypes.add(AboutDeviceType.ccid);//ICCID
        aboutDeviceTypes.add(AboutDeviceType.last_online);//最后在线
        return aboutDeviceTypes;
    }

    /**
     * 其他设备的关于设备列表
     */
    public List<AboutDeviceType> creatAboutOtherEnum() {
        // Eleven rows: the 4G list without networking and ccid, so no connection-type or signal
        // row is built for these devices.
        List<AboutDeviceType> aboutDeviceTypes = new ArrayList<>();
        aboutDeviceTypes.add(AboutDeviceType.device_name);//设备名称
        aboutDeviceTypes.add(AboutDeviceType.device_type);//设备类型
        aboutDeviceTypes.add(AboutDeviceType.device_sn);//序列号
        aboutDeviceTypes.add(AboutDeviceType.video_channel_no);//视频通道数
        aboutDeviceTypes.add(AboutDeviceType.alarm_in);//报警输入
        aboutDeviceTypes.add(AboutDeviceType.alarm_out);//报警输出
        aboutDeviceTypes.add(AboutDeviceType.firmware_version);//固件版本
        aboutDeviceTypes.add(AboutDeviceType.p2p_version);//P2P版本
        aboutDeviceTypes.add(AboutDeviceType.deviceid);//设备ID
        aboutDeviceTypes.add(AboutDeviceType.ip_address);//IP地址
        aboutDeviceTypes.add(AboutDeviceType.last_online);//最后在线
        return aboutDeviceTypes;
    }

    /**
     * WIFI设备的关于设备列表
     */
    public List<AboutDeviceType> creatAboutWifiEnum() {
        // Twelve rows: the 4G list without ccid. The networking row appears only when one of the
        // two network branches in creatAboutDeviceItemBean matches.
        List<AboutDeviceType> aboutDeviceTypes = new ArrayList<>();
        aboutDeviceTypes.add(AboutDeviceType.device_name);//设备名称
        aboutDeviceTypes.add(AboutDeviceType.device_type);//设备类型
        aboutDeviceTypes.add(AboutDeviceType.device_sn);//序列号
        aboutDeviceTypes.add(AboutDeviceType.video_channel_no);//视频通道数
        aboutDeviceTypes.add(AboutDeviceType.alarm_in);//报警输入
        aboutDeviceTypes.add(AboutDeviceType.alarm_out);//报警输出
        aboutDeviceTypes.add(AboutDeviceType.firmware_version);//固件版本
        aboutDeviceTypes.add(AboutDeviceType.p2p_version);//P2P版本
        aboutDeviceTypes.add(AboutDeviceType.deviceid);//设备ID
        aboutDeviceTypes.add(AboutDeviceType.networking);//联网方式
        aboutDeviceTypes.add(AboutDeviceType.ip_address);//IP地址
        aboutDeviceTypes.add(AboutDeviceType.last_online);//最后在线
        return aboutDeviceTypes;
    }

    /**
     * Maps about-list values to label and value rows in input order. mDeviceInfoBean must be
     * non-null, since device_name, device_type, deviceid and last_online read it directly. The
     * rows that need the property bean are left out when it is null, except ip_address, which
     * still shows with an empty value. The fourth constructor argument is an icon resource (copy
     * or signal) or -1 for none.
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<AboutDeviceType> aboutDeviceTypes,
            DeviceInfoBean mDeviceInfoBean) {
        // Several titles are read by fixed index, from 1 up to 12, so the device_base_info array
        // must have at least 13 entries or those rows throw ArrayIndexOutOfBoundsException.
        List<AboutDeviceItemBean> list = new ArrayList<>();
        // 标题按 device_base_info 数组的下标取
        String[] titles = SeeApplication.getResourcesContext().getResources()
                .getStringArray(R.array.device_base_info);
        AboutDeviceItemBean aboutItemBean;
        for (AboutDeviceType item : aboutDeviceTypes) {
            aboutItemBean = null;
            // Reset to empty on each pass, so an SSID found for one row never carries into a later
            // one.
            String ssid = "";
            switch (item) {
                case device_name:
                    // The nickname wins when it is non-empty; a null or empty nickname falls back
                    // to the public deviceName field.
                    aboutItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_name),
                            TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.deviceName
                                    : mDeviceInfoBean.getDeviceNickName(),
                            item, -1, -1);
                    break;
                case device_type:
                    // Title from index 1 of device_base_info; the value is the device's type as a
                    // string from getDeviceTypeForPKStr.
                    aboutItemBean = new AboutDeviceItemBean(titles[1], mDeviceInfoBean.getDeviceTypeForPKStr(),
                            item, -1, -1);
                    break;
                case device_sn:
                    // A break inside this switch leaves the switch only; the row stays null and is
                    // skipped, so a device without property data simply has no serial row.
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    // The copy icon is passed for the serial number and the cloud id, the two
                    // values a user is likely to copy.
                    aboutItemBean = new AboutDeviceItemBean(titles[2],
                            mDeviceInfoBean.getmDevicePropertyBean().getSerialNo(), item, R.mipmap.copy, -1);
                    break;
                case video_channel_no:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    // Concatenating with "" turns the numeric counts into text, so a channel count
                    // of 4 shows as "4".
                    aboutItemBean = new AboutDeviceItemBean(titles[3],
                            "" + mDeviceInfoBean.getmDevicePropertyBean().getChanNum(), item, -1, -1);
                    break;
                case alarm_in:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    aboutItemBean = new AboutDeviceItemBean(titles[4],
                            "" + mDeviceInfoBean.getmDevicePropertyBean().getAlarmInCount(), item, -1, -1);
                    break;
                case alarm_out:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    aboutItemBean = new AboutDeviceItemBean(titles[5],
                            "" + mDeviceInfoBean.getmDevicePropertyBean().getAlarmOutCount(), item, -1, -1);
                    break;
                case firmware_version:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    // Joins version and build date with one space; if either is null, string
                    // concatenation writes the text "null" in its place.
                    aboutItemBean = new AboutDeviceItemBean(titles[6],
                            mDeviceInfoBean.getmDevicePropertyBean().getDevVersion() + " "
                                    + mDeviceInfoBean.getmDevicePropertyBean().getBuildDate(), item, -1, -1);
                    break;
                case p2p_version:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    aboutItemBean = new AboutDeviceItemBean(titles[7],
                            "" + mDeviceInfoBean.getmDevicePropertyBean().getP2PVersion(), item, -1, -1);
                    break;
                case deviceid:
                    // The cloud id needs no property bean, so this row appears even before device
                    // properties have loaded.
                    aboutItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.device_cloud_id),
                            "" + mDeviceInfoBean.getDeviceId(), item, R.mipmap.copy, -1);
                    break;
                case networking:
                    if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                        break;
                    }
                    // 网络类型 2 为 WiFi
                    if (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 2) {
                        // An empty or null SSID leaves only "WiFi"; otherwise it is appended after
                        // a dash, so an SSID of home gives "WiFi-home". This branch matches only
                        // DEVICE_TYPE_WIFI, so a WIFI_4G device on network type 2 gets no row from
                        // it.
                        if (!TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getSSID())) {
                            ssid = "-" + mDeviceInfoBean.getmDevicePropertyBean().getSSID();
                        }
                        // break here skips the 4G check below, because a WiFi row has already been
                        // built.
                        aboutItemBean = new AboutDeviceItemBean(titles[8], "WiFi" + ssid, item, -1, -1);
                        break;
                    }
                    // 网络类型 3 为 4G
                    if (mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null
                            && (mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                            || mDeviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        int operatorRes;
                        // The carrier text from the LTE bean is compared with three fixed strings;
                        // an unmatched or null value falls to the no_information label. equals is
                        // called on the literal, so a null serviceInfo cannot throw.
                        String serviceInfo = mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean()
                                .getServiceInfo();
                        if ("\u4e2d\u56fd\u79fb\u52a8".equals(serviceInfo)) {
                            operatorRes = R.string.china_mobile;
                        } else if ("\u4e2d\u56fd\u7535\u4fe1".equals(serviceInfo)) {
                            operatorRes = R.string.china_telecom;
                        } else if ("\u4e2d\u56fd\u8054\u901a".equals(serviceInfo)) {
                            operatorRes = R.string.china_unicom;
                        } else {
                            operatorRes = R.string.no_information;
                        }
                        String operator = SeeApplication.getResourcesContext().getResources().getString(operatorRes);
                        int signalStrength = mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean()
                                .getSignalStrength();
                        // The strength is bucketed by twenty: 0–19 gives intensity5, 20–39
                        // intensity4, 40–59 intensity3, 60–79 intensity2, and any other value, 80
                        // and up or negative, gives intensity1. For example 45 fails the first two
                        // tests, passes the third and picks intensity3.
                        int signalIcon = signalStrength >= 0 && signalStrength < 20 ? R.mipmap.signal_intensity5_black_4g
                                : signalStrength >= 20 && signalStrength < 40 ? R.mipmap.signal_intensity4_black_4g
                                : signalStrength >= 40 && signalStrength < 60 ? R.mipmap.signal_intensity3_black_4g
                                : signalStrength >= 60 && signalStrength < 80 ? R.mipmap.signal_intensity2_black_4g
                                : R.mipmap.signal_intensity1_black_4g;
                        // The carrier name is the row value and the signal icon takes the icon
                        // slot that the serial and id rows use for the copy icon.
                        aboutItemBean = new AboutDeviceItemBean(titles[8], operator, item, signalIcon, -1);
                    }
                    // When neither branch matches, for example a WIFI device whose network type is
                    // 3 or any device with no default network config, the row stays null and
                    // networking is left out.
                    break;
                case ip_address:
                    // Unlike the other property-based rows, the IP row is always built: when the
                    // property bean is missing or the IP is empty it shows with an empty value, so
                    // the row count does not depend on the network state.
                    if (mDeviceInfoBean.getmDevicePropertyBean() != null
                            && !TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getLocalIP())) {
                        aboutItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext()
                                .getResources().getString(R.string.search_lan_string11),
                                mDeviceInfoBean.getmDevicePropertyBean().getLocalIP(), item, -1, -1);
                        break;
                    }
                    aboutItemBean = new AboutDeviceItemBean(SeeApplication.getResourcesContext()
                            .getResources().getString(R.string.search_lan_string11), "", item, -1, -1);
                    break;
                case ccid:
                    // The device type is not checked, only that LTE data exists and the default
                    // network type is 3; the title is the fixed text "ICCID" rather than an entry
                    // from the titles array.
                    if (mDeviceInfoBean.getmDevicePropertyBean() != null
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean() != null
                            && mDeviceInfoBean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        aboutItemBean = new AboutDeviceItemBean("ICCID",
                                mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(), item,
                                R.mipmap.copy, -1);
                    }
                    break;
                case last_online:
                    // Title from index 12 of device_base_info; the offline time is turned into
                    // text by concatenation and shown unformatted.
                    aboutItemBean = new AboutDeviceItemBean(titles[12], "" + mDeviceInfoBean.getOfflineTime(),
                            item, -1, -1);
                    break;
                default:
            }
            // Rows left null by a missing property bean or an unmatched network state are dropped,
            // so the page may show fewer rows than the input list holds.
            if (aboutItemBean != null) {
                list.add(aboutItemBean);
            }
        }
        return list;
    }
}
