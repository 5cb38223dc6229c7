package com.prirorio.smartcam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.prirorio.smartcam.request.location.Retrofit;
import com.prirorio.smartcam.stub.ApiStubServer;

import org.json.JSONObject;
import java.lang.reflect.Field;

/**
 * The app's server stand-in started for a test, and cameras bound to the account signed in to the
 * cloud stand-in, as after adding them in the app, and a text found on the screen.
 */
public final class CloudFixture {

    /**
     * Only static helpers; never instantiated.
     */
    private CloudFixture() {
    }

    /** A new camera of that product key (kind) that joined the home Wi-Fi and registered. */
    public static CloudCamera onWifi(String productKey) {
        InMemoryCloud cloud = InMemoryCloud.getInstance();
        // newDeviceName gives each call its own device name, so cameras made in one test don't
        // collide.
        CloudCamera camera = new CloudCamera(productKey, cloud.newDeviceName());
        camera.joinWifi("home", "secret123");
        cloud.registerCamera(camera);
        return camera;
    }

    /** Binds a registered camera to the signed-in account with its bind token; its iotId. */
    public static String bind(CloudCamera camera) throws Exception {
        InMemoryCloud cloud = InMemoryCloud.getInstance();
        IoTResponse bound = cloud.handle(new IoTRequestBuilder().setPath("/awss/token/user/bind")
                .addParam("productKey", camera.getProductKey()).addParam("deviceName", camera.getDeviceName())
                .addParam("token", cloud.tokenOf(camera.getProductKey(), camera.getDeviceName())).build());
        // Throws JSONException if the reply has no iotId, so a failed bind fails the test here.
        return ((JSONObject) bound.getData()).getString("iotId");
    }

    /** The app's server stand-in on a free port of this machine, which the app now uses. */
    public static ApiStubServer startServer() throws Exception {
        ApiStubServer server = new ApiStubServer();
        // Port 0 lets the system choose a free port; getBaseUrl then carries the port actually
        // chosen.
        server.start(0);
        // These properties must be set before forgetServerAddress, so the client built next reads
        // this server's address.
        System.setProperty("smartcam.server.url", server.getBaseUrl());
        System.setProperty("smartcam.des3.key", "key-for-this-test-only-24");
        System.setProperty("smartcam.des3.iv", "iv-test8");
        forgetServerAddress();
        return server;
    }

    /** The app builds its HTTP client once, for the server it first reads: it is built afresh. */
    public static void forgetServerAddress() throws ReflectiveOperationException {
        // Reflection on the field as the class spells it; renaming it there makes this throw
        // NoSuchFieldException.
        Field instance = Retrofit.class.getDeclaredField("mInstence");
        instance.setAccessible(true);
        // The field is static, so the target object is null; clearing it makes the next use build
        // a new client.
        instance.set(null, null);
    }

    /** The text view in that view's tree that shows that text, or null. */
    public static TextView find(View view, String text) {
        // toString drops any spans, and the match is exact, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Depth-first in child order, so the first match wins; for a view that isn't a group the
        // loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
