package com.prirorio.smartcam.controller;

import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.SharedPreferencesUtils;

/**
 * The unread-alarm marks: one flag per user and device under "userId*deviceId*notice_num", and
 * the unread count under "notice_num".
 */
public class AlarmController {

    private static AlarmController mAlarmController;

    public static AlarmController getInstance() {
        if (mAlarmController == null) {
            synchronized (AlarmController.class) {
                if (mAlarmController == null) {
                    mAlarmController = new AlarmController();
                }
            }
        }
        return mAlarmController;
    }

    /**
     * Drops the unread mark of a device that left the signed-in user's list.
     */
    public void deviceDelete(String iotId) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // With nobody signed in, nothing is removed, because the key contains the user id.
        if (user != null) {
            SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME,
                    user.getUserId() + "*" + iotId + "*notice_num");
        }
    }

    /**
     * On logout the unread count goes back to 0.
     */
    public void clean() {
        // Only the count is reset. The per-device flags keyed by user id stay in the store.
        SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
    }
}
