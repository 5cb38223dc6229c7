package com.prirorio.smartcam.ui.fragment;

import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;

/**
 * Person detection settings of a device, opened from the device settings: the AI host showing the
 * person detection page. The ability type says whether person detection support was already
 * confirmed (TRUE) or not read yet (UNINITIALIZED).
 */
public class HumanConfigFragment extends DeviceConfigForAIFragment {

    /**
     * Stays UNINITIALIZED unless the two-argument setter runs; the one-argument setter leaves it
     * untouched.
     */
    private DeviceAbilityBean.Type personDetectType = DeviceAbilityBean.Type.UNINITIALIZED;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        setDeviceInfoBean(deviceInfoBean);
        personDetectType = type;
    }
}
