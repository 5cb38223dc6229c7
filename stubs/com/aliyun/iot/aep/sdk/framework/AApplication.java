// Stand-in for the Aliyun IoT SDK framework: the SDK's Application base class, which gives the
// running application instance to everyone through getInstance().
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

public class AApplication extends Application {

    private static AApplication instance;

    public AApplication() {
        instance = this;
    }

    public static AApplication getInstance() {
        return instance;
    }
}
