package com.prirorio.smartcam.controller;

import com.prirorio.smartcam.bean.CustomVersionFeaturesBean;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.SharedPreferencesUtils;

/**
 * The features of this build of the app, and which branded build it is.
 */
public class CustomVersionFeaturesController {

    private static CustomVersionFeaturesController mController;

    /** Build flags of this app (CustomVersionFeaturesBean.SEE2_F ...); this build is none of them. */
    private final int applicationFlags = 0;
    private final CustomVersionFeaturesBean features;

    /**
     * Built once per process. The debug flag is read from the store at that point only.
     */
    private CustomVersionFeaturesController() {
        features = new CustomVersionFeaturesBean();
        features.setHasYun(true);
        features.setHas4G(true);
        features.setHasOtherLogin(true);
        features.setHasLoginWechat(false);
        features.setHasLoginOneTouch(false);
        features.setHasLoginVerifyCode(true);
        features.setHasAppShareFriend(true);
        features.setHasDirectConnect(true);
        features.setHasWifiDirectConnect(true);
        features.setDebugModelOpen(true);
        // The debug mode stays on across runs until the log is submitted.
        features.setDebugModel(SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat"));
    }

    public static CustomVersionFeaturesController getInstance() {
        if (mController == null) {
            synchronized (CustomVersionFeaturesController.class) {
                if (mController == null) {
                    mController = new CustomVersionFeaturesController();
                }
            }
        }
        return mController;
    }

    public CustomVersionFeaturesBean getFeatures() {
        // Returns the shared object, not a copy. A setter called on it changes the features seen
        // by every caller.
        return features;
    }

    /**
     * True if this build is any of the builds whose flags are added together in flags.
     */
    public boolean applicationIdentification(int flags) {
        // applicationFlags is 0, so the AND is always 0 and this returns false for every flags
        // value. For example, SEE2_F gives false.
        return (applicationFlags & flags) != 0;
    }
}
