package com.prirorio.smartcam.ui.fragment;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.ui.fragment2.WifiDeviceVideoManageFragment;

/**
 * Recording settings (record mode, daily record period, storage format) of a device that is not
 * a Wi-Fi camera. The device keeps them in the same frmIotRecordCfg record config, so the screen
 * is the Wi-Fi one, opened by MainAcitivty over the whole page; setChioseTime is inherited.
 */
public class DeviceConfigVideoSetFragment extends WifiDeviceVideoManageFragment {

    /**
     * Only hands the device to the Wi-Fi recording page's setInfoBean, which keeps it.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        setInfoBean(deviceInfoBean);
    }
}
