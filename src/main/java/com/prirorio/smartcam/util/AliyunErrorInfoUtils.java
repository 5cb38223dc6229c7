package com.prirorio.smartcam.util;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;

/**
 * Text of the app for the error codes of the Aliyun IoT cloud. Codes without a text of their own
 * give "", and callers then show the cloud's message.
 */
public class AliyunErrorInfoUtils {

    // identity (token) check of the request failed
    private static final int CODE_AUTH_ERROR = 401;
    // the device is not connected to the cloud
    private static final int CODE_DEVICE_OFFLINE = 9201;

    /**
     * Unknown codes give "" rather than null, so callers can test the result with isEmpty before
     * falling back to the cloud's message.
     */
    public static String getAilyunErrorInfo(int code) {
        switch (code) {
            case CODE_AUTH_ERROR:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error);
            case CODE_DEVICE_OFFLINE:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline);
            default:
                return "";
        }
    }
}
