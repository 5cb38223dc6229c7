/*
 * Describes one row of a settings menu. The row's BaesType key is what list code compares to
 * decide which action a tap stands for. I8HCameraSetType only gives shorter names to existing
 * BaesType constants, so a key taken from either place compares equal with ==. A row has no
 * setters, so it is fixed once constructed.
 */
package com.prirorio.smartcam.bean;

import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

/**
 * One row of a settings list: its title, the menu key it stands for, its icon and whether it
 * shows the upgrade mark.
 */
public class DevicesetItemBean {

    /**
     * The menu keys of the LAN camera settings list, which is built from the same BaesType keys.
     */
    public static class I8HCameraSetType {
        /**
         * Each constant is assigned the same object as the BaesType constant it names, so identity
         * comparisons between the two hold.
         */
        public static final DevcieBaseInfoFragmentHelp.BaesType coding_set = DevcieBaseInfoFragmentHelp.BaesType.coding_set;
        public static final DevcieBaseInfoFragmentHelp.BaesType video_flip_set = DevcieBaseInfoFragmentHelp.BaesType.video_flip_set;
        public static final DevcieBaseInfoFragmentHelp.BaesType time_set = DevcieBaseInfoFragmentHelp.BaesType.time_set;
        public static final DevcieBaseInfoFragmentHelp.BaesType disinfo = DevcieBaseInfoFragmentHelp.BaesType.disinfo;
        public static final DevcieBaseInfoFragmentHelp.BaesType reoot_set = DevcieBaseInfoFragmentHelp.BaesType.reoot_set;
        public static final DevcieBaseInfoFragmentHelp.BaesType simple_restore = DevcieBaseInfoFragmentHelp.BaesType.simple_restore;
        public static final DevcieBaseInfoFragmentHelp.BaesType fully_restore = DevcieBaseInfoFragmentHelp.BaesType.fully_restore;
        public static final DevcieBaseInfoFragmentHelp.BaesType channel_restart = DevcieBaseInfoFragmentHelp.BaesType.channel_restart;
    }

    /**
     * Fields have no setters. A changed title, icon or mark needs a new row object.
     */
    private String name;
    private DevcieBaseInfoFragmentHelp.BaesType type;
    private int imageResId;
    private boolean upgradeStatus;

    public DevicesetItemBean(String name, DevcieBaseInfoFragmentHelp.BaesType type, int imageResId) {
        this.name = name;
        this.type = type;
        this.imageResId = imageResId;
    }

    /**
     * Delegates to the three-argument constructor, then sets the mark. Rows made with three
     * arguments keep upgradeStatus false.
     */
    public DevicesetItemBean(String name, DevcieBaseInfoFragmentHelp.BaesType type, int imageResId, boolean upgradeStatus) {
        this(name, type, imageResId);
        this.upgradeStatus = upgradeStatus;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public DevcieBaseInfoFragmentHelp.BaesType getType() {
        return type;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }
}
