package com.prirorio.smartcam.viewmodel;

import static org.junit.Assert.assertEquals;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.ui.fragment2.DeviceListNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The device list's sort orders. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListNewViewModelTest {

    private static DeviceInfoBean device(String iotId, int status) {
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId(iotId);
        device.setStatus(status);
        return device;
    }

    private static String ids(List<DeviceInfoBean> list) {
        StringBuilder ids = new StringBuilder();
        for (DeviceInfoBean device : list) {
            ids.append(device.getDeviceId());
        }
        return ids.toString();
    }

    @Test
    public void sortByUseListsTheCameraOpenedMostFirst() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("sorter");
        UserInfoController.getInstance().setUserInfoBean(user);
        DeviceListController.getInstance().addClickCount("C");
        DeviceListController.getInstance().addClickCount("C");
        DeviceListController.getInstance().addClickCount("B");
        List<DeviceInfoBean> list = Arrays.asList(device("A", 1), device("B", 1), device("C", 1));

        assertEquals("CBA", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.CLICK_FREQUENCY)));
        assertEquals("ABC", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.DEFULT_SORT)));
    }

    @Test
    public void sortByOnlineListsTheUnpluggedCameraLast() {
        List<DeviceInfoBean> list = Arrays.asList(device("A", 3), device("B", 1), device("C", 1));

        assertEquals("BCA", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.ON_OFF_LINE_SORT)));
    }
}
