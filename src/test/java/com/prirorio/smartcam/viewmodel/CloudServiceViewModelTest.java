/*
 * Checks the cloud service page's plan lookup against the ApiStubServer, with one user set in
 * place. Replies the view model sends to the page's bus name land in a list, and reply() waits for
 * the oldest one and takes it.
 */
package com.prirorio.smartcam.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cloud service page's plan of a camera, asked of the app's server. */
@RunWith(RobolectricTestRunner.class)
public class CloudServiceViewModelTest {
    private ApiStubServer server;
    private final List<Message> page = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack pageBus = new LiveDataBusController.LiveDataBusCallBack() {
        @Override
        public boolean handleMessage(Message msg) {
            page.add(Message.obtain(msg));
            return false;
        }
    };

    @Before
    public void startServer() throws Exception {
        server = CloudFixture.startServer();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1001");
        // A user with id 1001 is set before any request is made.
        UserInfoController.getInstance().setUserInfoBean(user);
        LiveDataBusController.getInstance().addRegister("CloudServiceFragment", pageBus, null);
    }

    @After
    public void stopServer() {
        // The bus callback is removed first, then the server is stopped.
        LiveDataBusController.getInstance().removeRegister("CloudServiceFragment", pageBus, null);
        server.stop();
    }

    private Message reply() throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep and 100 ms of looper time. If nothing has arrived,
        // remove(0) throws and fails the test.
        for (int i = 0; i < 200 && page.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return page.remove(0);
    }

    @Test
    public void aKnownCameraHasNoPlanAndAnUnknownOneIsRefused() throws Exception {
        CloudCamera camera = new CloudCamera("a1O9RaKCB4A", InMemoryCloud.getInstance().newDeviceName());
        // Registering makes the camera known to the cloud without binding it to a user.
        InMemoryCloud.getInstance().registerCamera(camera);
        CloudServiceViewModel model = new CloudServiceViewModel();

        model.getYunInfo(camera.getDeviceName());
        Message known = reply();
        // The reply is of kind 20579, and arg1 0 with a null obj means the request went through
        // and the camera has no plan.
        assertEquals(20579, known.what);
        assertEquals(0, known.arg1);
        assertNull(known.obj);

        model.getYunInfo("SC-nobody-made");
        // A device name the cloud never issued gets a nonzero arg1.
        assertNotEquals(0, reply().arg1);
    }
}
