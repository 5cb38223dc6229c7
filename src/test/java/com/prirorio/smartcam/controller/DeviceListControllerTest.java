/*
 * Tests the DeviceListController singleton: the device list, lookups of main devices and their
 * channels by id, removal, and share rules that depend on the user signed in through
 * UserInfoController. Both tests use the same singletons, and the second ends with clean, which
 * empties the controller.
 */
package com.prirorio.smartcam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceListControllerTest {

    /**
     * Sets only the four fields the controller matches on. Channels get an empty name and key, so
     * only their id finds them.
     */
    private static DeviceInfoBean device(String iotId, String dn, String pk, int channelNo) {
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId(iotId);
        device.setDeviceName(dn);
        device.setProductKey(pk);
        device.setChannelNo(channelNo);
        return device;
    }

    /**
     * The token is derived from the id so that each user has a distinct non-empty one. The second
     * test switches users with this helper to change what getShareRule returns.
     */
    private static void signIn(String userId) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(userId);
        user.setToken("t-" + userId);
        UserInfoController.getInstance().setUserInfoBean(user);
    }

    @Test
    public void keepsTheListAndFindsDevicesAndChannels() {
        DeviceListController controller = DeviceListController.getInstance();
        DeviceInfoBean a = device("A", "DA", "PA", 0);
        DeviceInfoBean b = device("B", "DB", "PB", 0);
        controller.setDeviceList(Arrays.asList(a, b), false);
        // The first channel starts at number 0 and the second at 5. After
        // childDeviceSetFatherChannelNo, the test expects the 0 to read back as 1 and the 5 to
        // stay 5.
        ArrayList<DeviceInfoBean> channels = new ArrayList<>(Arrays.asList(device("A-1", "", "", 0), device("A-5", "", "", 5)));
        // Father id and channel number are filled in before setDeviceChild attaches the list to
        // "A", so the lookups below see them.
        controller.childDeviceSetFatherChannelNo("A", channels);
        controller.setDeviceChild("A", channels);

        // getDeviceList holds only the main devices. Its channels are absent from it, yet
        // getDeviceInfoBean still finds them by id.
        assertEquals(Arrays.asList(a, b), controller.getDeviceList());
        assertSame(b, controller.getDeviceInfoBean("B"));
        DeviceInfoBean first = controller.getDeviceInfoBean("A-1");
        assertEquals("A", first.getFatherDeviceId());
        assertEquals(1, first.getChannelNo());
        assertEquals(5, controller.getDeviceInfoBean("A-5").getChannelNo());
        assertNull(controller.getDeviceInfoBean("C"));
        // The match needs name and product key together: "DA" with another device's key gives
        // false.
        assertTrue(controller.checkDeviceIsExist("DA", "PA"));
        assertFalse(controller.checkDeviceIsExist("DA", "PB"));

        // Removing a channel keeps its main device, while removing the main device also makes its
        // remaining channel unfindable.
        controller.removeDeviceInfoBean("A-1");
        assertNull(controller.getDeviceInfoBean("A-1"));
        assertSame(a, controller.getDeviceInfoBean("A"));
        controller.removeDeviceInfoBean("A");
        assertNull(controller.getDeviceInfoBean("A-5"));
    }

    @Test
    public void channelUsesItsMainDevicesRuleForTheSignedInUserUntilLogout() {
        DeviceListController controller = DeviceListController.getInstance();
        DeviceInfoBean main = device("M", "DM", "PM", 0);
        DeviceInfoBean channel = device("M-2", "", "", 2);
        // The channel is never added to the controller; only this father id links it to the rules
        // of M.
        channel.setFatherDeviceId("M");
        controller.setDeviceList(Collections.singletonList(main), false);
        ShareRuleHasPowerBean rule = new ShareRuleHasPowerBean();
        Map<String, ShareRuleHasPowerBean> byUser = new HashMap<>();
        byUser.put("U1", rule);
        // Rules are keyed first by device id, then by user id.
        Map<String, Map<String, ShareRuleHasPowerBean>> rules = new HashMap<>();
        rules.put("M", byUser);
        controller.addDeviceRule(rules);

        signIn("U1");
        assertSame(rule, controller.getShareRule(main));
        // The channel has no entry of its own, so its rule is resolved through its father id to
        // M's entry for U1.
        assertSame(rule, controller.getShareRule(channel));
        signIn("U2");
        // M's map has no U2 entry, so the result is null rather than another user's rule.
        assertNull(controller.getShareRule(channel));

        signIn("U1");
        // clean drops the rules, the lookups and the list alike.
        controller.clean();
        assertNull(controller.getShareRule(main));
        assertNull(controller.getDeviceInfoBean("M"));
        assertTrue(controller.getDeviceList().isEmpty());
    }
}
