// Stand-in for the Aliyun IoT SDK (credentials): issues a fresh credential for the account
// signed in to the in-process cloud (InMemoryCloud); the result arrives on the main looper.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public class IoTCredentialManageImpl implements IoTCredentialManage {

    private static IoTCredentialManageImpl instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized IoTCredentialManage getInstance(Application application) {
        if (instance == null) {
            instance = new IoTCredentialManageImpl();
        }
        return instance;
    }

    @Override
    public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
        final IoTCredentialData data = InMemoryCloud.getInstance().issueCredential();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onRefreshIoTCredentialSuccess(data);
                } else {
                    listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(401));
                }
            }
        });
    }
}
