/*
 * Checks VersionClassificationProcessingUtil.checkArmSupport, which accepts or rejects a firmware
 * version against a threshold that depends on the device kind. In the pairs shown, the versions
 * differ only in their third number. Overloads take either a kind and a version string or a whole
 * device bean.
 */
package com.prirorio.smartcam.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.util.DevicePkTypeUtil.DevicePkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionClassificationProcessingUtilTest {

    @Test
    public void eachDeviceKindHasItsOwnThreshold() {
        // NVR accepts 35 but not 34, and IPC accepts 37 but not 36. WIFI_4G accepts 32, while WIFI
        // rejects 31.
        assertTrue(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_NVR, "V2.1.35.20230101"));
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_NVR, "V2.1.34.20230101"));
        assertTrue(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_WIFI_4G, "V3.0.32.1"));
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_WIFI, "V3.0.31.1"));
        assertTrue(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_IPC, "V2.0.37.1"));
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_IPC, "V2.0.36.1"));
    }

    @Test
    public void unreadableVersionOrMissingPropertiesIsUnsupported() {
        // A version with no numbers, or null, counts as unsupported rather than throwing.
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_IPC, "unknown"));
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(DevicePkType.DEVICE_TYPE_IPC, null));
        DeviceInfoBean device = new DeviceInfoBean();
        device.setProductKey("a14DlpdtDGF");
        // A bean with only a product key and no version properties is unsupported.
        assertFalse(VersionClassificationProcessingUtil.checkArmSupport(device));
    }
}
