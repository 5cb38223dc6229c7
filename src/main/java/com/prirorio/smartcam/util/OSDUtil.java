package com.prirorio.smartcam.util;

import com.prirorio.smartcam.bean.TransControlV2NVRBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds TransControlv2 requests for the channels of an NVR.
 */
public class OSDUtil {

    private static final String TRANS_URL_CHANNEL_DEVICE_INFO = "frmDeviceChannelInfo";

    /**
     * Request for the information of the device on one channel: a get (Opt 1) whose payload names
     * the channel as "Ch", which the reply handler reads back.
     */
    public static TransControlV2NVRBean creatTransControlV2NVRBeanGetChildDeviceInfo(int channel) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Type", 0);
            payload.put("Dev", 1);
            payload.put("Ch", channel);
            payload.put("Data", new JSONObject());
        } catch (JSONException e) {
            // The keys are constants and the values are ints or an object, so put can't fail here.
            // Wrapping keeps JSONException out of the signature.
            throw new IllegalStateException(e);
        }
        NVRTransRequest request = new NVRTransRequest();
        request.TransType = 1;
        request.Opt = 1;
        request.TransUrl = TRANS_URL_CHANNEL_DEVICE_INFO;
        request.PayloadType = 0;
        request.Payload = payload.toString();
        // This is the character count of the JSON text. It equals the byte count only while the
        // payload stays ASCII, as these keys and numbers are.
        request.PayloadLen = request.Payload.length();
        return request;
    }

    /**
     * The request keys, serialized by Gson from the field names.
     */
    static class NVRTransRequest extends TransControlV2NVRBean {
        /**
         * Each field name is sent as a request key, so renaming a field changes the request.
         */
        int TransType;
        int Opt;
        String TransUrl;
        int PayloadType;
        int PayloadLen;
        String Payload;
    }
}
