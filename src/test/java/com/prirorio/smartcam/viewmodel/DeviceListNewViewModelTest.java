/*
 * Checks how the device list view model orders devices and that loading the list fills in an NVR's
 * channels. The sort tests build DeviceInfoBean lists by hand and compare the resulting order as
 * one string of ids. The load test runs against the in-memory cloud and the ApiStubServer and
 * polls the device list controller until the channels appear. The cloud session and the user info
 * are singletons, so each test's sign-in is undone afterwards.
 */
package com.prirorio.smartcam.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.ui.fragment2.DeviceListNewFragment;

import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The device list: its load and sort orders. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListNewViewModelTest {

    @After
    public void signOut() {
        // Clears the session and the user so the next test starts signed out.
        InMemoryCloud.getInstance().signOut();
        UserInfoController.getInstance().clean();
    }

    private static DeviceInfoBean device(String iotId, int status) {
        DeviceInfoBean device = new DeviceInfoBean();
        // Only the id and status matter to the sorts under test.
        device.setDeviceId(iotId);
        device.setStatus(status);
        return device;
    }

    private static String ids(List<DeviceInfoBean> list) {
        // Joining the ids turns an order such as C, B, A into "CBA".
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
        // A user is set before counting clicks, and the counts are recorded while it is in place.
        UserInfoController.getInstance().setUserInfoBean(user);
        DeviceListController.getInstance().addClickCount("C");
        DeviceListController.getInstance().addClickCount("C");
        // C is opened twice, B once and A never.
        DeviceListController.getInstance().addClickCount("B");
        List<DeviceInfoBean> list = Arrays.asList(device("A", 1), device("B", 1), device("C", 1));

        // Click order puts the most-opened device first, and the default sort gives A, B, C here.
        assertEquals("CBA", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.CLICK_FREQUENCY)));
        assertEquals("ABC", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.DEFULT_SORT)));
    }

    @Test
    public void loadingTheListFetchesTheChannelsOfAnNvr() throws Exception {
        InMemoryCloud cloud = InMemoryCloud.getInstance();
        cloud.setAuthCodeExchange(null);
        cloud.signIn("nvr-owner");
        // The camera is made with a fixed name, from which the channel names below are built.
        String iotId = CloudFixture.bind(cloud.makeCamera("a14DlpdtDGF", "NVRT0001"));
        UserInfoController.getInstance().setUserInfoBean(new UserInfoBean());
        // The list also asks the app's server about each camera's cloud storage.
        ApiStubServer server = CloudFixture.startServer();

        new DeviceListNewViewModel().getDeviceList();
        // Polls up to 40 times, each with 25 ms of sleep and 500 ms of looper time, until the
        // controller holds children for the NVR.
        for (int i = 0; i < 40 && DeviceListController.getInstance().getDeviceChild(iotId) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        server.stop();
        List<DeviceInfoBean> channels = DeviceListController.getInstance().getDeviceChild(iotId);
        // The NVR should expose four channels, named after it with a -CH suffix and pointing back
        // at it as their father.
        assertEquals(4, channels.size());
        assertEquals("NVRT0001-CH1", channels.get(0).getDeviceName());
        assertEquals(iotId, channels.get(0).getFatherDeviceId());
    }

    @Test
    public void sortByOnlineListsTheUnpluggedCameraLast() {
        // A has status 3, while B and C have status 1.
        List<DeviceInfoBean> list = Arrays.asList(device("A", 3), device("B", 1), device("C", 1));

        // The online sort moves A behind B and C.
        assertEquals("BCA", ids(new DeviceListNewViewModel().sortDeviceList(list, DeviceListNewFragment.ON_OFF_LINE_SORT)));
    }
}
